/*
 * Declares the binding for the item_area layout: two text views and one bindable AreaVo. setArea
 * is left to subclasses, which decide how the value reaches the views, and getArea returns the
 * stored field. The static inflate and bind overloads give the item_area layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is supplied.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.AreaVo;

public abstract class ItemAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  @NonNull
  public final TextView letter;

  /**
   * Null until setArea stores a value; getArea returns null in that case.
   */
  @Bindable
  protected AreaVo mArea;

  /**
   * area and letter are stored as passed; the subclass decides which mapped views they are.
   */
  protected ItemAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView area,
      TextView letter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.letter = letter;
  }

  public abstract void setArea(@Nullable AreaVo area);

  @Nullable
  public AreaVo getArea() {
    return mArea;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.item_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view unattached and without
    // container layout parameters.
    return ViewDataBinding.<ItemAreaBinding>inflateInternal(inflater, R.layout.item_area, null, false, component);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAreaBinding)bind(component, view, R.layout.item_area);
  }
}
