/*
 * Gives typed access to the item_device_exception layout: a LinearLayout named exceptionView and
 * an ImageView named imageException. The layout has no bindable variables, so nothing here updates
 * the views; callers change them directly. Each inflate and bind overload ends in the data binding
 * library with R.layout.item_device_exception. When the caller gives no component, the overload
 * passes the default DataBindingComponent.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class ItemDeviceExceptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exceptionView;

  @NonNull
  public final ImageView imageException;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The two views arrive already found,
   * and this class only stores them.
   */
  protected ItemDeviceExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout exceptionView, ImageView imageException) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionView = exceptionView;
    this.imageException = imageException;
  }

  @NonNull
  public static ItemDeviceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding object that the library maps to R.layout.item_device_exception, typed as
    // this class.
    return ViewDataBinding.<ItemDeviceExceptionBinding>inflateInternal(inflater, R.layout.item_device_exception, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and never attaches, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ItemDeviceExceptionBinding>inflateInternal(inflater, R.layout.item_device_exception, null, false, component);
  }

  /**
   * view must be the root of an item_device_exception layout for the lookup and cast to succeed.
   */
  public static ItemDeviceExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceExceptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDeviceExceptionBinding)bind(component, view, R.layout.item_device_exception);
  }
}
