/*
 * Holds typed references to the four text views of the dialog_smart_config layout and the click
 * listener bound to it, and offers static factories that inflate that layout or attach a binding
 * to a view already inflated from it. The click setter is abstract; the subclass stores the
 * listener and schedules a rebind that hands it to the views.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class DialogSmartConfigBinding extends ViewDataBinding {
  public final TextView configuration;

  public final TextView schedule;

  public final TextView textCancel;

  public final TextView textConfirm;

  /**
   * Written by setClick in the subclass before the rebind is requested, so getClick returns the
   * new listener even while the views still carry the old one.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected DialogSmartConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView configuration, TextView schedule, TextView textCancel, TextView textConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configuration = configuration;
    this.schedule = schedule;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
  }

  public abstract void setClick(View.OnClickListener click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Every inflate and bind overload ends at the same layout id and passes the default binding
   * component unless one is given.
   */
  public static DialogSmartConfigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartConfigBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogSmartConfigBinding>inflateInternal(inflater, R.layout.dialog_smart_config, root, attachToRoot, component);
  }

  public static DialogSmartConfigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartConfigBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogSmartConfigBinding>inflateInternal(inflater, R.layout.dialog_smart_config, null, false, component);
  }

  public static DialogSmartConfigBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSmartConfigBinding bind(View view, Object component) {
    return (DialogSmartConfigBinding)bind(component, view, R.layout.dialog_smart_config);
  }
}
