/*
 * Shows the nickname of an AuthVo's fragrance device in the text view at slot 1 and puts both the
 * click listener and the AuthVo itself on the cancel view. Separate dirty bits for fragrance,
 * auth, click and full invalidate let executeBindings update each view only for the changes that
 * affect it. The DeviceVo from auth.getFragrance() is watched through observable slot 0, so a
 * change it reports marks the fragrance bit and the nickname is re-read without another setAuth
 * call.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.auth.AuthVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;

public class ItemAuthListBindingImpl extends ItemAuthListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.authorize_text, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemAuthListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, nickname text 1, cancel 2, time 3, authorize_text 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAuthListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observable slot, 0, used for the fragrance DeviceVo.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.cancel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit 0x8; every mask in executeBindings includes it, so all views
                // are written on the first pass.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false.
        if (BR.auth == variableId) {
            setAuth((AuthVo) variable);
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
    public void setAuth(@Nullable AuthVo Auth) {
        this.mAuth = Auth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.auth);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, filled by updateRegistration in
                // executeBindings, so object is the fragrance currently being watched.
                return onChangeAuthFragrance((DeviceVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthFragrance(DeviceVo AuthFragrance, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets the fragrance bit and returns true so the base class requests a
            // rebind; any other fieldId returns false and schedules nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthVo auth = mAuth;
        View.OnClickListener click = mClick;
        String authFragranceNickname = null;
        DeviceVo authFragrance = null;

        // 0xb is fragrance 0x1, auth 0x2 or full 0x8; a click-only change (0x4) skips re-reading
        // the nickname.
        if ((dirtyFlags & 0xbL) != 0) {

                if (auth != null) {
                    // read auth.fragrance
                    authFragrance = auth.getFragrance();
                }
                // Moves the slot-0 observer onto the current fragrance; when auth or its fragrance
                // is null it is registered against null and no device is watched.
                updateRegistration(0, authFragrance);

                if (authFragrance != null) {
                    // read auth.fragrance.nickname
                    authFragranceNickname = authFragrance.getNickname();
                }
        }
        // 0xa is auth or full, not fragrance, because the tag holds the AuthVo itself; a listener
        // handed the cancel view can read it back with getTag.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cancel.setTag(auth);
        }
        // 0xc is click or full; only setClick leaves 0x4, which passes this mask but fails 0xb and
        // 0xa, so just the listener is reset.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cancel.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The nickname is null when auth or its fragrance is null, and that null is passed to
            // setText.
            TextViewBindingAdapter.setText(this.mboundView1, authFragranceNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authFragrance
        flag 1 (0x2L): auth
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
