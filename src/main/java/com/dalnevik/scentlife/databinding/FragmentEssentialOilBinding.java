/*
 * Abstract base for the essential-oil layout binding. It keeps final references to the save
 * button, the oil edit field, the tips text and the title bar, and holds one bindable click
 * listener. The subclass implements setClick and stores into mClick, which getClick returns. The
 * inflate overloads build the fragment_essential_oil layout through inflateInternal, and the bind
 * overloads wrap an already inflated view of it. The overloads that take no component use
 * DataBindingUtil's default.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentEssentialOilBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editOil;

  @NonNull
  public final TextView oilTips;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until the subclass's setClick stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Only stores the views it is given. The implementation passes 0 for _localFieldCount because no
   * object is observed.
   */
  protected FragmentEssentialOilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText editOil, TextView oilTips, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.editOil = editOil;
    this.oilTips = oilTips;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEssentialOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEssentialOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentEssentialOilBinding>inflateInternal(inflater, R.layout.fragment_essential_oil, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEssentialOilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEssentialOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the returned root view detached.
    return ViewDataBinding.<FragmentEssentialOilBinding>inflateInternal(inflater, R.layout.fragment_essential_oil, null, false, component);
  }

  public static FragmentEssentialOilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssentialOilBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind result for this layout id is cast to this type, so the view must come from
    // fragment_essential_oil.
    return (FragmentEssentialOilBinding)bind(component, view, R.layout.fragment_essential_oil);
  }
}
