/*
 * Gives typed access to the item_ble_search layout, whose one named view is the bleName TextView.
 * Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_ble_search. When the caller gives no DataBindingComponent, the overload passes
 * DataBindingUtil.getDefaultComponent(). The layout has no bindable variables, so callers set the
 * text on bleName themselves.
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

public abstract class ItemBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView bleName;

  /**
   * Called by a subclass with the views already found in the inflated tree; this class only keeps
   * references to them.
   */
  protected ItemBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleName = bleName;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBleSearchBinding>inflateInternal(inflater, R.layout.item_ble_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets its layout parameters only when someone adds it
   * to a container.
   */
  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBleSearchBinding>inflateInternal(inflater, R.layout.item_ble_search, null, false, component);
  }

  /**
   * view must be the root of an inflated item_ble_search layout, because the result is looked up
   * by that layout id and cast to this type.
   */
  public static ItemBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBleSearchBinding)bind(component, view, R.layout.item_ble_search);
  }
}
