/*
 * Binds a group entry to its row: groupNumber shows the group's num as text, and groupName
 * receives the click listener and carries the group as its tag. Setters store the value, set a
 * dirty bit and request a rebind, and executeBindings rewrites only the views whose bits were set.
 * The group is not registered as an observed object, so edits inside a GroupVo reach the row only
 * through another setGroup or invalidateAll call.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class ItemGroupDeviceBindingImpl extends ItemGroupDeviceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id, in slot 3. Slots 0 to 2 come from layout tags, and no
        // expression here writes to the recycler.
        sViewsWithIds.put(R.id.device_recycler, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGroupDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed objects, since setGroup never calls updateRegistration.
        super(bindingComponent, root, 0
            , (com.dalnevik.scentlife.weight.view.noscroll.NoScrollRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.groupName.setTag(null);
        this.groupNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit falls in both masks 0x5 and 0x6, so the first bind writes the number
                // text, the tag and the listener.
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
        if (BR.group == variableId) {
            setGroup((com.dalnevik.scentlife.bean.group.GroupVo) variable);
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
    public void setGroup(@Nullable com.dalnevik.scentlife.bean.group.GroupVo Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.scentlife.bean.group.GroupVo group = mGroup;
        android.view.View.OnClickListener click = mClick;
        java.lang.String javaLangStringValueOfGroupNum = null;
        // Starts at 0, so a null group shows "0" rather than empty text, because String.valueOf(0)
        // gives "0".
        int groupNum = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (group != null) {
                    // read group.num
                    groupNum = group.getNum();
                }
                // read String.valueOf(group.num)
                javaLangStringValueOfGroupNum = java.lang.String.valueOf(groupNum);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener and the tag sit on the same view, so the View passed to onClick can
            // yield the group through getTag.
            this.groupName.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.groupName.setTag(group);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNumber, javaLangStringValueOfGroupNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
