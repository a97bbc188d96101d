/*
 * Declares the typed view holder for the fragment_group_setting layout. It exposes a button, eight
 * text actions, a switch container and a title bar as final fields, and two bindable variables:
 * the group data and a shared click listener. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the default binding component is used
 * when none is passed. The bind overloads wrap an existing view. A concrete subclass implements
 * both setters so that each stores its value and schedules a rebind.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button addDevice;

  @NonNull
  public final TextView allBoot;

  @NonNull
  public final TextView allShutDown;

  @NonNull
  public final TextView batchSetting;

  @NonNull
  public final TextView batchSharing;

  @NonNull
  public final TextView deleteGroup;

  @NonNull
  public final TextView modifyGroupName;

  @NonNull
  public final TextView removeDevice;

  @NonNull
  public final TextView setTheScent;

  @NonNull
  public final LinearLayout switchView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Last group passed to setGroup, or null; the implementation reads its preferred flag to decide
   * whether some actions are shown.
   */
  @Bindable
  protected GroupVo mGroup;

  /**
   * One listener shared by every clickable action, so the handler has to tell its sources apart by
   * the view it receives.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Parameters arrive in alphabetical field order, not layout order; the subclass maps each from
   * its own array slot.
   */
  protected FragmentGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addDevice, TextView allBoot, TextView allShutDown, TextView batchSetting,
      TextView batchSharing, TextView deleteGroup, TextView modifyGroupName, TextView removeDevice,
      TextView setTheScent, LinearLayout switchView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevice = addDevice;
    this.allBoot = allBoot;
    this.allShutDown = allShutDown;
    this.batchSetting = batchSetting;
    this.batchSharing = batchSharing;
    this.deleteGroup = deleteGroup;
    this.modifyGroupName = modifyGroupName;
    this.removeDevice = removeDevice;
    this.setTheScent = setTheScent;
    this.switchView = switchView;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the group and request a rebind; the views change only when bindings
   * execute.
   */
  public abstract void setGroup(@Nullable GroupVo Group);

  @Nullable
  public GroupVo getGroup() {
    return mGroup;
  }

  public abstract void setClick(View.OnClickListener Click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view.
    return ViewDataBinding.<FragmentGroupSettingBinding>inflateInternal(inflater, R.layout.fragment_group_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: the root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentGroupSettingBinding>inflateInternal(inflater, R.layout.fragment_group_setting, null, false, component);
  }

  public static FragmentGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_group_setting.
    return (FragmentGroupSettingBinding)bind(component, view, R.layout.fragment_group_setting);
  }
}
