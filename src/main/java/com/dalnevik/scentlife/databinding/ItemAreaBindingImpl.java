/*
 * Shows an AreaVo's code with a leading plus sign in the unnamed text view at slot 1 of the
 * item_area layout. setArea stores the value, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets the full bit 0x2. executeBindings copies and clears the bits under the lock,
 * builds the text once and writes it whenever either bit was set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.AreaVo;

public class ItemAreaBindingImpl extends ItemAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // letter and area are found by id at slots 2 and 3; slot 0 is the root and slot 1 the text
        // view that receives the code.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.letter, 2);
        sViewsWithIds.put(R.id.area, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indexes 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, so area receives slot 3 and letter slot
        // 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The full bit makes the first pass write the text even before setArea runs; with no area
        // that text is "+null".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false.
        if (BR.area == variableId) {
            setArea((AreaVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.area);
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
            // Copy-then-clear under the lock means a setArea during the pass leaves its bit for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        AreaVo area = mArea;
        String areaCodeDisplay = null;

        // 0x3 is area bit 0x1 or full bit 0x2; setArea alone gives 0x1 & 0x3 = 0x1, so the text is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // String concatenation turns a null code into "null": an area whose code is "44"
                // shows "+44", while a null area or null code shows "+null".
                if (area != null) {
                    // read area.code
                    areaCodeDisplay = area.getCode();
                }

                // read ("+") + (area.code)
                areaCodeDisplay = ("+") + (areaCodeDisplay);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same mask as above, so the view is written only when the text was just rebuilt; with
            // no bits set it keeps its old text.
            TextViewBindingAdapter.setText(this.mboundView1, areaCodeDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): area
        flag 1 (0x2L): null
    flag mapping end*/
}
