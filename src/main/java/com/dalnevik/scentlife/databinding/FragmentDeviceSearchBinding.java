/*
 * Abstract base for the device-search layout binding. It keeps final references to the search
 * field, the result list, the search container, the swipe-refresh wrapper and two text views, and
 * holds one bindable click listener. setClick is left to the subclass, which stores into mClick so
 * getClick returns it. The inflate overloads create the fragment_device_search layout through
 * inflateInternal, and the bind overloads wrap a view already inflated from it. The overloads with
 * no component argument use DataBindingUtil's default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.scentlife.R;

public abstract class FragmentDeviceSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textReturn;

  /**
   * Null until the subclass's setClick stores a listener.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive already cast and are only stored. The implementation passes 0 for
   * _localFieldCount because it observes no objects.
   */
  protected FragmentDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, RecyclerView recyclerView, LinearLayout searchView,
      VerticalSwipeRefreshLayout swipeRefresh, TextView textOther, TextView textReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.textOther = textOther;
    this.textReturn = textReturn;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<FragmentDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_device_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root view detached for the caller to
    // place.
    return ViewDataBinding.<FragmentDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_device_search, null, false, component);
  }

  public static FragmentDeviceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind result for this layout id is cast to this type, so the view must come from
    // fragment_device_search.
    return (FragmentDeviceSearchBinding)bind(component, view, R.layout.fragment_device_search);
  }
}
