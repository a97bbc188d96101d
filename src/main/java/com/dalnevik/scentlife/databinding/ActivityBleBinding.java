/*
 * Gives typed access to the activity_ble views and to tips, the layout's one bindable variable.
 * Every inflate and bind overload ends in ViewDataBinding with R.layout.activity_ble and returns a
 * concrete subclass, ActivityBleBindingImpl here, which applies tips to the views. Callers set
 * tips through setTips, and the change shows on screen only after the binding's next pass.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

/**
 * Binding for R.layout.activity_ble: the Bluetooth tips bar above the fragment container.
 */
public abstract class ActivityBleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bleOperation;

  @NonNull
  public final TextView bleTips;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * While true the bar with bleTips and bleOperation shows; null or false hides it.
   */
  @Bindable
  protected Boolean mTips;

  /**
   * Receives the views already located by the subclass; _localFieldCount is the number of
   * observable fields watched, which ActivityBleBindingImpl passes as zero.
   */
  protected ActivityBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bleOperation, TextView bleTips, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleOperation = bleOperation;
    this.bleTips = bleTips;
    this.frameLayout = frameLayout;
  }

  public abstract void setTips(@Nullable Boolean tips);

  /**
   * Returns the last value given to setTips, possibly null; nothing is read back from the views.
   */
  @Nullable
  public Boolean getTips() {
    return mTips;
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleBinding>inflateInternal(inflater, R.layout.activity_ble, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and parent layout params are not applied.
    return ViewDataBinding.<ActivityBleBinding>inflateInternal(inflater, R.layout.activity_ble, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_ble layout.
   */
  @NonNull
  public static ActivityBleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBleBinding)bind(component, view, R.layout.activity_ble);
  }
}
