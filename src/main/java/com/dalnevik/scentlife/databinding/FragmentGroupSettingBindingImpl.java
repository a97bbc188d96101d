/*
 * Concrete binding for fragment_group_setting. It fills the base fields from a twelve-slot array,
 * hides four management actions for a preferred group, and gives nine actions the shared click
 * listener. Dirty bits are guarded by synchronized(this): 0x1 means the group changed, 0x2 means
 * the click listener changed, and 0x4 means everything is invalid. Each setter ORs in its bit,
 * notifies the property and requests a rebind. executeBindings then takes and clears the bits
 * atomically and updates only the views whose masks match, so a change to one variable does not
 * touch the views that depend on the other.
 */
package com.dalnevik.scentlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class FragmentGroupSettingBindingImpl extends FragmentGroupSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar (slot 10) and the switch container (slot 11) are found by id; the
        // views in slots 1 to 9 are located by binding tag.
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.switch_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGroupSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGroupSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the parameters. For example, slot 9 is addDevice,
        // slot 1 is modifyGroupName and slot 6 is setTheScent.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalnevik.scentlife.weight.view.TitleBar) bindings[10]
            );
        this.addDevice.setTag(null);
        this.allBoot.setTag(null);
        this.allShutDown.setTag(null);
        this.batchSetting.setTag(null);
        this.batchSharing.setTag(null);
        this.deleteGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modifyGroupName.setTag(null);
        this.removeDevice.setTag(null);
        this.setTheScent.setTag(null);
        // Registers this binding on the root so later bind calls on the root return it.
        setRootTag(root);
        // Sets the invalidate bit so the first pass applies both the visibility and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value with only the
                // invalidate bit.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during execution sets its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        int groupViewVisibility = 0;
        com.dalnevik.scentlife.bean.group.GroupVo group = mGroup;
        android.view.View.OnClickListener click = mClick;
        boolean groupPreferred = false;

        // Mask 0x5 covers the group bit and the invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null group leaves groupPreferred false, so the four actions become VISIBLE.
                if (group != null) {
                    // read group.preferred
                    groupPreferred = group.isPreferred();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(groupPreferred) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read group.preferred ? View.GONE : View.VISIBLE
                groupViewVisibility = ((groupPreferred) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, setting a group whose preferred flag is true gives flags 0x1, so these four
        // views get View.GONE; the other actions keep their current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.addDevice.setVisibility(groupViewVisibility);
            this.deleteGroup.setVisibility(groupViewVisibility);
            this.modifyGroupName.setVisibility(groupViewVisibility);
            this.removeDevice.setVisibility(groupViewVisibility);
        }
        // Mask 0x6 covers the click bit and the invalidate bit. The switch container and the title
        // bar get no listener here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.addDevice.setOnClickListener(click);
            this.allBoot.setOnClickListener(click);
            this.allShutDown.setOnClickListener(click);
            this.batchSetting.setOnClickListener(click);
            this.batchSharing.setOnClickListener(click);
            this.deleteGroup.setOnClickListener(click);
            this.modifyGroupName.setOnClickListener(click);
            this.removeDevice.setOnClickListener(click);
            this.setTheScent.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
