/*
 * Declares the views and bindable variables of the item_main_device row. The views are an avatar,
 * a name, a status line, an edit icon, two timer text views and the row layout itself. Device,
 * select and click are the variables, and a subclass implements their setters. The getters return
 * what the setters last stored. The static inflate and bind methods create an instance from
 * R.layout.item_main_device, and the overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;

public abstract class ItemMainDeviceBinding extends ViewDataBinding {
    @Bindable
    protected DeviceVo mDevice;
    /**
     * A boxed Boolean, so it may be null; the concrete binding unboxes null as false.
     */
    @Bindable
    protected Boolean mSelect;
    /**
     * The concrete binding puts this one listener on both the row and the edit icon.
     */
    @Bindable
    protected View.OnClickListener mClick;
    @NonNull
    public final ImageView deviceAvatar;
        @NonNull
    public final TextView deviceName;
        @NonNull
    public final TextView deviceStatus;
        @NonNull
    public final ConstraintLayout deviceView;
        @NonNull
    public final ImageView imageEdit;
        @NonNull
    public final TextView timerRun;
        @NonNull
    public final TextView timerTime;
    /**
     * The seven views arrive in this order and are stored in the public fields; _localFieldCount
     * is the number of observed objects the subclass keeps.
     */
    protected ItemMainDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deviceAvatar
, TextView deviceName
, TextView deviceStatus
, ConstraintLayout deviceView
, ImageView imageEdit
, TextView timerRun
, TextView timerTime
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceAvatar = deviceAvatar;
        this.deviceName = deviceName;
        this.deviceStatus = deviceStatus;
        this.deviceView = deviceView;
        this.imageEdit = imageEdit;
        this.timerRun = timerRun;
        this.timerTime = timerTime;
    }
    public abstract void setDevice(@Nullable DeviceVo device);
    @Nullable
    public DeviceVo getDevice() {
        return mDevice;
    }
    /**
     * Abstract so that the implementation can mark the select bit dirty and schedule a rebind as
     * well as storing the value.
     */
    public abstract void setSelect(@Nullable Boolean select);
    @Nullable
    public Boolean getSelect() {
        return mSelect;
    }
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
        @NonNull
    public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Inflates the layout under root, attaching it only when attachToRoot is true.
        return (ItemMainDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_device, root, attachToRoot, _bindingComponent);
    }
        @NonNull
        public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // A null parent and false return the row detached.
        return (ItemMainDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main_device, null, false, _bindingComponent);
    }
        @NonNull
        public static ItemMainDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainDeviceBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must be the root of an item_main_device layout for the cast to hold.
        return (ItemMainDeviceBinding) bind(_bindingComponent, view, R.layout.item_main_device);
    }


}
