/*
 * Exposes the device info layout as four TextViews and a TitleBar, together with one bindable
 * click listener. A caller inflates or binds the layout, then passes an OnClickListener to
 * setClick, which is left abstract for a concrete subclass. getClick returns whatever is stored in
 * mClick, which is null before any set. The static factories differ only in whether they take a
 * parent and a binding component, and fall back to the default component otherwise.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutDevice;

  @NonNull
  public final TextView deviceRenewal;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView userGuide;

  @NonNull
  public final TextView warrantyProvisions;

  /**
   * Backing field for the click variable, read by getClick. It is null until the subclass setter
   * stores a listener.
   */
  @Bindable
  protected OnClickListener mClick;

  /**
   * Stores the views passed in by the concrete class. _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutDevice, TextView deviceRenewal, TitleBar titleBar, TextView userGuide,
      TextView warrantyProvisions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDevice = aboutDevice;
    this.deviceRenewal = deviceRenewal;
    this.titleBar = titleBar;
    this.userGuide = userGuide;
    this.warrantyProvisions = warrantyProvisions;
  }

  public abstract void setClick(@Nullable OnClickListener click);

  @Nullable
  public OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the views are not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_device_info through inflateInternal. When attachToRoot is true,
    // the views are added to root immediately.
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_device_info, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding by the fragment_device_info layout id, and the result is cast to
    // this type.
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
