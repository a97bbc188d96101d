/*
 * Concrete binding for the account password layout. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind, and executeBindings later reads those bits to decide which
 * views to refresh. The signUp flag picks the password hint, the title bar and welcome texts, and
 * whether the confirm-password views show. The password and confirmPassword flags pick each edit
 * field's input type, and the click listener goes to the button and both check boxes. mDirtyFlags
 * is shared by the setters and executeBindings and is only read or written inside
 * synchronized(this).
 */
package com.dalnevik.scentlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class FragmentAccountPasswordBindingImpl extends FragmentAccountPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only sign_up_tips is found by id, at index 8; the views at the other indexes are found
        // through their binding tags.
        sViewsWithIds.put(R.id.sign_up_tips, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 holds the ConstraintLayout kept as mboundView0, and indexes 1 to 8
        // hold the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no variable is an observable object, which is why
        // onFieldChange has no work to do; the array indexes must follow the parameter order of
        // the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.dalnevik.scentlife.weight.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag of each view that was found by tag; signUpTips, found by id, is skipped.
        this.btnConfirm.setTag(null);
        this.checkConfirmPassword.setTag(null);
        this.checkPassword.setTag(null);
        this.editConfirmPassword.setTag(null);
        this.editPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.welcomeRegister.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value; 0x10 matches
                // every mask tested in executeBindings (0x11, 0x12, 0x14 and 0x18), so all views
                // are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.confirmPassword == variableId) {
            setConfirmPassword((Boolean) variable);
        }
        else if (BR.password == variableId) {
            setPassword((Boolean) variable);
        }
        else if (BR.signUp == variableId) {
            setSignUp((Boolean) variable);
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
    public void setConfirmPassword(@Nullable Boolean ConfirmPassword) {
        // The field is written before the dirty bit is set, so a binding pass that sees bit 0x1
        // reads the new value.
        this.mConfirmPassword = ConfirmPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.confirmPassword);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable Boolean Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setSignUp(@Nullable Boolean SignUp) {
        this.mSignUp = SignUp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signUp);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean confirmPassword = mConfirmPassword;
        java.lang.Boolean password = mPassword;
        java.lang.Boolean signUp = mSignUp;
        android.view.View.OnClickListener click = mClick;
        int confirmPasswordInputType = 0;
        int passwordInputType = 0;
        int signUpVisibility = 0;
        java.lang.String editPasswordHint = null;
        java.lang.String titleBarText = null;
        java.lang.String welcomeRegisterText = null;

        // Bit 0x1 (confirmPassword) or 0x10 (invalidate all).
        if ((dirtyFlags & 0x11L) != 0) {
                boolean confirmPasswordValue = androidx.databinding.ViewDataBinding.safeUnbox(confirmPassword);
                if ((dirtyFlags & 0x11L) != 0) {
                    if(confirmPasswordValue){
                            dirtyFlags |= 0x100L;
                    }
                    else{
                            dirtyFlags |= 0x80L;
                    }
                }
                // True gives text, visible password (0x91). False or null gives text, password (0x81).
                confirmPasswordInputType = (confirmPasswordValue) ? 0x91 : 0x81;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                boolean passwordValue = androidx.databinding.ViewDataBinding.safeUnbox(password);
                if ((dirtyFlags & 0x12L) != 0) {
                    if(passwordValue){
                            dirtyFlags |= 0x1000L;
                    }
                    else{
                            dirtyFlags |= 0x800L;
                    }
                }
                passwordInputType = (passwordValue) ? 0x91 : 0x81;
        }
        // Example: setSignUp(true) sets 0x4, so this block picks login_password as the hint,
        // set_password for both titles and GONE; false or null picks setting_new_password,
        // reset_passwords and VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
                boolean signUpValue = androidx.databinding.ViewDataBinding.safeUnbox(signUp);
                if ((dirtyFlags & 0x14L) != 0) {
                    if(signUpValue){
                            dirtyFlags |= 0x14440L;
                    }
                    else{
                            dirtyFlags |= 0xa220L;
                    }
                }
                editPasswordHint = ((signUpValue) ? (editPassword.getResources().getString(R.string.login_password)) : (editPassword.getResources().getString(R.string.setting_new_password)));
                titleBarText = ((signUpValue) ? (titleBar.getResources().getString(R.string.set_password)) : (titleBar.getResources().getString(R.string.reset_passwords)));
                welcomeRegisterText = ((signUpValue) ? (welcomeRegister.getResources().getString(R.string.set_password)) : (welcomeRegister.getResources().getString(R.string.reset_passwords)));
                // signing up hides the confirm-password row
                signUpVisibility = ((signUpValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Bit 0x8 or 0x10; a null listener is passed on to all three views unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btnConfirm.setOnClickListener(click);
            this.checkConfirmPassword.setOnClickListener(click);
            this.checkPassword.setOnClickListener(click);
        }
        // Uses the values computed in the signUp block, which ran under the same mask, so they are
        // never the zero or null defaults here.
        if ((dirtyFlags & 0x14L) != 0) {
            this.checkConfirmPassword.setVisibility(signUpVisibility);
            this.editConfirmPassword.setVisibility(signUpVisibility);
            this.editPassword.setHint(editPasswordHint);
            // The title goes through the project's own adapter and the welcome text through the
            // library's TextView adapter.
            com.dalnevik.scentlife.utils.BindingAdapters.setTitleText(this.titleBar, titleBarText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeRegister, welcomeRegisterText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The input type is only applied when the build SDK int is at least 3.
            if (getBuildSdkInt() >= 3) {
                this.editConfirmPassword.setInputType(confirmPasswordInputType);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (getBuildSdkInt() >= 3) {
                this.editPassword.setInputType(passwordInputType);
            }
        }
    }
    // dirty flag: 0x1 confirmPassword, 0x2 password, 0x4 signUp, 0x8 click, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
