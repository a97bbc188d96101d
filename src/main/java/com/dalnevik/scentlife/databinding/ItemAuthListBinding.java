/*
 * Declares the binding for the item_auth_list layout: three text views and two bindable values, a
 * click listener and an AuthVo. Subclasses implement setClick and setAuth, and the getters return
 * the stored fields unchanged. Static inflate and bind overloads pass the item_auth_list layout id
 * to ViewDataBinding, substituting DataBindingUtil's default component when the caller gives none.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.auth.AuthVo;

public abstract class ItemAuthListBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorizeText;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView time;

  /**
   * Both bindable fields stay null until the subclass setters store a value, and the getters hand
   * back exactly that.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected AuthVo mAuth;

  /**
   * Views are kept in parameter order authorizeText, cancel, time; the subclass chooses which
   * mapped views it passes.
   */
  protected ItemAuthListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorizeText, TextView cancel, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizeText = authorizeText;
    this.cancel = cancel;
    this.time = time;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setAuth(@Nullable AuthVo auth);

  @Nullable
  public AuthVo getAuth() {
    return mAuth;
  }

  @NonNull
  public static ItemAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAuthListBinding>inflateInternal(inflater, R.layout.item_auth_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAuthListBinding>inflateInternal(inflater, R.layout.item_auth_list, null, false, component);
  }

  @NonNull
  public static ItemAuthListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAuthListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_auth_list view rather than inflating a new one.
    return (ItemAuthListBinding)bind(component, view, R.layout.item_auth_list);
  }
}
