/*
 * Declares the typed view holder for the fragment_google_map layout, whose only exposed view is
 * the title bar and which declares no bindable variables. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and the default binding component is
 * substituted when none is given. The bind overloads wrap a view that is already inflated.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentGoogleMapBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the view found for the title bar and keeps it in the final field; the super call
   * registers the root and the local field count.
   */
  protected FragmentGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the result stays detached.
    return ViewDataBinding.<FragmentGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_google_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, so the caller is responsible for adding the root view to a parent.
    return ViewDataBinding.<FragmentGoogleMapBinding>inflateInternal(inflater, R.layout.fragment_google_map, null, false, component);
  }

  public static FragmentGoogleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoogleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_google_map.
    return (FragmentGoogleMapBinding)bind(component, view, R.layout.fragment_google_map);
  }
}
