/*
 * Gives typed access to layout_device_air_pound_view, whose root is a RadioGroup holding two radio
 * buttons. inflate inflates without attaching, adds the root to the parent on request, then hands
 * it to bind, which looks up each child by ID and fails fast with the name of the first one it
 * cannot find.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnevik.scentlife.R;

public final class LayoutDeviceAirPoundViewBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * Holds the same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final RadioGroup radioAirPound;

  @NonNull
  public final RadioButton radioM1;

  @NonNull
  public final RadioButton radioM2;

  private LayoutDeviceAirPoundViewBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup radioAirPound, @NonNull RadioButton radioM1,
      @NonNull RadioButton radioM2) {
    this.rootView = rootView;
    this.radioAirPound = radioAirPound;
    this.radioM1 = radioM1;
    this.radioM2 = radioM2;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceAirPoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceAirPoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView instead of by the inflater, so when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_device_air_pound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceAirPoundViewBinding bind(@NonNull View rootView) {
    RadioGroup radioAirPound = (RadioGroup) rootView;

    int id;
    // id is set before each lookup, so on break it names the missing view; radio_m1 is checked
    // before radio_m2, and a root that is not a RadioGroup fails with ClassCastException before
    // any lookup.
    missingId: {
      id = R.id.radio_m1;
      RadioButton radioM1 = ViewBindings.findChildViewById(rootView, id);
      if (radioM1 == null) {
        break missingId;
      }

      id = R.id.radio_m2;
      RadioButton radioM2 = ViewBindings.findChildViewById(rootView, id);
      if (radioM2 == null) {
        break missingId;
      }

      return new LayoutDeviceAirPoundViewBinding((RadioGroup) rootView, radioAirPound, radioM1,
          radioM2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
