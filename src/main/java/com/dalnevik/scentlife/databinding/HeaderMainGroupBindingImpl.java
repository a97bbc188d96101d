/*
 * Maps the header_main_group view tree into three slots and keeps group and click values without
 * writing either to a view. setGroup and setClick only store their field; they set no dirty bit
 * and request no rebind. The single bit ever set is the full-invalidate bit from invalidateAll,
 * and executeBindings merely clears it, so hasPendingBindings turns false after the first pass.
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

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.group.GroupVo;

public class HeaderMainGroupBindingImpl extends HeaderMainGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.group_name, 1);
        sViewsWithIds.put(R.id.group_number, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderMainGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, group_name at 1 and group_number at 2, as listed in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderMainGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets, since neither setter touches the
                // flags.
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
        // Only group and click are taken. Unknown ids return false.
        if (BR.group == variableId) {
            setGroup((GroupVo) variable);
        }
        else if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable GroupVo Group) {
        // Stores only: no notifyPropertyChanged and no rebind, so observers of BR.group hear
        // nothing and groupName is not changed by this call.
        this.mGroup = Group;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        // Same as setGroup: the listener is kept but attached to no view here.
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view reads mGroup or mClick;
            // hasPendingBindings then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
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
