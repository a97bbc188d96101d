/*
 * Binds one device entry to a row whose checkbox shows the device's nickname, carries the device
 * as its tag and takes a shared click listener. setDevice and setClick store the value, set one
 * dirty bit and request a rebind. executeBindings later copies and clears those bits under the
 * lock and rewrites only the views whose bits were set. The device is also observed as local field
 * 0, so a whole-object change notification from it marks the device bit again.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class ItemGroupAddDeviceBindingImpl extends ItemGroupAddDeviceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image view is found by id, in slot 2. Slots 0 and 1, the root and the checkbox,
        // are located by mapBindings through their layout tags, which is why the constructor asks
        // for 3 slots and then clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_device, 2);
    }

    public ItemGroupAddDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGroupAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects, and the device, registered at field 0 in
        // setDevice, is the only one.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.checkDevice.setTag(null);
        this.deviceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet it lies in both masks 0x5 and 0x6 tested by
                // executeBindings, so a full invalidation rewrites the text, tag and listener even
                // though no variable changed.
                mDirtyFlags = 0x4L;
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
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.device == variableId) {
            setDevice((com.dalnevik.scentlife.bean.device.DeviceVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.dalnevik.scentlife.bean.device.DeviceVo Device) {
        // Moves observation at field 0 from the previous device to this one, so events from a
        // replaced device stop marking this binding dirty.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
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
        // Only BR._all notifications mark the device dirty; a notification for a single property
        // id returns false and causes no rebind.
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
        synchronized(this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // fresh bits for the next pass instead of having them wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceNickname = null;
        android.view.View.OnClickListener click = mClick;
        com.dalnevik.scentlife.bean.device.DeviceVo device = mDevice;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null device the nickname stays null, so the checkbox text is cleared and
                // its tag becomes null.
                if (device != null) {
                    // read device.nickname
                    deviceNickname = device.getNickname();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkDevice, deviceNickname);
            this.checkDevice.setTag(device);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.checkDevice.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
