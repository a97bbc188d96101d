/*
 * Gives typed access to the item_device_oil_operation layout: a title TextView, a content
 * TextView, an ImageView and one bindable OperationVo. The concrete subclass implements
 * setOperation, which stores the value and schedules a rebind. That rebind copies the title, the
 * content text and the drawable into the three views. getOperation returns the stored value. Each
 * inflate and bind overload ends in the library call for R.layout.item_device_oil_operation, using
 * the default component when none is given.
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
import com.dalnevik.scentlife.bean.basic.OperationVo;

public abstract class ItemDeviceOilOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageOperation;

  @NonNull
  public final TextView title;

  /**
   * The operation this row shows. The binding pass reads its title, content and drawable.
   */
  @Bindable
  protected OperationVo mOperation;

  /**
   * The views arrive already found from the inflated tree, in the order content, image, title.
   * Their order in the layout differs.
   */
  protected ItemDeviceOilOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, ImageView imageOperation, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imageOperation = imageOperation;
    this.title = title;
  }

  /**
   * A null operation makes the next pass clear the content text and the image.
   */
  public abstract void setOperation(@Nullable OperationVo Operation);

  @Nullable
  public OperationVo getOperation() {
    return mOperation;
  }

  @NonNull
  public static ItemDeviceOilOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component supplies custom binding adapters. Callers without one use the overloads that pass
   * the default.
   */
  @NonNull
  @Deprecated
  public static ItemDeviceOilOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceOilOperationBinding>inflateInternal(inflater, R.layout.item_device_oil_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceOilOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceOilOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceOilOperationBinding>inflateInternal(inflater, R.layout.item_device_oil_operation, null, false, component);
  }

  /**
   * view must be the root of an item_device_oil_operation layout for the cast to hold.
   */
  public static ItemDeviceOilOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceOilOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDeviceOilOperationBinding)bind(component, view, R.layout.item_device_oil_operation);
  }
}
