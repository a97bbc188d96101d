/*
 * Declares the typed views of the QR code share popup and its click-listener variable. It also
 * offers static factories that either inflate that layout or bind an already inflated root. Each
 * inflate and bind overload ends up with either the default component or a given one. The subclass
 * fills the view fields in its constructor and applies mClick to the close icon when bindings run.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

/**
 * Binding for R.layout.popup_qr_code_share: a title, the QR code image, tips and a close icon.
 */
public abstract class PopupQrCodeShareBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once, by the constructor, from the views the subclass
   * found in the layout.
   */
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageQrCode;

  @NonNull
  public final TextView shareTips;

  @NonNull
  public final TextView shareTitle;

  /**
   * Set on imageClose.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected PopupQrCodeShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageClose, ImageView imageQrCode, TextView shareTips, TextView shareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClose = imageClose;
    this.imageQrCode = imageQrCode;
    this.shareTips = shareTips;
    this.shareTitle = shareTitle;
  }

  /**
   * Abstract so the implementation can also mark its dirty flag and request a rebind when the
   * listener is stored.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the listener last passed to setClick, or null before any call.
    return mClick;
  }

  @NonNull
  public static PopupQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the app-wide component, which is null when none
    // is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<PopupQrCodeShareBinding>inflateInternal(inflater, R.layout.popup_qr_code_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopupQrCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is neither attached nor laid out against a container.
    return ViewDataBinding.<PopupQrCodeShareBinding>inflateInternal(inflater, R.layout.popup_qr_code_share, null, false, component);
  }

  /**
   * The view must be the root of an inflated popup_qr_code_share layout.
   */
  @NonNull
  public static PopupQrCodeShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupQrCodeShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (PopupQrCodeShareBinding)bind(component, view, R.layout.popup_qr_code_share);
  }
}
