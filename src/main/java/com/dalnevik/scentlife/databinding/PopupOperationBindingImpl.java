/*
 * Binds one click listener onto a LinearLayout root and onto a text at slot 1, and passes a
 * RecyclerView to the parent. setClick stores the listener, marks it dirty and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then writes the same listener to
 * both views.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

/**
 * Binds the click listener onto the dimmed root and the cancel text at slot 1. The dirty bits are 0x1
 * for click and 0x2 for a full refresh.
 */
public class PopupOperationBindingImpl extends PopupOperationBinding  {

    /**
     * Null because there are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only recycle_view needs an id entry at slot 2. Slot 1 is the text, which mapBindings
        // fills from its own binding tag because it has no id entry.
        sViewsWithIds.put(R.id.recycle_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public PopupOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root, the text at 1 and recycle_view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The lookup tags on the root and the slot-1 text are cleared once both are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, so the first executeBindings writes mClick to
                // both views even while it is null.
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
        // Only the click variable is declared here.
        if (BR.click == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setClick((View.OnClickListener) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORs in the bit, so a pending full refresh (0x2) survives.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that BR.click changed.
        notifyPropertyChanged(BR.click);
        // Schedules executeBindings.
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
            // The flags are copied and zeroed in one locked step, so a later setClick marks a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;

        // Either bit triggers the write. Flags of 0x1 after setClick or 0x2 after invalidateAll
        // both give a nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            // Root and text always get the same listener, so one handler must tell the two views
            // apart if they act differently.
            this.mboundView0.setOnClickListener(click);
            this.mboundView1.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
