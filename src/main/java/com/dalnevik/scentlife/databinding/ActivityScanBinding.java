/*
 * Gives typed access to the activity_scan views, remoteFrame and titleBar. Every inflate and bind
 * overload resolves to ViewDataBinding with R.layout.activity_scan, and the concrete class here is
 * ActivityScanBindingImpl. The views are fixed at construction and nothing is bound to them later.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binding for R.layout.activity_scan: the frame that receives the scan view, and the title bar.
 * It has no bindable variables.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout remoteFrame;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The views come already located by the subclass, which passes zero observable fields.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout remoteFrame, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remoteFrame = remoteFrame;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_scan layout.
   */
  @NonNull
  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.activity_scan being an
    // ActivityScanBinding.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
