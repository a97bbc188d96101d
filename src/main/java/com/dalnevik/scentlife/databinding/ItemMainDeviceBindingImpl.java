/*
 * Binds a device, a select flag and a click listener to a device row. The name shows the nickname,
 * and the status line joins an online or offline string with the MAC, coloured by the online
 * state. A text view hides when the sort weight is 0, and the edit icon hides while select is
 * true. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock and recomputes only the view groups
 * they cover. The device is observed as local field 0, so its whole-object change notifications
 * count as device changes.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class ItemMainDeviceBindingImpl extends ItemMainDeviceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The avatar and the two timer views are found by id in slots 5 to 7 and are never written
        // by executeBindings. Slots 0 to 4 come from layout tags, for 8 slots in all.
        sViewsWithIds.put(R.id.device_avatar, 5);
        sViewsWithIds.put(R.id.timer_time, 6);
        sViewsWithIds.put(R.id.timer_run, 7);
    }
    /**
     * The text view in slot 2, shown or hidden according to the device's sort weight.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMainDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMainDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.deviceName.setTag(null);
        this.deviceStatus.setTag(null);
        this.deviceView.setTag(null);
        this.imageEdit.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xb, 0x9, 0xa, 0xc), so a full
                // invalidation recomputes and writes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.dalnevik.scentlife.bean.device.DeviceVo) variable);
        }
        else if (BR.select == variableId) {
            // A null value is accepted and later unboxed as false; a value of any other type fails
            // the cast with ClassCastException.
            setSelect((java.lang.Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.dalnevik.scentlife.bean.device.DeviceVo Device) {
        // Switches observation at field 0 to the new device, so a replaced device no longer marks
        // this binding dirty.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setSelect(@Nullable java.lang.Boolean select) {
        this.mSelect = select;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.select);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((com.dalnevik.scentlife.bean.device.DeviceVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(com.dalnevik.scentlife.bean.device.DeviceVo Device, int fieldId) {
        // Only BR._all notifications count; a notification for a single property id returns false
        // and leaves the row as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter that runs during this pass from
        // losing its bit, which is then handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null device produces: online false, mac and nickname null,
        // sort weight 0.
        int deviceSortWeight = 0;
        java.lang.String deviceStatusAndroidStringOffline = null;
        java.lang.String deviceMac = null;
        com.dalnevik.scentlife.bean.device.DeviceVo device = mDevice;
        java.lang.String deviceNickname = null;
        boolean deviceSortWeightInt0 = false;
        int deviceSortWeightInt0ViewGONEViewVISIBLE = 0;
        boolean deviceOnline = false;
        int deviceStatusAndroidColorEditHintDeviceStatusAndroidColorMainColor = 0;
        java.lang.Boolean select = mSelect;
        boolean safeUnboxSelect = false;
        android.view.View.OnClickListener click = mClick;
        java.lang.String deviceStatusText = null;
        int selectViewGONEViewVISIBLE = 0;

        // 0xb is the union of device (0x1), select (0x2) and the full-invalidation bit (0x8), so a
        // change to click alone skips all computation here.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {



                    if (device != null) {
                        // read device.online
                        deviceOnline = device.isOnline();
                        // read device.mac
                        deviceMac = device.getMac();
                        // read device.nickname
                        deviceNickname = device.getNickname();
                        // read device.sortWeight
                        deviceSortWeight = device.getSortWeight();
                    }
                // Records in the local copy which side of the online condition was taken, as the
                // flag map lists for bits 0x10, 0x20, 0x400 and 0x800.
                if((dirtyFlags & 0x9L) != 0) {
                    if(deviceOnline) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read device.online ? @string/online : @string/offline
                deviceStatusAndroidStringOffline = deviceOnline ? deviceStatus.getResources().getString(R.string.online) : deviceStatus.getResources().getString(R.string.offline);
                // read device.online ? @color/main_color : @color/edit_hint
                deviceStatusAndroidColorEditHintDeviceStatusAndroidColorMainColor = getColorFromResource(deviceStatus, deviceOnline ? R.color.main_color : R.color.edit_hint);

                    // read device.sortWeight == 0
                    deviceSortWeightInt0 = deviceSortWeight == 0;
                // A sort weight of 0, as with a null device, selects View.GONE for the slot 2 text
                // view, and any other value, negatives included, makes it VISIBLE.
                if((dirtyFlags & 0x9L) != 0) {
                    if(deviceSortWeightInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read device.sortWeight == 0 ? View.GONE : View.VISIBLE
                    deviceSortWeightInt0ViewGONEViewVISIBLE = deviceSortWeightInt0 ? View.GONE : View.VISIBLE;
                    // read "[" + status + "]MAC:" + device.mac
                    deviceStatusText = "[" + deviceStatusAndroidStringOffline + "]MAC:" + deviceMac;
            }
            // 0xa means select or full invalidation. safeUnbox turns a null select into false, so
            // null keeps the edit icon VISIBLE and only true hides it.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read safeUnbox(select)
                    safeUnboxSelect = androidx.databinding.ViewDataBinding.safeUnbox(select);
                if((dirtyFlags & 0xaL) != 0) {
                    if(safeUnboxSelect) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read select ? View.GONE : View.VISIBLE
                    selectViewGONEViewVISIBLE = safeUnboxSelect ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.imageEdit.setVisibility(selectViewGONEViewVISIBLE);
        }
        // 0xc means click or full invalidation. The same listener goes on the whole row and on the
        // edit icon, and onClick receives the tapped view, which tells the two apart.
        if ((dirtyFlags & 0xcL) != 0) {

            this.deviceView.setOnClickListener(click);
            this.imageEdit.setOnClickListener(click);
        }
        // Name, status text, status colour and the slot 2 visibility all derive from the device,
        // so they are written together when the device bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceNickname);
            // Example: an online device with MAC AA:BB gives "[" + the online string +
            // "]MAC:AA:BB". A null device gives "[" + the offline string + "]MAC:null", since Java
            // string concatenation renders a null reference as "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceStatus, deviceStatusText);
            // The colour was resolved through deviceStatus's resources: main_color when online,
            // and edit_hint otherwise, including for a null device.
            this.deviceStatus.setTextColor(deviceStatusAndroidColorEditHintDeviceStatusAndroidColorMainColor);
            this.mboundView2.setVisibility(deviceSortWeightInt0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): select
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flags 4, 5, 10, 11 (0x10L, 0x20L, 0x400L, 0x800L): device.online
        flags 6, 7 (0x40L, 0x80L): device.sortWeight == 0
        flags 8, 9 (0x100L, 0x200L): select
    flag mapping end*/
}
