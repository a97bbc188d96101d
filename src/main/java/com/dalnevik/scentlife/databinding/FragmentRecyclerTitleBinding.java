/*
 * Gives typed access to the title bar, list and swipe-refresh views of the fragment_recycler_title
 * layout. An instance comes from an inflate overload, which inflates the layout, or from bind,
 * which wraps a root that is already inflated; both go through the data binding library. Nothing
 * is bound from data, so callers set up the title bar, list and refresh behaviour directly through
 * the public fields.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binding for R.layout.fragment_recycler_title: a title bar above a list in a swipe-refresh
 * container. It has no bindable variables.
 */
public abstract class FragmentRecyclerTitleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The views arrive already looked up. _localFieldCount goes to the base class, which sizes its
   * tracking of observable fields from it.
   */
  protected FragmentRecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which stays null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerTitleBinding>inflateInternal(inflater, R.layout.fragment_recycler_title, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerTitleBinding>inflateInternal(inflater, R.layout.fragment_recycler_title, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_recycler_title layout.
   */
  @NonNull
  public static FragmentRecyclerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecyclerTitleBinding)bind(component, view, R.layout.fragment_recycler_title);
  }
}
