/*
 * Concrete binding for the add-wifi layout. setPassword and setClick store their value, set a
 * dirty bit and request a rebind, and executeBindings reads the bits to update only the affected
 * views. The password flag chooses the edit field's input type, and the click listener is attached
 * to the network button and the check box. The four views listed by id are looked up but never
 * updated here. The setters and executeBindings touch mDirtyFlags only inside synchronized(this).
 */
package com.dalnevik.scentlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class FragmentAddWifiBindingImpl extends FragmentAddWifiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id at indexes 4 to 7; the others are found through binding
        // tags.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.distribution_network, 5);
        sViewsWithIds.put(R.id.one_distribution_network_tips, 6);
        sViewsWithIds.put(R.id.current_network, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the ConstraintLayout and indexes 1 to 7 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so zero local fields; the index order must match the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.dalnevik.scentlife.weight.view.TitleBar) bindings[4]
            );
        // Only the views found by tag are cleared; the ones found by id are left as they are.
        this.btnNetwork.setTag(null);
        this.checkExamine.setTag(null);
        this.editPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks used in executeBindings, 0x5 and 0x6, so the first pass
                // sets the input type and the listeners.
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
        // The ids must match the setters' notifyPropertyChanged calls. Any other id returns false.
        if (BR.password == variableId) {
            setPassword((Boolean) variable);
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
    public void setPassword(@Nullable Boolean Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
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
        // Snapshots and resets the flags under the lock; setter calls made during this pass leave
        // their bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean password = mPassword;
        int passwordInputType = 0;
        android.view.View.OnClickListener click = mClick;

        // 0x5 means password changed or a full invalidate. True gives text, visible password
        // (0x91). False or null gives text, password (0x81).
        if ((dirtyFlags & 0x5L) != 0) {
                boolean passwordValue = androidx.databinding.ViewDataBinding.safeUnbox(password);
                if ((dirtyFlags & 0x5L) != 0) {
                    if(passwordValue){
                            dirtyFlags |= 0x10L;
                    }
                    else{
                            dirtyFlags |= 0x8L;
                    }
                }
                passwordInputType = (passwordValue) ? 0x91 : 0x81;
        }
        // 0x6 means the click listener changed or a full invalidate happened; a null listener is
        // passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnNetwork.setOnClickListener(click);
            this.checkExamine.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only when the build SDK int is at least 3.
            if (getBuildSdkInt() >= 3) {
                this.editPassword.setInputType(passwordInputType);
            }
        }
    }
    // dirty flag: 0x1 password, 0x2 click, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
