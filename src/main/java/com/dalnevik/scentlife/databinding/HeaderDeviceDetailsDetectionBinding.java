/*
 * Holds typed references to the nine views of the header_device_details_detection layout and
 * offers static ways to obtain an instance. Each overload without a component argument forwards to
 * a deprecated one using DataBindingUtil's default component, which hands the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view that is already inflated. No
 * bindable variables are declared, so any content must be written through the public view fields.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class HeaderDeviceDetailsDetectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceType;

  @NonNull
  public final TextView hourMinute;

  @NonNull
  public final View intervalView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView liquidLevel;

  @NonNull
  public final TextView timerNumber;

  @NonNull
  public final TextView timerRun;

  @NonNull
  public final TextView timerTime;

  @NonNull
  public final TextView week;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it can
   * track; the nine views are stored exactly as passed.
   */
  protected HeaderDeviceDetailsDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceType, TextView hourMinute, View intervalView,
      ImageView ivLevel, TextView liquidLevel, TextView timerNumber, TextView timerRun,
      TextView timerTime, TextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceType = deviceType;
    this.hourMinute = hourMinute;
    this.intervalView = intervalView;
    this.ivLevel = ivLevel;
    this.liquidLevel = liquidLevel;
    this.timerNumber = timerNumber;
    this.timerRun = timerRun;
    this.timerTime = timerTime;
    this.week = week;
  }

  @NonNull
  public static HeaderDeviceDetailsDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout parameters and, when attachToRoot is true, becomes the inflated
    // view's parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceDetailsDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderDeviceDetailsDetectionBinding>inflateInternal(inflater, R.layout.header_device_details_detection, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderDeviceDetailsDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceDetailsDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view that has no parent and takes no layout
    // parameters from a container.
    return ViewDataBinding.<HeaderDeviceDetailsDetectionBinding>inflateInternal(inflater, R.layout.header_device_details_detection, null, false, component);
  }

  @NonNull
  public static HeaderDeviceDetailsDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderDeviceDetailsDetectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating, using the same layout id as the inflate
    // overloads.
    return (HeaderDeviceDetailsDetectionBinding)bind(component, view, R.layout.header_device_details_detection);
  }
}
