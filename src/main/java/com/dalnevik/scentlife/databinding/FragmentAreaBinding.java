/*
 * Gives typed access to the four views of the fragment_area layout: a title bar, a RecyclerView,
 * an AssortView and a TextView. It declares no bindable variables, so it only carries view
 * references. Instances come from the static inflate or bind methods, which pass the layout id to
 * the data binding library and cast the result to this type.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.AssortView;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentAreaBinding extends ViewDataBinding {
  @NonNull
  public final AssortView assortView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textAssort;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views the subclass has already located; none can change afterwards because the
   * fields are final.
   */
  protected FragmentAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AssortView assortView, RecyclerView recycleView, TextView textAssort, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assortView = assortView;
    this.recycleView = recycleView;
    this.textAssort = textAssort;
    this.titleBar = titleBar;
  }

  /**
   * Delegates to the deprecated overload with the default binding component.
   */
  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAreaBinding>inflateInternal(inflater, R.layout.fragment_area, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAreaBinding>inflateInternal(inflater, R.layout.fragment_area, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FragmentAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view comes from fragment_area.
   */
  @Deprecated
  @NonNull
  public static FragmentAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAreaBinding)bind(component, view, R.layout.fragment_area);
  }
}
