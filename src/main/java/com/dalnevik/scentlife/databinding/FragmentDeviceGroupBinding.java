/*
 * Holds the widgets of the device group layout: a TextView, a RecyclerView, a SwipeRefreshLayout
 * and a TitleBar, stored once in the constructor as final fields. It declares no bindable
 * variables, so callers work with the widgets directly through these fields. Every inflate and
 * bind overload ends in inflateInternal or bind with R.layout.fragment_device_group, using the
 * default binding component unless one is passed.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentDeviceGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  protected FragmentDeviceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, RecyclerView recycleView, SwipeRefreshLayout swipeRefresh,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recycleView = recycleView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the views are not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceGroupBinding>inflateInternal(inflater, R.layout.fragment_device_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceGroupBinding>inflateInternal(inflater, R.layout.fragment_device_group, null, false, component);
  }

  public static FragmentDeviceGroupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_device_group instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDeviceGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by the fragment_device_group layout id, and the result is cast to
    // this type.
    return (FragmentDeviceGroupBinding)bind(component, view, R.layout.fragment_device_group);
  }
}
