/*
 * Exposes the check box and the bindable click listener of the item_timer_gear layout as a typed
 * ViewDataBinding. Every inflate and bind overload ends in the library's inflateInternal or bind
 * with R.layout.item_timer_gear, and uses DataBindingUtil's default component when none is passed.
 * The class is abstract, so the object these calls return is a subclass that implements setClick
 * and pushes mClick onto checkWeek during a rebind.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class ItemTimerGearBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkWeek;

  /**
   * Only the subclass's setClick writes this; getClick just reads it back and starts no rebind.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ItemTimerGearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkWeek = checkWeek;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemTimerGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimerGearBinding>inflateInternal(inflater, R.layout.item_timer_gear, root, attachToRoot, component);
  }

  /**
   * The parentless overloads inflate with no root and attachToRoot false, so the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static ItemTimerGearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerGearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimerGearBinding>inflateInternal(inflater, R.layout.item_timer_gear, null, false, component);
  }

  /**
   * Expects a view inflated from item_timer_gear; the result is cast to this type.
   */
  public static ItemTimerGearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimerGearBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimerGearBinding)bind(component, view, R.layout.item_timer_gear);
  }
}
