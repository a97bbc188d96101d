/*
 * Typed view holder for the item_timer layout, exposing its text views, two checkboxes and a
 * work-time container, plus three bindable variables: a click listener, a group flag and a
 * TimerVo. ItemTimerBindingImpl implements the three setters, storing each value in its protected
 * field and scheduling a pass that fills the texts, checkbox states, visibility and background
 * from them. The getters only return what was last stored. inflate and bind create or attach the
 * binding for item_timer, and overloads without a component use DataBindingUtil's default
 * component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.TimerVo;

public abstract class ItemTimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView modeName;

  @NonNull
  public final TextView modeTime;

  @NonNull
  public final TextView modeWork;

  @NonNull
  public final CheckBox timerCheck;

  @NonNull
  public final CheckBox timerSelect;

  @NonNull
  public final LinearLayout workTimeView;

  /**
   * Installed on both timerCheck and timerSelect, so one listener serves both boxes.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Boxed so it can be null; the implementation treats null as false, that is, non-group mode.
   */
  @Bindable
  protected Boolean mGroup;

  /**
   * Source of the run, suspend and start-stop times and both checkbox states; a null timer shows
   * zeros and unchecked boxes.
   */
  @Bindable
  protected TimerVo mTimer;

  protected ItemTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modeName, TextView modeTime, TextView modeWork, CheckBox timerCheck,
      CheckBox timerSelect, LinearLayout workTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeName = modeName;
    this.modeTime = modeTime;
    this.modeWork = modeWork;
    this.timerCheck = timerCheck;
    this.timerSelect = timerSelect;
    this.workTimeView = workTimeView;
  }

  /**
   * Changing the group flag swaps which checkbox is visible and the row background once the next
   * pass runs.
   */
  public abstract void setGroup(@Nullable Boolean Group);

  @Nullable
  public Boolean getGroup() {
    return mGroup;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setTimer(@Nullable TimerVo Timer);

  @Nullable
  public TimerVo getTimer() {
    return mTimer;
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimerBinding>inflateInternal(inflater, R.layout.item_timer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimerBinding>inflateInternal(inflater, R.layout.item_timer, null, false, component);
  }

  public static ItemTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimerBinding)bind(component, view, R.layout.item_timer);
  }
}
