/*
 * Fills the BLE device row from a BleVo: the name goes into bleName, and "Mac:" plus the address
 * goes into an unnamed TextView. setBle and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears those bits, reads the device once and
 * writes both text views. The first bind is forced by invalidateAll in the constructor, so the row
 * is filled even if setBle is never called.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class ItemBleSearchDeviceBindingImpl extends ItemBleSearchDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only image_ble is found by id, into slot 3. The other slots are views the layout marks
        // for binding. The image is never written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_ble, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBleSearchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-slot array: 0 root ConstraintLayout,
        // 1 name text, 2 mac text, 3 image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBleSearchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Clearing the tags the library used to find bound views leaves the tag slot free for app
        // code.
        this.bleName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces all pending bits with the refresh bit 0x2, which
                // executeBindings handles through its 0x3 mask just as it handles a new ble.
                mDirtyFlags = 0x2L;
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
        // Other ids return false, so the caller can tell this layout does not hold them.
        if (BR.ble == variableId) {
            // A value that is not a BleVo throws ClassCastException here instead of returning
            // false.
            setBle((com.dalnevik.scentlife.ble.BleVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBle(@Nullable com.dalnevik.scentlife.ble.BleVo Ble) {
        this.mBle = Ble;
        synchronized(this) {
            // Uses the same lock as executeBindings, so a mark made during a binding pass is not
            // lost when the flags are cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ble);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and nothing can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setBle that arrives while the views are
        // being written sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.scentlife.ble.BleVo ble = mBle;
        java.lang.String macBleGetMac = null;
        java.lang.String mboundView2AndroidStringMac = null;
        java.lang.String bleGetBleName = null;

        // 0x3 covers bit 0x1 (ble changed) and bit 0x2 (full refresh), so either kind of change
        // recomputes both strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With ble null, both reads stay null: the name view is cleared and the mac view
                // shows "Mac:null", since Java string concatenation prints null. A device with mac
                // "AB" gives "Mac:AB".
                if (ble != null) {
                    // read ble.mac
                    macBleGetMac = ble.getMac();
                    // read ble.bleName
                    bleGetBleName = ble.getBleName();
                }


                // read "Mac:" + (ble.mac)
                mboundView2AndroidStringMac = "Mac:" + macBleGetMac;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bleName, bleGetBleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringMac);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ble
        flag 1 (0x2L): null
    flag mapping end*/
}
