/*
 * Fills the device-more screen from a DeviceVo and a click listener and keeps it in step as either
 * changes. setDevice sets dirty bit 0x1 and setClick sets 0x2, and each requests a rebind.
 * setDevice also registers the device in observed slot 0, so a whole-object change reported by it
 * travels through onFieldChange and onChangeDevice and sets 0x1 again. executeBindings takes and
 * clears the bits under the lock and reads the device's summer time, nickname, nid and message
 * flag once. It then writes listeners, check states, visibility and nickname text only for the
 * groups whose mask matches. invalidateAll sets 0x4, which matches both masks, so both groups are
 * refreshed.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

public class FragmentDeviceMoreBindingImpl extends FragmentDeviceMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.device_avatar, 8);
        sViewsWithIds.put(R.id.group_name, 9);
        // Views found by id take indices 7 to 10; the array size 11 passed to mapBindings covers
        // index 0 (the root) through 10.
        sViewsWithIds.put(R.id.message_push, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentDeviceMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed slot 0 for the DeviceVo used by setDevice
        // and onFieldChange.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TitleBar) bindings[7]
            );
        this.checkDaylight.setTag(null);
        this.checkMessagePush.setTag(null);
        this.daylight.setTag(null);
        this.deviceName.setTag(null);
        this.group.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 device mask and the 0x6 click mask, so a full
                // invalidate refreshes every bound view.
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
        // Dispatches by variable id. An id other than device or click leaves the views untouched
        // and returns false.
        if (BR.device == variableId) {
            setDevice((DeviceVo) variable);
        }
        else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable DeviceVo Device) {
        // Registering before storing links the new device to slot 0, so its change notifications
        // reach onFieldChange; whatever was registered in that slot before is replaced.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((DeviceVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(DeviceVo Device, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the device dirty. Returning true lets the
            // caller schedule a rebind; single-property notifications fall through and return
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceVo device = mDevice;
        View.OnClickListener click = mClick;
        // These defaults stand when device is null: no nickname, summer time 0 (unchecked), nid 0
        // (daylight views hidden) and message push unchecked.
        String deviceNick = null;
        int deviceSummerTime = 0;
        long deviceNid = 0;
        boolean deviceReceiveMsg = false;
        boolean summerTimeChecked = false;
        boolean hasNid = false;
        int daylightVisibility = 0;

        // The 0x5 mask accepts the device bit or the invalidate bit; a setClick alone (0x2) skips
        // this block entirely.
        if ((dirtyFlags & 0x5L) != 0) {

                // When device is null its getters are not called, so the defaults declared above
                // are what gets bound.
                if (device != null) {
                    // read device.summerTime
                    deviceSummerTime = device.getSummerTime();
                    // read device.nickname
                    deviceNick = device.getNickname();
                    // read device.nid
                    deviceNid = device.getNid();
                    // read device.receiveMsg
                    deviceReceiveMsg = device.isReceiveMsg();
                }


                // read device.summerTime == 1
                summerTimeChecked = deviceSummerTime == 1;
                // read device.nid > 0
                hasNid = deviceNid > 0x0L;
            // Records in the local copy which way nid > 0 went: 0x10 when true, 0x8 when false, as
            // in the mapping below. For example, nid 42 sets 0x10 and makes the daylight views
            // VISIBLE, while nid 0 sets 0x8 and makes them GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasNid) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the daylight option is only shown when the device has a nid
                daylightVisibility = hasNid ? View.VISIBLE : View.GONE;
        }
        // The 0x6 mask accepts the click bit or the invalidate bit; one listener serves both check
        // boxes and the name and group rows.
        if ((dirtyFlags & 0x6L) != 0) {

                this.checkDaylight.setOnClickListener(click);
                this.checkMessagePush.setOnClickListener(click);
                this.deviceName.setOnClickListener(click);
                this.group.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The adapter changes the checked state only when it differs from the current one;
                // summer time 1 checks the box and any other value unchecks it.
                CompoundButtonBindingAdapter.setChecked(this.checkDaylight, summerTimeChecked);
            // The daylight check box and its label share one visibility value, so they hide and
            // show together.
            this.checkDaylight.setVisibility(daylightVisibility);
                CompoundButtonBindingAdapter.setChecked(this.checkMessagePush, deviceReceiveMsg);
            this.daylight.setVisibility(daylightVisibility);
                // The adapter skips the update when the text is unchanged; a null nickname comes
                // from a null device or a device with no nickname.
                TextViewBindingAdapter.setText(this.nickname, deviceNick);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): click
        flag 2 (0x4L): null
        flag 3 (0x8L): device.nid > 0 is false
        flag 4 (0x10L): device.nid > 0 is true
    flag mapping end*/
}
