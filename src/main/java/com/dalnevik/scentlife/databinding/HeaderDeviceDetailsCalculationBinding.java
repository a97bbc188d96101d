/*
 * Holds the six views of header_device_details_calculation and a bindable click listener, and
 * offers static ways to get an instance. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, each
 * passing this layout id so the library returns the concrete subclass. The overloads without a
 * component add DataBindingUtil.getDefaultComponent(). Writing the listener is left to that
 * subclass through the abstract setClick.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.DashBoardView;
import com.dalnevik.scentlife.weight.view.noscroll.NoScrollRecyclerView;

/**
 * Binding for R.layout.header_device_details_calculation, the details header of a device whose oil
 * is calculated: the gauge, the oil left, the exception icons and the oil rows.
 */
public abstract class HeaderDeviceDetailsCalculationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceType;

  @NonNull
  public final NoScrollRecyclerView exceptionRecycler;

  @NonNull
  public final DashBoardView levelDash;

  @NonNull
  public final TextView med;

  @NonNull
  public final TextView oilLevel;

  @NonNull
  public final NoScrollRecyclerView oilRecycler;

  /**
   * Set on oilLevel.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected HeaderDeviceDetailsCalculationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceType, NoScrollRecyclerView exceptionRecycler,
      DashBoardView levelDash, TextView med, TextView oilLevel, NoScrollRecyclerView oilRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceType = deviceType;
    this.exceptionRecycler = exceptionRecycler;
    this.levelDash = levelDash;
    this.med = med;
    this.oilLevel = oilLevel;
    this.oilRecycler = oilRecycler;
  }

  /**
   * Each concrete binding decides how a new listener reaches mClick and its views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns whatever mClick holds, which is null until something assigns it.
    return mClick;
  }

  @NonNull
  public static HeaderDeviceDetailsCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceDetailsCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root even when attachToRoot is false; with true
    // the new tree is also added to root.
    return ViewDataBinding.<HeaderDeviceDetailsCalculationBinding>inflateInternal(inflater, R.layout.header_device_details_calculation, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDeviceDetailsCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is neither attached nor given a container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceDetailsCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated tree stays detached.
    return ViewDataBinding.<HeaderDeviceDetailsCalculationBinding>inflateInternal(inflater, R.layout.header_device_details_calculation, null, false, component);
  }

  /**
   * The view must be the root of an inflated header_device_details_calculation layout.
   */
  @NonNull
  public static HeaderDeviceDetailsCalculationBinding bind(@NonNull View view) {
    // Uses the app-wide default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceDetailsCalculationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id makes the library build a binding of this type.
    return (HeaderDeviceDetailsCalculationBinding)bind(component, view, R.layout.header_device_details_calculation);
  }
}
