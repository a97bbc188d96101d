/*
 * Gives typed access to the views of the fragment_add_wifi layout plus two bindable variables, a
 * click listener and a Boolean password flag. Instances come from the static inflate or bind
 * methods, which hand the layout id to the data binding library and cast the result. The setters
 * are abstract and left to a subclass. The getters return the protected fields those setters
 * write, and these stay null until first set.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

public abstract class FragmentAddWifiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNetwork;

  @NonNull
  public final CheckBox checkExamine;

  @NonNull
  public final TextView currentNetwork;

  @NonNull
  public final TextView distributionNetwork;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final TextView oneDistributionNetworkTips;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the listener the subclass was last given; the subclass attaches it to the network button
   * and the check box.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected Boolean mPassword;

  /**
   * Keeps the views the subclass has already located; all seven are final and marked non-null.
   */
  protected FragmentAddWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNetwork, CheckBox checkExamine, TextView currentNetwork,
      TextView distributionNetwork, EditText editPassword, TextView oneDistributionNetworkTips,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNetwork = btnNetwork;
    this.checkExamine = checkExamine;
    this.currentNetwork = currentNetwork;
    this.distributionNetwork = distributionNetwork;
    this.editPassword = editPassword;
    this.oneDistributionNetworkTips = oneDistributionNetworkTips;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setPassword(@Nullable Boolean Password);

  @Nullable
  public Boolean getPassword() {
    return mPassword;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWifiBinding>inflateInternal(inflater, R.layout.fragment_add_wifi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddWifiBinding>inflateInternal(inflater, R.layout.fragment_add_wifi, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating one.
   */
  @NonNull
  public static FragmentAddWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form that takes an explicit component; the cast relies on the view coming from
   * fragment_add_wifi.
   */
  @Deprecated
  @NonNull
  public static FragmentAddWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddWifiBinding)bind(component, view, R.layout.fragment_add_wifi);
  }
}
