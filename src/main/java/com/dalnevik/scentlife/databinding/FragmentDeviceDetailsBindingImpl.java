/*
 * Turns the three variables of the device details binding into view updates through a dirty-bit
 * scheme. Each setter, and each field change reported by the observed DeviceVo, ORs a bit into
 * mDirtyFlags, and a rebind follows. executeBindings then takes and clears the bits, and writes
 * only the views whose mask overlaps them. The device is watched through local field slot 0, so a
 * change to its lock property refreshes the lock checkbox alone. The four stub bindings are
 * rebound at the end of each pass once their stubs are inflated.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;

/**
 * Dirty bits: 0x1 is the device, 0x2 is ble, 0x4 is click, 0x8 is device field lock, and 0x10 means
 * invalidate all. Higher bits only record which branch a condition took.
 */
public class FragmentDeviceDetailsBindingImpl extends FragmentDeviceDetailsBinding  {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that the pass never writes to slots 12 to 21 of the bindings array.
        // The lower slots are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 12);
        sViewsWithIds.put(R.id.channel_stub, 13);
        sViewsWithIds.put(R.id.air_pound_stub, 14);
        sViewsWithIds.put(R.id.detection_stub, 15);
        sViewsWithIds.put(R.id.calculation_stub, 16);
        sViewsWithIds.put(R.id.running_state, 17);
        sViewsWithIds.put(R.id.fan, 18);
        sViewsWithIds.put(R.id.device_lock, 19);
        sViewsWithIds.put(R.id.mode, 20);
        sViewsWithIds.put(R.id.device_address, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one past the highest slot (21) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by the device at slot 0. The array
        // indexes are slots, not argument positions, so titleBar is slot 1 and workMode is slot 7,
        // and the argument order must match the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[14])
            , (android.widget.TextView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[16])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (com.dalnevik.scentlife.weight.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Lookup tags are cleared, so getTag returns null until the pass sets one.
        // checkAmbientLight alone gets a fixed string tag that no pass rewrites.
        this.accessDistributionNetwork.setTag(null);
        this.addressContent.setTag(null);
        this.addressView.setTag(null);
        // Linking each stub proxy to this binding lets a stub inflated later attach its own
        // binding to this one.
        this.airPoundStub.setContainingBinding(this);
        this.ambientLight.setTag(null);
        this.calculationStub.setContainingBinding(this);
        this.channelStub.setContainingBinding(this);
        this.checkAmbientLight.setTag("light_mode_set");
        this.checkDeviceLock.setTag(null);
        this.checkFan.setTag(null);
        this.checkRunningState.setTag(null);
        this.detectionStub.setContainingBinding(this);
        this.disconnect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.workMode.setTag(null);
        // Tags the root so this binding can be found again from its view.
        setRootTag(root);
        // Replaces the all-ones starting value with 0x10, so the first pass writes every view even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask in executeBindings
                // and so covers whatever bits were already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including 0x8 from a lock change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones passed to notifyPropertyChanged. Any other id returns false and
        // changes nothing.
        if (BR.device == variableId) {
            setDevice((DeviceVo) variable);
        }
        else if (BR.ble == variableId) {
            setBle((Boolean) variable);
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
    public void setDevice(@Nullable DeviceVo Device) {
        // Moves the slot 0 observer from the previous device to the new one, so field changes on
        // the old object stop reaching this binding. Passing null only drops the observer.
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding itself. requestRebind then
        // schedules the pass, where bit 0x1 rereads every device property.
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setBle(@Nullable Boolean Ble) {
        // ble is not observed, so only this setter refreshes the disconnect view, and its bit 0x2
        // runs only the 0x12 blocks.
        this.mBle = Ble;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ble);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // Bit 0x4 reaches only the 0x14 block. For example, setClick(null) clears the listener on
        // all eight clickable views without touching any text.
        this.mClick = Click;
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
                return onChangeDevice((DeviceVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDevice(DeviceVo Device, int fieldId) {
        // Field id 0 means the whole device changed, which refreshes every device-driven view.
        // BR.lock sets only 0x8, which matches just the lock mask 0x19. Any other id returns false,
        // and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.lock) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs while views are being
        // written leaves its bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a single pass works from one set of values
        // even if a setter replaces them partway through.
        com.dalnevik.scentlife.bean.device.DeviceVo device = mDevice;
        java.lang.Boolean ble = mBle;
        android.view.View.OnClickListener click = mClick;
        // These defaults apply when a block is skipped or device is null. A null device gives
        // unchecked boxes, the close string, GONE visibility, and the tags open_fans, on and
        // screen_lock.
        boolean deviceWithLight = false;
        boolean isLight = false;
        boolean deviceFan = false;
        boolean deviceSwitch = false;
        boolean isLock = false;
        boolean bleUnboxed = false;
        java.lang.String deviceNickname = null;
        java.lang.String deviceAddress = null;
        java.lang.String checkAmbientLightText = null;
        java.lang.String checkFanTag = null;
        java.lang.String checkFanText = null;
        java.lang.String checkRunningStateTag = null;
        java.lang.String checkRunningStateText = null;
        java.lang.String checkDeviceLockTag = null;
        java.lang.String checkDeviceLockText = null;
        int deviceWithLightVisibility = 0;
        int bleVisibility = 0;

        // 0x19 combines device, lock field and all, so a setDevice call (0x1) also passes it and
        // rereads the lock.
        if ((dirtyFlags & 0x19L) != 0) {
            // Non-lock properties are read only under 0x11. A lock-only change (0x8) skips this
            // block, and the view writes that use these locals are skipped as well.
            if ((dirtyFlags & 0x11L) != 0) {
                if (device != null) {
                    // read device.withLight
                    deviceWithLight = device.isWithLight();
                    // read device.Light
                    isLight = device.isLight();
                    // read device.getNickname()
                    deviceNickname = device.getNickname();
                    // read device.Fan
                    deviceFan = device.isFan();
                    // read device.getAddress()
                    deviceAddress = device.getAddress();
                    // read device.Switch
                    deviceSwitch = device.isSwitch();
                }
                // The branch bits from 0x20 upward only record which way each condition went, and
                // no later test reads them.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (deviceWithLight) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (isLight) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (deviceFan) {
                            dirtyFlags |= 0x40100L;
                    }
                    else {
                            dirtyFlags |= 0x20080L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (deviceSwitch) {
                            dirtyFlags |= 0x10400L;
                    }
                    else {
                            dirtyFlags |= 0x8200L;
                    }
                }
                // read device.withLight ? View.VISIBLE : View.GONE
                deviceWithLightVisibility = deviceWithLight ? android.view.View.VISIBLE : android.view.View.GONE;
                // Each text names the current state with R.string.open or R.string.close, while
                // the fan, switch and lock tags name the opposite state. For example, fan on gives
                // the open text and the tag close_fans.
                checkAmbientLightText = isLight ? this.checkAmbientLight.getResources().getString(R.string.open) : this.checkAmbientLight.getResources().getString(R.string.close);
                checkFanText = deviceFan ? this.checkFan.getResources().getString(R.string.open) : this.checkFan.getResources().getString(R.string.close);
                checkFanTag = deviceFan ? "close_fans" : "open_fans";
                checkRunningStateText = deviceSwitch ? this.checkRunningState.getResources().getString(R.string.open) : this.checkRunningState.getResources().getString(R.string.close);
                // deviceSwitch true gives the tag off, and false gives on.
                checkRunningStateTag = deviceSwitch ? "off" : "on";
            }
                // Lock is read under the wider 0x19 mask, so a lock field change refreshes only the
                // lock views without re-reading the other device properties.
                if (device != null) {
                    // read device.Lock
                    isLock = device.isLock();
                }
            if ((dirtyFlags & 0x19L) != 0) {
                if (isLock) {
                        dirtyFlags |= 0x500000L;
                }
                else {
                        dirtyFlags |= 0x280000L;
                }
            }
                // Follows the same inverse rule as the fan: lock true gives screen_unlock, and
                // false gives screen_lock.
                checkDeviceLockTag = isLock ? "screen_unlock" : "screen_lock";
                checkDeviceLockText = isLock ? this.checkDeviceLock.getResources().getString(R.string.open) : this.checkDeviceLock.getResources().getString(R.string.close);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset ble leaves disconnect
                // GONE.
                bleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ble);
            if ((dirtyFlags & 0x12L) != 0) {
                if (bleUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read (Ble) ? View.VISIBLE : View.GONE
                bleVisibility = bleUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // One listener serves all eight views, and it receives the clicked View, which is how
            // it can tell them apart.
            this.accessDistributionNetwork.setOnClickListener(click);
            this.addressView.setOnClickListener(click);
            this.checkAmbientLight.setOnClickListener(click);
            this.checkDeviceLock.setOnClickListener(click);
            this.checkFan.setOnClickListener(click);
            this.checkRunningState.setOnClickListener(click);
            this.disconnect.setOnClickListener(click);
            this.workMode.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs under the same 0x11 mask that computed these locals, so a lock-only pass leaves
            // these views as they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressContent, deviceAddress);
            this.ambientLight.setVisibility(deviceWithLightVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkAmbientLight, isLight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkAmbientLight, checkAmbientLightText);
            this.checkAmbientLight.setVisibility(deviceWithLightVisibility);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkFan, deviceFan);
            this.checkFan.setTag(checkFanTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkFan, checkFanText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkRunningState, deviceSwitch);
            this.checkRunningState.setTag(checkRunningStateTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkRunningState, checkRunningStateText);
            com.dalnevik.scentlife.utils.BindingAdapters.setTitleText(this.titleBar, deviceNickname);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The lock views update under the wider mask, so both setDevice and a lock field
            // change reach them.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkDeviceLock, isLock);
            this.checkDeviceLock.setTag(checkDeviceLockTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkDeviceLock, checkDeviceLockText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.disconnect.setVisibility(bleVisibility);
        }
        // Each stub binding that exists after inflation is rebound in this same pass, keeping
        // nested views in step with the parent.
        if (this.airPoundStub.getBinding() != null) {
            executeBindingsOn(this.airPoundStub.getBinding());
        }
        if (this.calculationStub.getBinding() != null) {
            executeBindingsOn(this.calculationStub.getBinding());
        }
        if (this.channelStub.getBinding() != null) {
            executeBindingsOn(this.channelStub.getBinding());
        }
        if (this.detectionStub.getBinding() != null) {
            executeBindingsOn(this.detectionStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
