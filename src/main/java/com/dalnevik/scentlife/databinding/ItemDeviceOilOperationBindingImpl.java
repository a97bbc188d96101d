/*
 * Fills an operation row from an OperationVo: an int title, a content string and a drawable.
 * setOperation sets dirty bit 0x1 under a lock and requests a rebind. invalidateAll sets the
 * refresh bit 0x2. executeBindings reads all three properties when either bit is set and writes
 * each to its view. The constructor calls invalidateAll, so the first pass runs even before an
 * operation is set.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;

public class ItemDeviceOilOperationBindingImpl extends ItemDeviceOilOperationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id. All four are marked by the layout, so mapBindings fills slots
        // 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDeviceOilOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order in the array is 0 root LinearLayout, 1 image, 2 content, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceOilOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order to match the parent constructor: content (2), image
        // (1), title (3).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.content.setTag(null);
        this.imageOperation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces pending bits. 0x2 falls inside the 0x3 mask, so everything is
                // rewritten.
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
        // Operation is the only variable. Any other id returns false.
        if (BR.operation == variableId) {
            // A non-OperationVo value throws ClassCastException here.
            setOperation((com.dalnevik.scentlife.bean.basic.OperationVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperation(@Nullable com.dalnevik.scentlife.bean.basic.OperationVo Operation) {
        this.mOperation = Operation;
        synchronized(this) {
            // Taken under the same lock as executeBindings, so the mark survives a concurrent
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.operation);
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
            // Takes and clears the flags together. Later setters start a new pass.
            mDirtyFlags = 0;
        }
        com.dalnevik.scentlife.bean.basic.OperationVo operation = mOperation;
        // title is an int and starts at 0, the value kept when operation is null.
        int operationTitle = 0;
        java.lang.String operationGetContent = null;
        android.graphics.drawable.Drawable operationGetDraw = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With operation null, content and drawable stay null, so the text is emptied and
                // the image is cleared.
                if (operation != null) {
                    // read operation.title
                    operationTitle = operation.getTitle();
                    // read operation.content
                    operationGetContent = operation.getContent();
                    // read operation.draw
                    operationGetDraw = operation.getDraw();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, operationGetContent);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageOperation, operationGetDraw);
            // title goes through TextView.setText(int), which loads a string resource by id, not
            // through the CharSequence adapter used for content.
            this.title.setText(operationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operation
        flag 1 (0x2L): null
    flag mapping end*/
}
