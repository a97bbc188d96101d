/*
 * Declares the typed view holder for the fragment_guide_pages layout. It exposes fifteen views as
 * final fields: image views, three FrameLayout containers and a ConstraintLayout. It also declares
 * two bindable variables, a nullable Integer guide and a click listener. The static inflate
 * overloads all route to ViewDataBinding.inflateInternal with this layout id, and the default
 * binding component fills in when none is passed. The bind overloads wrap a view that is already
 * inflated. Subclasses must implement setGuide and setClick to store each value and schedule the
 * rebind that applies it to the views.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;

public abstract class FragmentGuidePagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bleBead;

  @NonNull
  public final FrameLayout bleView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView deviceBle;

  @NonNull
  public final ImageView deviceSim;

  @NonNull
  public final ImageView deviceWifi;

  @NonNull
  public final FrameLayout fourView;

  @NonNull
  public final ImageView guideBleArrow;

  @NonNull
  public final ImageView guideNext;

  @NonNull
  public final ImageView image4gRound;

  @NonNull
  public final ImageView imageBleRound;

  @NonNull
  public final ImageView imageWifiRound;

  @NonNull
  public final ImageView simBead;

  @NonNull
  public final ImageView wifiBead;

  @NonNull
  public final FrameLayout wifiView;

  /**
   * A boxed Integer, so it can be null until setGuide is called; getGuide returns whatever was
   * last stored.
   */
  @Bindable
  protected Integer mGuide;

  /**
   * Last listener passed to setClick, or null; getClick only returns it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Parameters follow the alphabetical order of the fields; a subclass supplies each view from the
   * slot that mapping assigned to it.
   */
  protected FragmentGuidePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bleBead, FrameLayout bleView, ConstraintLayout constraintLayout,
      ImageView deviceBle, ImageView deviceSim, ImageView deviceWifi, FrameLayout fourView,
      ImageView guideBleArrow, ImageView guideNext, ImageView image4gRound, ImageView imageBleRound,
      ImageView imageWifiRound, ImageView simBead, ImageView wifiBead, FrameLayout wifiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleBead = bleBead;
    this.bleView = bleView;
    this.constraintLayout = constraintLayout;
    this.deviceBle = deviceBle;
    this.deviceSim = deviceSim;
    this.deviceWifi = deviceWifi;
    this.fourView = fourView;
    this.guideBleArrow = guideBleArrow;
    this.guideNext = guideNext;
    this.image4gRound = image4gRound;
    this.imageBleRound = imageBleRound;
    this.imageWifiRound = imageWifiRound;
    this.simBead = simBead;
    this.wifiBead = wifiBead;
    this.wifiView = wifiView;
  }

  /**
   * Implementations must store the value and request a rebind; views reflect it only after
   * bindings execute.
   */
  public abstract void setGuide(@Nullable Integer guide);

  @Nullable
  public Integer getGuide() {
    return mGuide;
  }

  public abstract void setClick(View.OnClickListener click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentGuidePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false produces a detached view.
    return ViewDataBinding.<FragmentGuidePagesBinding>inflateInternal(inflater, R.layout.fragment_guide_pages, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, so the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentGuidePagesBinding>inflateInternal(inflater, R.layout.fragment_guide_pages, null, false, component);
  }

  public static FragmentGuidePagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuidePagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_guide_pages; any other layout's binding
    // would not match this type.
    return (FragmentGuidePagesBinding)bind(component, view, R.layout.fragment_guide_pages);
  }
}
