/*
 * Typed view holder for the item_popup_operation layout, exposing one text view, textOperation,
 * and no bindable variables. The inflate overloads create a fresh view tree from that layout and
 * return its binding, and bind wraps a tree that already exists. Each form without a component
 * argument forwards DataBindingUtil's default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class ItemPopupOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOperation;

  protected ItemPopupOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textOperation) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once here, so the reference stays fixed for the life of the binding.
    this.textOperation = textOperation;
  }

  @NonNull
  public static ItemPopupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopupOperationBinding>inflateInternal(inflater, R.layout.item_popup_operation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopupOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view and give it layout
    // parameters.
    return ViewDataBinding.<ItemPopupOperationBinding>inflateInternal(inflater, R.layout.item_popup_operation, null, false, component);
  }

  public static ItemPopupOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ItemPopupOperationBinding)bind(component, view, R.layout.item_popup_operation);
  }
}
