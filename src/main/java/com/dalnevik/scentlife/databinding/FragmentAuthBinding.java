/*
 * Gives typed access to the fragment_auth views and to its two bindable variables, area and click.
 * The subclass FragmentAuthBindingImpl fills the views and implements setArea and setClick. Each
 * setter marks the binding dirty, so the next pass rewrites the area text and the listeners. The
 * two EditTexts and titleBar are exposed only for the screen's own code: no variable is bound to
 * them.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binding for R.layout.fragment_auth, the share screen: a mobile number with its area code, an
 * email address, and the QR code action.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final TextView generateQrCode;

  @NonNull
  public final TextView sendEmail;

  @NonNull
  public final TextView sendMobile;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Its code is shown in textArea with a leading "+".
   */
  @Bindable
  protected AreaVo mArea;

  /**
   * One listener serves textArea, sendMobile, sendEmail and generateQrCode.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Takes the seven views already located by the subclass, in the order of the fields; the
   * subclass passes zero observable fields.
   */
  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editEmail, EditText editMobile, TextView generateQrCode, TextView sendEmail,
      TextView sendMobile, TextView textArea, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.editMobile = editMobile;
    this.generateQrCode = generateQrCode;
    this.sendEmail = sendEmail;
    this.sendMobile = sendMobile;
    this.textArea = textArea;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass, which flags the area bit and asks for a rebind.
   */
  public abstract void setArea(@Nullable AreaVo area);

  @Nullable
  public AreaVo getArea() {
    // Returns the last value given to setArea, possibly null.
    return mArea;
  }

  /**
   * A null listener removes the click listeners of all four views on the next pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_auth layout.
   */
  @NonNull
  public static FragmentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.fragment_auth being a
    // FragmentAuthBinding.
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}
