/*
 * Holds typed references to the title bar and the map view of R.layout.fragment_cn_map. Callers
 * get a binding by inflating the layout or by binding to a root that was already inflated. The
 * short overloads fill in DataBindingUtil's default component, and the deprecated overloads pass
 * the layout id to ViewDataBinding. Both fields are final and are set only through the protected
 * constructor.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binding for R.layout.fragment_cn_map: the title bar and the map view. It has no bindable variables.
 */
public abstract class FragmentCnMapBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * mapView comes before titleBar. A subclass must pass the views in this order whatever their
   * order in the layout.
   */
  protected FragmentCnMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentCnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params.
    return ViewDataBinding.<FragmentCnMapBinding>inflateInternal(inflater, R.layout.fragment_cn_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentCnMapBinding>inflateInternal(inflater, R.layout.fragment_cn_map, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_cn_map layout.
   */
  @NonNull
  public static FragmentCnMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCnMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the base bind returns this binding type for this layout id.
    return (FragmentCnMapBinding)bind(component, view, R.layout.fragment_cn_map);
  }
}
