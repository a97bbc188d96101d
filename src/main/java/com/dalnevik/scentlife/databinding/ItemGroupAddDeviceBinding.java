/*
 * Gives typed access to the item_group_add_device layout: a CheckBox, a ConstraintLayout named
 * deviceView and an ImageView, plus two bindable values, a click listener and a DeviceVo. setClick
 * and setDevice are abstract; a subclass stores each value and updates the views. The getters
 * return the stored fields directly. Each inflate and bind overload ends in the library call for
 * R.layout.item_group_add_device. When the caller gives no component, the overload passes the
 * default DataBindingComponent.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;

public abstract class ItemGroupAddDeviceBinding extends ViewDataBinding {
  /**
   * Checkbox for choosing this device.
   */
  @NonNull
  public final CheckBox checkDevice;

  /**
   * Container view of the device row, reached here by its id.
   */
  @NonNull
  public final ConstraintLayout deviceView;

  @NonNull
  public final ImageView imageDevice;

  /**
   * Click handler value. The getter only returns it; any wiring to views belongs to the subclass.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Device shown in this row. It is written through setDevice and read through getDevice.
   */
  @Bindable
  protected DeviceVo mDevice;

  /**
   * The three views arrive already found from the inflated tree, and this class only stores them.
   */
  protected ItemGroupAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkDevice, ConstraintLayout deviceView, ImageView imageDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDevice = checkDevice;
    this.deviceView = deviceView;
    this.imageDevice = imageDevice;
  }

  /**
   * Callers should use this rather than write mClick, so the subclass can mark the binding for
   * refresh.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * A null device is accepted, as the annotation states.
   */
  public abstract void setDevice(@Nullable DeviceVo Device);

  @Nullable
  public DeviceVo getDevice() {
    return mDevice;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout parameters when given.
   */
  @NonNull
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGroupAddDeviceBinding>inflateInternal(inflater, R.layout.item_group_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGroupAddDeviceBinding>inflateInternal(inflater, R.layout.item_group_add_device, null, false, component);
  }

  /**
   * view must be the root of an item_group_add_device layout, or the cast in the two-argument bind
   * fails.
   */
  public static ItemGroupAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupAddDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGroupAddDeviceBinding)bind(component, view, R.layout.item_group_add_device);
  }
}
