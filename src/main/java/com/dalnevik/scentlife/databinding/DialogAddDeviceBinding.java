/*
 * Gives access to the root of the dialog_add_device layout through getRoot and nothing else. Every
 * inflate and bind overload resolves to ViewDataBinding with R.layout.dialog_add_device.
 * DialogAddDeviceBindingImpl is the concrete class that locates the root.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

/**
 * Binding for R.layout.dialog_add_device. It exposes no views and has no bindable variables.
 */
public abstract class DialogAddDeviceBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout keeps no views with ids for the binding.
   */
  protected DialogAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddDeviceBinding>inflateInternal(inflater, R.layout.dialog_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root stays unattached and gets no parent layout params.
    return ViewDataBinding.<DialogAddDeviceBinding>inflateInternal(inflater, R.layout.dialog_add_device, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_add_device layout.
   */
  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout being a DialogAddDeviceBinding.
    return (DialogAddDeviceBinding)bind(component, view, R.layout.dialog_add_device);
  }
}
