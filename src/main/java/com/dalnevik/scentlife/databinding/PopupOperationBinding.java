/*
 * Exposes the popup_operation layout's recycleView and a bindable click listener as a typed
 * ViewDataBinding. Every inflate and bind overload resolves to the library's inflateInternal or
 * bind with R.layout.popup_operation, and uses DataBindingUtil's default component when none is
 * given. Being abstract, the class is only instantiated through a subclass that implements
 * setClick.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.R;

public abstract class PopupOperationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Set through setClick in the subclass; getClick only reads it and starts no rebind.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected PopupOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupOperationBinding>inflateInternal(inflater, R.layout.popup_operation, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, the caller attaches getRoot() itself.
   */
  @NonNull
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupOperationBinding>inflateInternal(inflater, R.layout.popup_operation, null, false, component);
  }

  /**
   * The view must come from popup_operation; the result is cast to this type.
   */
  public static PopupOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupOperationBinding)bind(component, view, R.layout.popup_operation);
  }
}
