/*
 * Binds one group row: the CheckBox gets the click listener, and its tag holds the GroupVo.
 * setGroup and setClick each set their own dirty bit under a lock and request a rebind.
 * executeBindings takes the bits and updates only the properties that changed, using a separate
 * mask for each. The constructor calls invalidateAll, which sets the refresh bit so that the first
 * pass writes both properties.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;

public class ItemDeviceGroupBindingImpl extends ItemDeviceGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing is found by id: the root and the checkbox are both marked by the layout, so
        // mapBindings needs 2 slots, 0 root and 1 checkbox.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDeviceGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDeviceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            );
        // The binding tag is cleared here. executeBindings later stores the group in the same tag
        // slot.
        this.checkGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit. It lies inside both masks, 0x6 and 0x5, so one pass
                // rewrites the listener and the tag.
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
        // A value of the wrong type for a known id throws ClassCastException rather than returning
        // false.
        boolean variableSet = true;
        // Only group and click are taken. Any other id returns false.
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
            // Bit 0x1 selects only the tag update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 selects only the listener update in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
            // Clearing the flags inside the lock lets setters that run during the pass queue
            // another rebind.
            mDirtyFlags = 0;
        }
        com.dalnevik.scentlife.bean.group.GroupVo group = mGroup;
        android.view.View.OnClickListener click = mClick;

        // Mask 0x6 is click or refresh. A change to group alone gives 0x1 & 0x6 = 0, so the
        // listener is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
                this.checkGroup.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Mask 0x5 is group or refresh. With the group in the tag, a shared listener can
                // find the tapped group through view.getTag().
                this.checkGroup.setTag(group);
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
