/*
 * Declares the views and bindable variables of the item_group_device row: two text views for the
 * group's name and number, a NoScrollRecyclerView, and group and click variables whose setters a
 * subclass supplies. The static inflate and bind methods create an instance either by inflating
 * that layout or by wrapping a view already inflated from it. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.dalnevik.scentlife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.weight.view.noscroll.NoScrollRecyclerView;

public abstract class ItemGroupDeviceBinding extends ViewDataBinding {
    /**
     * Holds whatever setGroup last stored, possibly null; getGroup returns it unchanged.
     */
    @Bindable
    protected GroupVo mGroup;
    @Bindable
    protected View.OnClickListener mClick;
    @NonNull
    public final NoScrollRecyclerView deviceRecycler;
        @NonNull
    public final TextView groupName;
        @NonNull
    public final TextView groupNumber;
    /**
     * _localFieldCount is the number of observable objects the subclass tracks; the view arguments
     * are kept as the public fields.
     */
    protected ItemGroupDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, NoScrollRecyclerView deviceRecycler
, TextView groupName
, TextView groupNumber
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceRecycler = deviceRecycler;
        this.groupName = groupName;
        this.groupNumber = groupNumber;
    }
    public abstract void setGroup(@Nullable GroupVo group);
    @Nullable
    public GroupVo getGroup() {
        return mGroup;
    }
    public abstract void setClick(@Nullable View.OnClickListener click);
    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
        @NonNull
    public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // inflateInternal inflates R.layout.item_group_device under root, attaching it only when
        // attachToRoot is true, and the binding it returns is cast to this type.
        return (ItemGroupDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_device, root, attachToRoot, _bindingComponent);
    }
        @NonNull
        public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater, Object _bindingComponent) {
        // Passes a null parent and false, so the row is inflated detached and without parent
        // layout params.
        return (ItemGroupDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_device, null, false, _bindingComponent);
    }
        @NonNull
        public static ItemGroupDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupDeviceBinding bind(@NonNull View view, Object _bindingComponent) {
        // The view must be the root of an item_group_device layout for the cast to this type to
        // hold.
        return (ItemGroupDeviceBinding) bind(_bindingComponent, view, R.layout.item_group_device);
    }


}
