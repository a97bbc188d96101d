/*
 * Typed view holder for the item_mode_week_set layout, holding its single checkWeek checkbox and a
 * click listener variable. ItemModeWeekSetBindingImpl implements setClick: it stores the listener
 * in mClick and later installs it on checkWeek during a binding pass. The static inflate and bind
 * methods create or attach the binding for that layout, and the forms without a component use
 * DataBindingUtil's default component.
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

public abstract class ItemModeWeekSetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkWeek;

  /**
   * Protected so the subclass can write it in setClick and read it in executeBindings; getClick
   * returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ItemModeWeekSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkWeek = checkWeek;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemModeWeekSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root at once, so the caller must not
    // add it a second time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeWeekSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeWeekSetBinding>inflateInternal(inflater, R.layout.item_mode_week_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModeWeekSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeWeekSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModeWeekSetBinding>inflateInternal(inflater, R.layout.item_mode_week_set, null, false, component);
  }

  public static ItemModeWeekSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeWeekSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModeWeekSetBinding)bind(component, view, R.layout.item_mode_week_set);
  }
}
