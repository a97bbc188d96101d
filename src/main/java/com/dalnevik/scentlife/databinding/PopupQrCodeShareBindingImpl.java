/*
 * Maps the popup layout's views into the base fields and applies the click listener to the close
 * icon. setClick and invalidateAll record bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one step and, if either bit is set,
 * sets the listener. The layout has no observable fields, so onFieldChange always reports no
 * change.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

/**
 * Binds the click listener onto the close icon. The dirty bits are 0x1 for click and 0x2 for a full
 * refresh.
 */
public class PopupQrCodeShareBindingImpl extends PopupQrCodeShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the close
        // icon) are not listed here; the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_title, 2);
        sViewsWithIds.put(R.id.image_qr_code, 3);
        sViewsWithIds.put(R.id.share_tips, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PopupQrCodeShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root, the close icon and the three views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupQrCodeShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must match sViewsWithIds; for example image_qr_code in slot 3
        // becomes imageQrCode.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.imageClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bindings run, so the current listener (null until setClick) is applied to
        // the close icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone already passes the 0x3 test in
                // executeBindings, so the listener is reapplied.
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
        // Returns true only for the click variable id; any other id is ignored and reported as not
        // set.
        boolean variableSet = true;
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
        // The listener is stored before the flag is raised, so a bindings run that sees the flag
        // also reads the new listener.
        this.mClick = Click;
        synchronized(this) {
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
            // Reads and clears the flags together under the lock, so a setClick arriving during
            // this run raises a fresh bit for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;

        // Example: after setClick dirtyFlags is 0x1, and after invalidateAll it is 0x2; either
        // passes the 0x3 mask. With no bit set, the listener is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageClose.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
