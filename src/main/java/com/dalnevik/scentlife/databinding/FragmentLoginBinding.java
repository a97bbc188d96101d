/*
 * Holds typed references to twelve views of R.layout.fragment_login and four bindable variables:
 * email, password, area and click. Callers get a binding by inflating the layout or by binding to
 * a root that was already inflated. The short overloads add DataBindingUtil's default component
 * before calling the deprecated ones, which pass the layout id to ViewDataBinding. The setters are
 * abstract and are implemented by a subclass. Each getter returns its protected field directly, so
 * it gives back the last stored value whether or not a binding pass has run since.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Binding for R.layout.fragment_login: the sign-in form by mobile number or email.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountSwitch;

  @NonNull
  public final LinearLayout accountView;

  @NonNull
  public final Button btnLoginIn;

  @NonNull
  public final CheckBox checkExamine;

  @NonNull
  public final TextView dontAccountYet;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView signUpRightAway;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView welcomeText;

  /**
   * A null value counts as false, which gives mobile entry.
   */
  @Bindable
  protected Boolean mEmail;

  /**
   * Set from checkExamine; it switches the input type of editPassword.
   */
  @Bindable
  protected Boolean mPassword;

  /**
   * Its code is shown in textArea with a leading "+".
   */
  @Bindable
  protected AreaVo mArea;

  /**
   * One listener serves every tappable view of the form.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The twelve views arrive in alphabetical order, from accountSwitch to welcomeText. A subclass
   * must pass them in exactly this order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountSwitch, LinearLayout accountView, Button btnLoginIn, CheckBox checkExamine,
      TextView dontAccountYet, EditText editAccount, EditText editPassword, TextView forgetPassword,
      TextView signUpRightAway, TextView textArea, TitleBar titleBar, TextView welcomeText) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSwitch = accountSwitch;
    this.accountView = accountView;
    this.btnLoginIn = btnLoginIn;
    this.checkExamine = checkExamine;
    this.dontAccountYet = dontAccountYet;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.forgetPassword = forgetPassword;
    this.signUpRightAway = signUpRightAway;
    this.textArea = textArea;
    this.titleBar = titleBar;
    this.welcomeText = welcomeText;
  }

  /**
   * Implemented by a subclass. The field starts as null, like the other three variables, until a
   * setter runs.
   */
  public abstract void setEmail(@Nullable Boolean email);

  @Nullable
  public Boolean getEmail() {
    // Returns a boxed Boolean that may be null. Unboxing a null result into a primitive boolean
    // throws a NullPointerException.
    return mEmail;
  }

  public abstract void setPassword(@Nullable Boolean password);

  @Nullable
  public Boolean getPassword() {
    // May return null before setPassword has been called. Unboxing that result into a primitive
    // boolean throws a NullPointerException.
    return mPassword;
  }

  public abstract void setArea(@Nullable AreaVo area);

  @Nullable
  public AreaVo getArea() {
    // Returns null until setArea has stored a value.
    return mArea;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the stored listener, or null if setClick has not been called.
    return mClick;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new tree.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_login layout.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the base bind returns this binding type for R.layout.fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
