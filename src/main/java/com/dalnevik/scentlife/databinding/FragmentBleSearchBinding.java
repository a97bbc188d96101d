/*
 * Holds typed references to the views of the device search layout: a title bar, a saved-device
 * section with its list, and a found-device section with a progress bar and a second list. Callers
 * get a binding either by inflating the layout or by binding to a root that was already inflated.
 * The one-argument and three-argument inflate overloads, like the one-argument bind, add the
 * default component from DataBindingUtil and then call their deprecated siblings. Those siblings
 * pass R.layout.fragment_ble_search to ViewDataBinding. The eight final fields are set once in the
 * constructor and stay fixed for the binding's life.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binding for R.layout.fragment_ble_search: the saved devices above the devices found by a scan.
 * bleConstraint is the root. It has no bindable variables.
 */
public abstract class FragmentBleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableDevices;

  @NonNull
  public final RecyclerView availableDevicesRecycler;

  /**
   * This is the layout root, which a subclass fills from slot 0 and not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout bleConstraint;

  @NonNull
  public final TextView myDevice;

  @NonNull
  public final LinearLayout myDeviceLinear;

  @NonNull
  public final RecyclerView myDeviceRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The views arrive in alphabetical field order, not layout order. A subclass maps each one from
   * its slot, for example availableDevices from slot 5 and titleBar from slot 1.
   */
  protected FragmentBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availableDevices, RecyclerView availableDevicesRecycler,
      ConstraintLayout bleConstraint, TextView myDevice, LinearLayout myDeviceLinear,
      RecyclerView myDeviceRecycler, ProgressBar progressBar, TitleBar titleBar) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.availableDevices = availableDevices;
    this.availableDevicesRecycler = availableDevicesRecycler;
    this.bleConstraint = bleConstraint;
    this.myDevice = myDevice;
    this.myDeviceLinear = myDeviceLinear;
    this.myDeviceRecycler = myDeviceRecycler;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params. When it is true, the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentBleSearchBinding>inflateInternal(inflater, R.layout.fragment_ble_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentBleSearchBinding>inflateInternal(inflater, R.layout.fragment_ble_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_ble_search layout.
   */
  @NonNull
  public static FragmentBleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the base bind returns this binding type for the layout id given.
    return (FragmentBleSearchBinding)bind(component, view, R.layout.fragment_ble_search);
  }
}
