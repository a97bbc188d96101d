/*
 * Gives typed access to the item_device_group layout, a CheckBox with two bindable values: a
 * GroupVo and a click listener. The concrete subclass implements setGroup and setClick, which
 * store the value and schedule a rebind. That rebind attaches the listener to the CheckBox and
 * puts the group in its tag. The getters return the stored values without binding. Each inflate
 * and bind overload uses R.layout.item_device_group and the default component when none is given.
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
import com.dalnevik.scentlife.bean.group.GroupVo;

public abstract class ItemDeviceGroupBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkGroup;

  /**
   * The group this row represents. The binding pass copies it into checkGroup's tag.
   */
  @Bindable
  protected GroupVo mGroup;

  /**
   * Listener attached to checkGroup on the next binding pass after it is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ItemDeviceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkGroup = checkGroup;
  }

  /**
   * Sets the group and marks it dirty. The view changes only after the pending rebind runs.
   */
  public abstract void setGroup(@Nullable GroupVo Group);

  @Nullable
  public GroupVo getGroup() {
    return mGroup;
  }

  /**
   * A null listener removes any handler from checkGroup when the binding runs.
   */
  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the view is added to root at once; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceGroupBinding>inflateInternal(inflater, R.layout.item_device_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceGroupBinding>inflateInternal(inflater, R.layout.item_device_group, null, false, component);
  }

  /**
   * view must be the root of an item_device_group layout, or the cast in the overload below fails.
   */
  public static ItemDeviceGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDeviceGroupBinding)bind(component, view, R.layout.item_device_group);
  }
}
