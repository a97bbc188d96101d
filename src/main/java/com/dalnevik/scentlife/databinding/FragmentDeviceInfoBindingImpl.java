/*
 * Binds one click listener to the four text views of the device-info layout and tracks when that
 * listener must be reapplied. The public constructor collects the layout's views into an indexed
 * array, hands the typed views to the parent class, clears their tags, then calls invalidateAll so
 * the first binding pass runs. setClick stores the listener, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits, then reapplies the listener when bit 0x1 or
 * 0x2 was set. Every method shown reads and writes mDirtyFlags only inside synchronized(this).
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.TitleBar;

public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar is located by its id and stored at index 5, the slot the constructor casts
        // to TitleBar.
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 gives indices 0 to 5: index 0 is the root ConstraintLayout and 1 to 5
        // are the views passed to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TitleBar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.aboutDevice.setTag(null);
        this.deviceRenewal.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userGuide.setTag(null);
        this.warrantyProvisions.setTag(null);
        setRootTag(root);
        // Without this call nothing would ever set the listeners, because no dirty bit would be
        // raised until setClick is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value with bit 0x2
                // alone, which still matches the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setClick or invalidateAll has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Click is the only variable. Any other id returns false, telling the caller this layout
        // lacks that variable.
        if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the click listener as changed, so the next executeBindings reapplies
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given a local field count of 0, so no observed objects exist and nothing
        // here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setClick that arrives during binding
            // raises a fresh bit and another pass, instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;

        // The 0x3 mask accepts either the click bit or the invalidate bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the listener (null if never set) is applied to all
        // four views.
        if ((dirtyFlags & 0x3L) != 0) {

                this.aboutDevice.setOnClickListener(click);
                this.deviceRenewal.setOnClickListener(click);
                this.userGuide.setOnClickListener(click);
                this.warrantyProvisions.setOnClickListener(click);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
