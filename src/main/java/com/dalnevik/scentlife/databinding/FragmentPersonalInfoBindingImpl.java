/*
 * Fills in the views of fragment_personal_info from the click listener and user held by the base
 * class, and keeps them current. Each setter records a dirty bit under the object's lock and asks
 * for a rebind. The library later calls executeBindings, which takes and clears the bits and
 * rewrites only the views whose inputs changed. The constructor finds the views and marks
 * everything dirty, which schedules the first full pass.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.weight.view.TitleBar;

/**
 * Binds the user's nickname and username, and one click listener for the four actions. The dirty
 * bits are 0x1 for click, 0x2 for user and 0x4 for a full refresh.
 */
public class FragmentPersonalInfoBindingImpl extends FragmentPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_bar is the only view found by id rather than by binding tag, and it goes in slot
        // 6.
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The hierarchy is walked into 7 slots: 0 is the root, then 1 nickname, 2 account, 3
        // changePassword, 4 accountCancellation, 5 btnLogOut and 6 titleBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TitleBar) bindings[6]
            );
        this.account.setTag(null);
        this.accountCancellation.setTag(null);
        this.btnLogOut.setTag(null);
        this.changePassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x4 & 0x6 and 0x4 & 0x5 are both
                // non-zero, so the texts and all four listeners are rewritten.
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
        // Returns false for an id that names no variable of this layout.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else if (BR.user == variableId) {
            setUser((UserVo) variable);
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
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable UserVo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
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
            // Taking and clearing the flags in one locked step means that a setter running during
            // the update leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        UserVo user = mUser;
        String userNickname = null;
        String userUsername = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null user both strings stay null, so nickname and account are cleared
                // rather than left showing the previous user.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.username
                    userUsername = user.getUsername();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.account, userUsername);
            TextViewBindingAdapter.setText(this.nickname, userNickname);
        }
        // A change of user alone (0x2) skips this block, so the four listeners are set again only
        // when click changes or on a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            this.accountCancellation.setOnClickListener(click);
            this.btnLogOut.setOnClickListener(click);
            this.changePassword.setOnClickListener(click);
            this.nickname.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
