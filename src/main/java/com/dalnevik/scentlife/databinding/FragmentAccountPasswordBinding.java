/*
 * Gives typed access to the views of the fragment_account_password layout and holds four bindable
 * variables: a click listener and three Boolean flags. Callers get an instance from one of the
 * static inflate or bind methods. These pass the layout id to the data binding library and cast
 * its result to this type. The variable setters are abstract, so a concrete subclass stores each
 * value and updates the views. The getters here only read back the protected fields those setters
 * write, and the view fields are final and set once in the constructor.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentAccountPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox checkConfirmPassword;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView signUpTips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView welcomeRegister;

  /**
   * Bindable variables start as null, so each getter returns null until its matching setter has
   * been called.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected Boolean mSignUp;

  @Bindable
  protected Boolean mPassword;

  @Bindable
  protected Boolean mConfirmPassword;

  /**
   * Receives the views the subclass has already located and keeps them; _localFieldCount is passed
   * straight on to ViewDataBinding.
   */
  protected FragmentAccountPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, CheckBox checkConfirmPassword, CheckBox checkPassword,
      EditText editConfirmPassword, EditText editPassword, TextView signUpTips, TitleBar titleBar,
      TextView welcomeRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.checkConfirmPassword = checkConfirmPassword;
    this.checkPassword = checkPassword;
    this.editConfirmPassword = editConfirmPassword;
    this.editPassword = editPassword;
    this.signUpTips = signUpTips;
    this.titleBar = titleBar;
    this.welcomeRegister = welcomeRegister;
  }

  /**
   * Abstract so that the subclass can mark the change and schedule a rebind as well as storing the
   * value.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setSignUp(@Nullable Boolean signUp);

  @Nullable
  public Boolean getSignUp() {
    return mSignUp;
  }

  public abstract void setPassword(@Nullable Boolean password);

  @Nullable
  public Boolean getPassword() {
    return mPassword;
  }

  public abstract void setConfirmPassword(@Nullable Boolean confirmPassword);

  @Nullable
  public Boolean getConfirmPassword() {
    return mConfirmPassword;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the inflated layout is not added
   * to root.
   */
  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountPasswordBinding>inflateInternal(inflater, R.layout.fragment_account_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountPasswordBinding>inflateInternal(inflater, R.layout.fragment_account_password, null, false, component);
  }

  /**
   * Binds a view tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentAccountPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountPasswordBinding)bind(component, view, R.layout.fragment_account_password);
  }
}
