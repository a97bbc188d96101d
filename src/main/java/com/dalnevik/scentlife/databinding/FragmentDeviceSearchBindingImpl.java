/*
 * Applies one click listener to the return and other text views of the device-search layout and
 * reapplies it whenever it changes. The constructor collects 7 view slots, passes the typed views
 * to the parent, clears tags on the root and both text views, then calls invalidateAll. setClick
 * raises bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the bits under the
 * lock and sets the listener on both text views if either bit was set. The edit field, list,
 * search container and refresh layout are found by id and get no bindings from this class.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.weight.view.VerticalSwipeRefreshLayout;
import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class FragmentDeviceSearchBindingImpl extends FragmentDeviceSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.edit_search, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        // Views found by id fill indices 3 to 6; the root is at 0 and the two bound text views are
        // at 1 and 2.
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentDeviceSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers indices 0 to 6, matching the highest id slot above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[3]
            , (VerticalSwipeRefreshLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOther.setTag(null);
        this.textReturn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones starting value with bit 0x2, which matches the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a listener change or invalidate is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false because click is this layout's only variable.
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
            // Bit 0x1 marks the listener as changed for the next binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no object is observed, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a concurrent setClick from being
            // lost; its bit simply lands after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;

        // For example, setClick(null) sets 0x1, 0x1 & 0x3 is nonzero, and both text views get a
        // null listener, which removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {

                this.textOther.setOnClickListener(click);
                this.textReturn.setOnClickListener(click);
        }
    }
    /**
     * Starts all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
