/*
 * Gives typed access to the views of the fragment_main_me layout and holds the two values that
 * drive them, a click listener and a user. An instance comes from an inflate overload, which
 * inflates the layout, or from bind, which wraps a root that is already inflated; both go through
 * the data binding library, which supplies the concrete instance. Values go in through the
 * abstract setClick and setUser, whose implementation also schedules the views to be refreshed.
 * The getters read back the same protected fields.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.UserVo;

/**
 * Binding for R.layout.fragment_main_me: the signed-in user above the list of "me" rows.
 */
public abstract class FragmentMainMeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout personalInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickname;

  /**
   * Set on personalInfo.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Its nickname and username are shown in userNickname and userName.
   */
  @Bindable
  protected UserVo mUser;

  /**
   * The views arrive already looked up. _localFieldCount goes to the base class, which sizes its
   * tracking of observable fields from it.
   */
  protected FragmentMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout personalInfo, RecyclerView recyclerView, ImageView userAvatar,
      TextView userName, TextView userNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalInfo = personalInfo;
    this.recyclerView = recyclerView;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userNickname = userNickname;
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
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which stays null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads are still the ones that do the work, since the plain overloads
    // forward here.
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container, and
    // the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_main_me layout.
   */
  @NonNull
  public static FragmentMainMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainMeBinding)bind(component, view, R.layout.fragment_main_me);
  }
}
