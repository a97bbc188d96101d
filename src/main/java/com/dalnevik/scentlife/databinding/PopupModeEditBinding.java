/*
 * Declares the typed view fields and the two bindable variables, gear and click, for the
 * popup_mode_edit layout, which holds wheel pickers for start, end, run and stop times plus two
 * recycler lists. The static inflate and bind overloads all resolve to the library's
 * inflateInternal or bind with R.layout.popup_mode_edit, and default to DataBindingUtil's default
 * component. The class is abstract: setGear and setClick are supplied by the subclass those calls
 * return, which turns the two variables into view changes during a rebind.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.noscroll.NoScrollRecyclerView;
import com.dalnevik.scentlife.weight.view.wheelview.WheelView;

public abstract class PopupModeEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView end;

  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMinute;

  @NonNull
  public final TextView frequencySet;

  @NonNull
  public final NoScrollRecyclerView gearRecycler;

  @NonNull
  public final ImageView modeClose;

  @NonNull
  public final ImageView modeConfirm;

  @NonNull
  public final TextView modeTitle;

  @NonNull
  public final TextView runTime;

  @NonNull
  public final TextView start;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final WheelView startMinute;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final TextView timeRangeSetting;

  @NonNull
  public final NoScrollRecyclerView weekRecycler;

  @NonNull
  public final TextView weekSet;

  @NonNull
  public final WheelView wheelRunTime;

  @NonNull
  public final WheelView wheelStopTime;

  /**
   * Nullable; the binding expressions treat null as false, so getGear may return null while the
   * views show the false state.
   */
  @Bindable
  protected Boolean mGear;

  /**
   * Once bound, one listener serves both modeClose and modeConfirm, so it has to tell them apart
   * by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Parameters arrive in alphabetical order of field name, and the subclass constructor must pass
   * each cast view in this exact order; swapping two of the same type, such as startHour and
   * endHour, would compile but bind the wrong views.
   */
  protected PopupModeEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView end, WheelView endHour, WheelView endMinute, TextView frequencySet,
      NoScrollRecyclerView gearRecycler, ImageView modeClose, ImageView modeConfirm,
      TextView modeTitle, TextView runTime, TextView start, WheelView startHour,
      WheelView startMinute, TextView stopTime, TextView timeRangeSetting,
      NoScrollRecyclerView weekRecycler, TextView weekSet, WheelView wheelRunTime,
      WheelView wheelStopTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.frequencySet = frequencySet;
    this.gearRecycler = gearRecycler;
    this.modeClose = modeClose;
    this.modeConfirm = modeConfirm;
    this.modeTitle = modeTitle;
    this.runTime = runTime;
    this.start = start;
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.stopTime = stopTime;
    this.timeRangeSetting = timeRangeSetting;
    this.weekRecycler = weekRecycler;
    this.weekSet = weekSet;
    this.wheelRunTime = wheelRunTime;
    this.wheelStopTime = wheelStopTime;
  }

  public abstract void setGear(@Nullable Boolean gear);

  @Nullable
  public Boolean getGear() {
    return mGear;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static PopupModeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupModeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupModeEditBinding>inflateInternal(inflater, R.layout.popup_mode_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so placing getRoot() is left to the caller.
   */
  @NonNull
  public static PopupModeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupModeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupModeEditBinding>inflateInternal(inflater, R.layout.popup_mode_edit, null, false, component);
  }

  /**
   * Expects a view inflated from popup_mode_edit; the result is cast to this type.
   */
  public static PopupModeEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupModeEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupModeEditBinding)bind(component, view, R.layout.popup_mode_edit);
  }
}
