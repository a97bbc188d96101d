/*
 * Wires one click listener onto the oilLevel text view of a device-details header and keeps typed
 * references to the header's other views. Construction maps the inflated view tree into seven
 * slots, passes six of them to the superclass constructor and marks everything dirty. setClick
 * stores the listener, sets a dirty bit and asks for a rebind. executeBindings later reads and
 * clears the bits and applies the listener. The dirty-bit field is the state shared between setter
 * and binding pass, so every write to it happens inside synchronized(this).
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.DashBoardView;
import com.dalnevik.scentlife.weight.view.noscroll.NoScrollRecyclerView;

public class HeaderDeviceDetailsCalculationBindingImpl extends HeaderDeviceDetailsCalculationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the array built by mapBindings; the root at 0
        // and the view at 1 are not listed, so the array spans indexes 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_dash, 2);
        sViewsWithIds.put(R.id.med, 3);
        sViewsWithIds.put(R.id.device_type, 4);
        sViewsWithIds.put(R.id.exception_recycler, 5);
        sViewsWithIds.put(R.id.oil_recycler, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public HeaderDeviceDetailsCalculationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeaderDeviceDetailsCalculationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (NoScrollRecyclerView) bindings[5]
            , (DashBoardView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (NoScrollRecyclerView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // These two views were located without an id in the map; their tags are cleared once they
        // are captured.
        this.mboundView0.setTag(null);
        this.oilLevel.setTag(null);
        setRootTag(root);
        // Setting the full bit means the first pass applies the listener even if setClick was
        // never called, in which case a null listener is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1; that is harmless because
                // executeBindings tests 0x3, so 0x2 alone still triggers the listener update.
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
        // Click is the only variable. Any other id returns false to signal the variable was not
        // taken.
        if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks only the click change; taking the lock pairs it with the
            // read-and-clear in executeBindings so a bit set during a pass survives for the next
            // one.
            mDirtyFlags |= 0x1L;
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
            // Flags are copied and cleared under the lock and the view is touched outside it; a
            // setter running meanwhile sets a fresh bit and requests another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;

        // 0x3 is click bit 0x1 or full bit 0x2; after construction the flags are 0x2, 0x2 & 0x3 =
        // 0x2, so the listener is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.oilLevel.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
