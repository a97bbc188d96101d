/*
 * Typed view holder for the item_me layout that exposes its title and number text views and
 * declares no bindable variables. inflate builds a new view tree from the layout, optionally under
 * a parent, and bind wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class ItemMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView meTitle;

  @NonNull
  public final TextView textNumber;

  protected ItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView meTitle, TextView textNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meTitle = meTitle;
    this.textNumber = textNumber;
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the view gets no parent layout parameters, so the
    // caller must set them when adding it.
    return ViewDataBinding.<ItemMeBinding>inflateInternal(inflater, R.layout.item_me, null, false, component);
  }

  public static ItemMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an item_me layout; the layout id selects which binding class the
    // library creates.
    return (ItemMeBinding)bind(component, view, R.layout.item_me);
  }
}
