/*
 * Declares the views of the fragment_account_code layout and four bindable values that drive it:
 * the selected area, the email flag, the sign-up flag and one click listener shared by the
 * tappable views. Getters read the protected fields directly. The setters are abstract; the
 * subclass stores the value, marks it dirty and requests a rebind. The static inflate and bind
 * overloads all point at the same layout and use the default binding component when none is
 * passed.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentAccountCodeBinding extends ViewDataBinding {
  public final TextView accountSwitch;

  public final LinearLayout accountView;

  public final Button btnOperation;

  public final EditText editAccount;

  public final EditText editVerificationCode;

  public final TextView sendCode;

  public final TextView signUpAgreementTips;

  public final TextView signUpTips;

  public final TextView textArea;

  public final TitleBar titleBar;

  public final TextView userRegistrationAgreement;

  public final TextView welcomeRegister;

  /**
   * Only its code is read, to build the area prefix text, for example "+86".
   */
  @Bindable
  protected AreaVo mArea;

  /**
   * A null value is unboxed as false when the views are bound, which selects the mobile-number
   * hint, input type and visible area view.
   */
  @Bindable
  protected Boolean mEmail;

  /**
   * Null also binds as false, giving the password-retrieval texts and hiding both agreement views.
   */
  @Bindable
  protected Boolean mSignUp;

  /**
   * The same listener goes to the account switch, operation button, send-code, area and agreement
   * views, so a handler has to tell them apart by the view passed to onClick.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected FragmentAccountCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountSwitch, LinearLayout accountView, Button btnOperation, EditText editAccount,
      EditText editVerificationCode, TextView sendCode, TextView signUpAgreementTips,
      TextView signUpTips, TextView textArea, TitleBar titleBar, TextView userRegistrationAgreement,
      TextView welcomeRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSwitch = accountSwitch;
    this.accountView = accountView;
    this.btnOperation = btnOperation;
    this.editAccount = editAccount;
    this.editVerificationCode = editVerificationCode;
    this.sendCode = sendCode;
    this.signUpAgreementTips = signUpAgreementTips;
    this.signUpTips = signUpTips;
    this.textArea = textArea;
    this.titleBar = titleBar;
    this.userRegistrationAgreement = userRegistrationAgreement;
    this.welcomeRegister = welcomeRegister;
  }

  public abstract void setArea(AreaVo area);

  public AreaVo getArea() {
    return mArea;
  }

  public abstract void setEmail(Boolean email);

  public Boolean getEmail() {
    return mEmail;
  }

  public abstract void setSignUp(Boolean signUp);

  public Boolean getSignUp() {
    return mSignUp;
  }

  public abstract void setClick(View.OnClickListener click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  public static FragmentAccountCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed here; a view given to bind must come from that same layout.
    return ViewDataBinding.<FragmentAccountCodeBinding>inflateInternal(inflater, R.layout.fragment_account_code, root, attachToRoot, component);
  }

  public static FragmentAccountCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountCodeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentAccountCodeBinding>inflateInternal(inflater, R.layout.fragment_account_code, null, false, component);
  }

  public static FragmentAccountCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountCodeBinding bind(View view, Object component) {
    return (FragmentAccountCodeBinding)bind(component, view, R.layout.fragment_account_code);
  }
}
