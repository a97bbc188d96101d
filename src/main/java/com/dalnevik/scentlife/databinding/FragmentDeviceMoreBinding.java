/*
 * Abstract base for the device-more layout binding. It keeps final references to the ten views
 * taken from the inflated layout and holds two bindable values, a DeviceVo and a click listener.
 * Subclasses implement setDevice and setClick and store into mDevice and mClick, which is what
 * getDevice and getClick return. Every inflate overload ends in inflateInternal with the
 * fragment_device_more layout, and the bind overloads wrap a view already inflated from that
 * layout. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentDeviceMoreBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkDaylight;

  @NonNull
  public final CheckBox checkMessagePush;

  @NonNull
  public final TextView daylight;

  @NonNull
  public final ImageView deviceAvatar;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView messagePush;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only by the subclass setter; stays null until setDevice is called.
   */
  @Bindable
  protected DeviceVo mDevice;

  /**
   * Holds the listener the subclass attaches to the clickable rows; null until setClick is called.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already cast by the subclass and are only stored here. _localFieldCount is
   * the number of observed-object slots, and the implementation passes 1 to observe the device.
   */
  protected FragmentDeviceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkDaylight, CheckBox checkMessagePush, TextView daylight, ImageView deviceAvatar,
      TextView deviceName, TextView group, TextView groupName, TextView messagePush,
      TextView nickname, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDaylight = checkDaylight;
    this.checkMessagePush = checkMessagePush;
    this.daylight = daylight;
    this.deviceAvatar = deviceAvatar;
    this.deviceName = deviceName;
    this.group = group;
    this.groupName = groupName;
    this.messagePush = messagePush;
    this.nickname = nickname;
    this.titleBar = titleBar;
  }

  public abstract void setDevice(@Nullable DeviceVo device);

  @Nullable
  public DeviceVo getDevice() {
    return mDevice;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentDeviceMoreBinding>inflateInternal(inflater, R.layout.fragment_device_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentDeviceMoreBinding>inflateInternal(inflater, R.layout.fragment_device_more, null, false, component);
  }

  public static FragmentDeviceMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind result for this layout id is cast to this type; it is expected to be a
    // view inflated from fragment_device_more.
    return (FragmentDeviceMoreBinding)bind(component, view, R.layout.fragment_device_more);
  }
}
