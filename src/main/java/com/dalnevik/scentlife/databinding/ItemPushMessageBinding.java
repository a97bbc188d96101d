/*
 * Typed view holder for the item_push_message layout, exposing an image, two text views for
 * content and time, and a plain View named messageView. It declares no bindable variables, so
 * callers fill these views directly through the public fields. inflate creates the layout's view
 * tree, optionally inside a parent, and bind wraps an existing one. The overloads lacking a
 * component pass DataBindingUtil's default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class ItemPushMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTime;

  /**
   * Typed only as View, so code that needs a specific widget type must cast it.
   */
  @NonNull
  public final View messageView;

  protected ItemPushMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMessage, TextView messageContent, TextView messageTime, View messageView) {
    // The local field count passed up tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMessage = imageMessage;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
    this.messageView = messageView;
  }

  @NonNull
  public static ItemPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPushMessageBinding>inflateInternal(inflater, R.layout.item_push_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPushMessageBinding>inflateInternal(inflater, R.layout.item_push_message, null, false, component);
  }

  public static ItemPushMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPushMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, matching the base class bind signature, and casts the result to
    // this type.
    return (ItemPushMessageBinding)bind(component, view, R.layout.item_push_message);
  }
}
