/*
 * Gives typed access to the views of the fragment_personal_info layout and holds the click
 * listener and user that drive them. An instance comes from an inflate overload, which inflates
 * the layout, or from bind, which wraps a root that is already inflated; both go through the data
 * binding library, which supplies the concrete instance. Values go in through the abstract
 * setClick and setUser, whose implementation schedules the views to be refreshed. The getters read
 * back the same protected fields.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binding for R.layout.fragment_personal_info: the user's nickname and account with the account
 * actions.
 */
public abstract class FragmentPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountCancellation;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TitleBar titleBar;

  /**
   * One listener serves nickname, changePassword, accountCancellation and btnLogOut.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Its nickname and username are shown in nickname and account.
   */
  @Bindable
  protected UserVo mUser;

  /**
   * The views arrive already looked up. _localFieldCount goes to the base class, which sizes its
   * tracking of observable fields from it.
   */
  protected FragmentPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView accountCancellation, Button btnLogOut, TextView changePassword,
      TextView nickname, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountCancellation = accountCancellation;
    this.btnLogOut = btnLogOut;
    this.changePassword = changePassword;
    this.nickname = nickname;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns the last listener given to setClick, even before the views have been refreshed with
   * it.
   */
  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setUser(@Nullable UserVo user);

  @Nullable
  public UserVo getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which stays null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads still do the work, since the plain overloads forward here.
    return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalInfoBinding>inflateInternal(inflater, R.layout.fragment_personal_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_personal_info layout.
   */
  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonalInfoBinding)bind(component, view, R.layout.fragment_personal_info);
  }
}
