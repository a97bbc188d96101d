/*
 * Binds layout_title_bar: a FrameLayout root holding three text views, text_other, text_return and
 * text_title. inflate inflates detached, attaches with addView when asked and delegates to bind,
 * which resolves each child by ID before building the holder of final fields.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.scentlife.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textReturn;

  @NonNull
  public final TextView textTitle;

  private LayoutTitleBarBinding(@NonNull FrameLayout rootView, @NonNull TextView textOther,
      @NonNull TextView textReturn, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textOther = textOther;
    this.textReturn = textReturn;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order text_other, text_return, text_title, and id is updated before each
    // one, so the thrown NullPointerException names the first absent view, e.g. text_return when
    // only text_other exists.
    missingId: {
      id = R.id.text_other;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.text_return;
      TextView textReturn = ViewBindings.findChildViewById(rootView, id);
      if (textReturn == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all three children were found.
      return new LayoutTitleBarBinding((FrameLayout) rootView, textOther, textReturn, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
