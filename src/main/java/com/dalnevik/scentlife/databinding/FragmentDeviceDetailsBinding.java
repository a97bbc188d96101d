/*
 * Declares the typed handle for the device details layout. It holds a public final field for each
 * widget the code works with and three bindable variables: device, ble and click. Callers get an
 * instance from inflate or bind, then pass a DeviceVo, a Boolean and an OnClickListener through
 * the abstract setters. The concrete class turns those values into view updates on a later binding
 * pass. The getters only return the last values stored in the protected fields.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentDeviceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accessDistributionNetwork;

  @NonNull
  public final TextView addressContent;

  @NonNull
  public final LinearLayout addressView;

  /**
   * The four ViewStubProxy fields wrap stubs, and their getBinding stays null until the stub is
   * inflated, which is why the binding pass checks it before rebinding.
   */
  @NonNull
  public final ViewStubProxy airPoundStub;

  @NonNull
  public final TextView ambientLight;

  @NonNull
  public final ViewStubProxy calculationStub;

  @NonNull
  public final ViewStubProxy channelStub;

  @NonNull
  public final CheckBox checkAmbientLight;

  @NonNull
  public final CheckBox checkDeviceLock;

  @NonNull
  public final CheckBox checkFan;

  @NonNull
  public final CheckBox checkRunningState;

  @NonNull
  public final ViewStubProxy detectionStub;

  @NonNull
  public final TextView deviceAddress;

  @NonNull
  public final TextView deviceLock;

  @NonNull
  public final TextView disconnect;

  @NonNull
  public final TextView fan;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView runningState;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView workMode;

  /**
   * Backing field for the device variable, assigned in the concrete setDevice, so getDevice
   * returns null until that setter has run.
   */
  @Bindable
  protected DeviceVo mDevice;

  /**
   * Boxed, so it can hold null, and the binding pass treats null the same as false.
   */
  @Bindable
  protected Boolean mBle;

  @Bindable
  protected OnClickListener mClick;

  /**
   * Receives views that the concrete class has already looked up, and stores them in the final
   * fields. _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accessDistributionNetwork, TextView addressContent, LinearLayout addressView,
      ViewStubProxy airPoundStub, TextView ambientLight, ViewStubProxy calculationStub,
      ViewStubProxy channelStub, CheckBox checkAmbientLight, CheckBox checkDeviceLock,
      CheckBox checkFan, CheckBox checkRunningState, ViewStubProxy detectionStub,
      TextView deviceAddress, TextView deviceLock, TextView disconnect, TextView fan, TextView mode,
      TextView runningState, SwipeRefreshLayout swipeRefresh, TitleBar titleBar, TextView workMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessDistributionNetwork = accessDistributionNetwork;
    this.addressContent = addressContent;
    this.addressView = addressView;
    this.airPoundStub = airPoundStub;
    this.ambientLight = ambientLight;
    this.calculationStub = calculationStub;
    this.channelStub = channelStub;
    this.checkAmbientLight = checkAmbientLight;
    this.checkDeviceLock = checkDeviceLock;
    this.checkFan = checkFan;
    this.checkRunningState = checkRunningState;
    this.detectionStub = detectionStub;
    this.deviceAddress = deviceAddress;
    this.deviceLock = deviceLock;
    this.disconnect = disconnect;
    this.fan = fan;
    this.mode = mode;
    this.runningState = runningState;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.workMode = workMode;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setDevice(@Nullable DeviceVo device);

  @Nullable
  public DeviceVo getDevice() {
    return mDevice;
  }

  public abstract void setBle(@Nullable Boolean ble);

  @Nullable
  public Boolean getBle() {
    return mBle;
  }

  public abstract void setClick(@Nullable OnClickListener click);

  @Nullable
  public OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params and the views are not added to it.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached and has no layout params from
   * a container.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceDetailsBinding>inflateInternal(inflater, R.layout.fragment_device_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_device_details instead of inflating a new one,
   * using the default component.
   */
  public static FragmentDeviceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDeviceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by the given layout id, and the result is cast to this type.
    return (FragmentDeviceDetailsBinding)bind(component, view, R.layout.fragment_device_details);
  }
}
