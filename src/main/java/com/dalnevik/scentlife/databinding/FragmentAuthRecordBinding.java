/*
 * Holds a typed reference to each view of the record layout: a title bar, a radio group with two
 * buttons, and a pager. It also offers the static ways to get a binding, either by inflating a new
 * view tree or by binding to an existing root. The short inflate and bind overloads pass the
 * default component from DataBindingUtil to their deprecated siblings, which then pass
 * R.layout.fragment_auth_record to the base class. Every view field is final and is set only in
 * the constructor, so a subclass must find all five views before it calls super.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binding for R.layout.fragment_auth_record: two tabs in a radio group above a pager. It has no
 * bindable variables.
 */
public abstract class FragmentAuthRecordBinding extends ViewDataBinding {
  /**
   * radioMe comes before radioMy in the constructor's argument list, so a subclass must pass the
   * views in that order, not in layout order.
   */
  @NonNull
  public final RadioButton radioMe;

  @NonNull
  public final RadioButton radioMy;

  @NonNull
  public final RadioGroup recordGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPage;

  /**
   * _localFieldCount is the number of observable fields a subclass watches. It goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentAuthRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioMe, RadioButton radioMy, RadioGroup recordGroup, TitleBar titleBar,
      ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioMe = radioMe;
    this.radioMy = radioMy;
    this.recordGroup = recordGroup;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }

  @NonNull
  public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated. When attachToRoot is false, root only supplies
    // layout params and the new tree is not added to it.
    return ViewDataBinding.<FragmentAuthRecordBinding>inflateInternal(inflater, R.layout.fragment_auth_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no container supplies layout params
    // to the root.
    return ViewDataBinding.<FragmentAuthRecordBinding>inflateInternal(inflater, R.layout.fragment_auth_record, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_auth_record layout.
   */
  @NonNull
  public static FragmentAuthRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the base bind returns this binding type for the given layout id.
    return (FragmentAuthRecordBinding)bind(component, view, R.layout.fragment_auth_record);
  }
}
