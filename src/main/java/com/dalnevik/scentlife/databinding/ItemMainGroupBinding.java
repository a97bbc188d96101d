/*
 * Typed view holder for the item_main_group layout, giving direct references to its two text views
 * and a click listener variable. The static inflate methods build the binding by inflating that
 * layout, while bind attaches to a view already inflated from it. The overloads without a
 * component feed DataBindingUtil's default component into the two-component versions. setClick is
 * abstract, so a subclass decides when the listener reaches the views; getClick only returns the
 * last value stored.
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

public abstract class ItemMainGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNumber;

  /**
   * Last listener passed to setClick; it stays null until a value is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ItemMainGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupName, TextView groupNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.groupNumber = groupNumber;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root supplies only layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainGroupBinding>inflateInternal(inflater, R.layout.item_main_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainGroupBinding>inflateInternal(inflater, R.layout.item_main_group, null, false, component);
  }

  public static ItemMainGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMainGroupBinding)bind(component, view, R.layout.item_main_group);
  }
}
