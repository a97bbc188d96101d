/*
 * Binds layout_device_empty, a LinearLayout root with one text view, to_add. inflate inflates
 * detached, adds the root to the parent on request and passes it to bind, which resolves the child
 * by ID.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.scentlife.R;

public final class LayoutDeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toAdd;

  private LayoutDeviceEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView toAdd) {
    this.rootView = rootView;
    this.toAdd = toAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is added with addView.
    View root = inflater.inflate(R.layout.layout_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A missing to_add breaks out to the throw, which names the resource; the root is cast to
    // LinearLayout only after the lookup succeeds.
    missingId: {
      id = R.id.to_add;
      TextView toAdd = ViewBindings.findChildViewById(rootView, id);
      if (toAdd == null) {
        break missingId;
      }

      return new LayoutDeviceEmptyBinding((LinearLayout) rootView, toAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
