/*
 * Fills in the views of fragment_main_me from the click listener and user held by the base class,
 * and keeps them current. Each setter records a dirty bit under the object's lock and asks for a
 * rebind. The library later calls executeBindings, which takes and clears the bits and touches
 * only the views whose inputs changed. The constructor finds the views and marks everything dirty
 * through invalidateAll, which schedules the first full pass.
 */
package com.dalnevik.scentlife.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.UserVo;

/**
 * Binds the user's nickname and username, and the click listener of the personal info row. The
 * dirty bits are 0x1 for click, 0x2 for user and 0x4 for a full refresh.
 */
public class FragmentMainMeBindingImpl extends FragmentMainMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and put in fixed slots: user_avatar in
        // slot 4 and recycler_view in slot 5.
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMainMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The hierarchy is walked into an array of 6 slots. Slot 0 is the root, slots 1 to 3 are
        // the tagged views personalInfo, userNickname and userName, and slots 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMainMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags were only needed to find these views, so they are cleared once the
        // views are held in fields.
        this.mboundView0.setTag(null);
        this.personalInfo.setTag(null);
        this.userName.setTag(null);
        this.userNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x4 alone matches both masks in
                // executeBindings (0x4 & 0x5 and 0x4 & 0x6 are non-zero), so every view is
                // rewritten.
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
        // Returns false for an id that names no variable of this layout.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means that a setter running while
            // the views update leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        UserVo user = mUser;
        String userNickname = null;
        String userUsername = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null user both strings stay null, so the name views are cleared rather
                // than left showing the previous user.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.username
                    userUsername = user.getUsername();
                }
        }
        // After only setUser the flags are 0x2, and 0x2 & 0x5 is 0, so the listener is not set
        // again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.personalInfo.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.userName, userUsername);
            TextViewBindingAdapter.setText(this.userNickname, userNickname);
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
