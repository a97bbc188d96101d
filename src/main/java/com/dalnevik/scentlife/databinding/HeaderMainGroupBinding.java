/*
 * Declares the binding for the header_main_group layout: two text views plus two bindable values,
 * a click listener and a GroupVo. Subclasses implement setClick and setGroup and so decide whether
 * a new value ever reaches the views, while the getters only return the stored field. The static
 * inflate and bind overloads route to ViewDataBinding with the header_main_group layout id,
 * substituting DataBindingUtil's default component when none is passed.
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
import com.dalnevik.scentlife.bean.group.GroupVo;

public abstract class HeaderMainGroupBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter stores a listener; getClick returns whatever is held.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected GroupVo mGroup;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNumber;

  protected HeaderMainGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupName, TextView groupNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupName = groupName;
    this.groupNumber = groupNumber;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns the stored field with no fallback, so it is null before setClick runs.
   */
  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setGroup(@Nullable GroupVo group);

  @Nullable
  public GroupVo getGroup() {
    return mGroup;
  }

  @NonNull
  public static HeaderMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only lends layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<HeaderMainGroupBinding>inflateInternal(inflater, R.layout.header_main_group, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderMainGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMainGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderMainGroupBinding>inflateInternal(inflater, R.layout.header_main_group, null, false, component);
  }

  @NonNull
  public static HeaderMainGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderMainGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderMainGroupBinding)bind(component, view, R.layout.header_main_group);
  }
}
