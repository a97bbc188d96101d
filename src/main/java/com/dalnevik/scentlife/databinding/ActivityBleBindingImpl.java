/*
 * Connects the activity_ble views to ActivityBleBinding and turns tips into the visibility of the
 * LinearLayout in slot 1. Each change sets a bit in mDirtyFlags under the object's lock and asks
 * for a rebind. executeBindings then takes and clears the bits and updates only what they cover.
 * Only the bar's visibility is ever written; the texts and the frame are handed over as found.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

/**
 * Shows the tips bar at slot 1 while tips is true. The two texts and the container are found by id.
 */
public class ActivityBleBindingImpl extends ActivityBleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 0 and 1, the two
        // LinearLayouts, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ble_tips, 2);
        sViewsWithIds.put(R.id.ble_operation, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityBleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues a first pass with the full-refresh bit, so the bar gets a visibility even if
        // setTips is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, since 0x2 already falls inside the 0x3 mask that
                // executeBindings tests for tips.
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
        if (BR.tips == variableId) {
            setTips((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTips(@Nullable Boolean Tips) {
        this.mTips = Tips;
        synchronized(this) {
            // OR keeps a pending full-refresh bit if one is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tips);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are touched means a setTips during the pass sets a new bit
            // and causes another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        Boolean tips = mTips;
        int tipsVisibility = 0;

        // Example: tips null or FALSE unboxes to false and the bar is GONE; TRUE makes it VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(tips) ? View.VISIBLE : View.GONE
                tipsVisibility = ViewDataBinding.safeUnbox(tips) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(tipsVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tips
        flag 1 (0x2L): null
    flag mapping end*/
}
