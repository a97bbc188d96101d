/*
 * Gives typed access to the item_ble_search_device layout: a name TextView, an ImageView and one
 * bindable BleVo. The concrete subclass implements setBle, which stores the device and schedules a
 * rebind that fills the views. getBle reads the stored value back and starts no binding. Each
 * inflate and bind overload ends in the library call for R.layout.item_ble_search_device. When the
 * caller gives no component, the overload passes the default DataBindingComponent.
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
import com.dalnevik.scentlife.ble.BleVo;

public abstract class ItemBleSearchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView bleName;

  @NonNull
  public final ImageView imageBle;

  /**
   * The device this row shows. The concrete setBle writes it; getBle and the binding pass read it.
   */
  @Bindable
  protected BleVo mBle;

  protected ItemBleSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bleName, ImageView imageBle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleName = bleName;
    this.imageBle = imageBle;
  }

  /**
   * Callers must use this rather than write mBle directly, or the views are not marked for
   * refresh.
   */
  public abstract void setBle(@Nullable BleVo ble);

  @Nullable
  public BleVo getBle() {
    return mBle;
  }

  @NonNull
  public static ItemBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component supplies custom binding adapters. The non-deprecated overloads pass the default one
   * here.
   */
  @NonNull
  @Deprecated
  public static ItemBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBleSearchDeviceBinding>inflateInternal(inflater, R.layout.item_ble_search_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBleSearchDeviceBinding>inflateInternal(inflater, R.layout.item_ble_search_device, null, false, component);
  }

  /**
   * view must be the root of an inflated item_ble_search_device layout, or the cast in the
   * two-argument bind fails.
   */
  public static ItemBleSearchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleSearchDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBleSearchDeviceBinding)bind(component, view, R.layout.item_ble_search_device);
  }
}
