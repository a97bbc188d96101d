/*
 * Binds a login form to four variables: an email Boolean, a password Boolean, an AreaVo and a
 * shared click listener. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears the bits and updates only the views
 * tied to the changed variables. The email flag switches the account field between email and phone
 * input and hides or shows the area label. The password flag switches the password field between
 * shown and hidden text, and the area supplies the "+code" label. Two texts built from string
 * resources are set only on a full refresh.
 */
package com.dalnevik.scentlife.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title bar, the account view and the no-account text by resource id to slots 10, 11
     * and 12, which the constructor passes to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 10);
        sViewsWithIds.put(R.id.account_view, 11);
        sViewsWithIds.put(R.id.dont_account_yet, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root ConstraintLayout, 1 to 9 are the views whose tags the
        // constructor clears, and 10 to 12 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.dalnevik.scentlife.weight.view.TitleBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.accountSwitch.setTag(null);
        this.btnLoginIn.setTag(null);
        this.checkExamine.setTag(null);
        this.editAccount.setTag(null);
        this.editPassword.setTag(null);
        this.forgetPassword.setTag(null);
        // The root is kept in its own field; in this class it is used only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signUpRightAway.setTag(null);
        this.textArea.setTag(null);
        this.welcomeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings (0x11, 0x12, 0x14,
                // 0x18, 0x10) includes it, so a full refresh reapplies every view, including the
                // two static texts.
                mDirtyFlags = 0x10L;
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
        // Other ids return false. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.email == variableId) {
            setEmail((Boolean) variable);
        }
        else if (BR.password == variableId) {
            setPassword((Boolean) variable);
        }
        else if (BR.area == variableId) {
            setArea((com.dalnevik.scentlife.bean.user.AreaVo) variable);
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
    public void setEmail(@Nullable Boolean Email) {
        // Null is allowed; safeUnbox in executeBindings treats it as false, which selects phone
        // mode.
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable Boolean Password) {
        // Null is treated as false, so the password stays hidden.
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable com.dalnevik.scentlife.bean.user.AreaVo Area) {
        // Bit 0x4; only the area label text depends on it.
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Bit 0x8; this listener serves six views.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so there is never an observable field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so setters that run during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean email = mEmail;
        java.lang.Boolean password = mPassword;
        java.lang.String areaGetCode = null;
        java.lang.String areaCode = null;
        android.view.View.OnClickListener click = mClick;
        boolean emailGetValue = false;
        boolean passwordGetValue = false;
        int passwordInputType = 0;
        java.lang.String emailGetValueAndroidStringMobileLoginElseAndroidStringEmailLogin = null;
        com.dalnevik.scentlife.bean.user.AreaVo area = null;
        java.lang.String emailGetValueAndroidStringLoginEmailHintElseAndroidStringLoginMobileHint = null;
        int areaVisibility = 0;
        int emailGetValueInputType = 0;

        // Runs when email changed (0x1) or on a full refresh. Example: email true gives
        // accountSwitch the mobile_login text, the hint login_email_hint, email-address input and
        // a hidden area label. False or null gives email_login, login_mobile_hint, phone input and
        // a visible label.
        if ((dirtyFlags & 0x11L) != 0) {

                // read safeUnbox(email)
                emailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(email);
            if((dirtyFlags & 0x11L) != 0) {
                if(emailGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read email ? @string/mobile_login : @string/email_login
                emailGetValueAndroidStringMobileLoginElseAndroidStringEmailLogin = ((emailGetValue) ? (accountSwitch.getResources().getString(R.string.mobile_login)) : (accountSwitch.getResources().getString(R.string.email_login)));
                // read email ? @string/login_email_hint : @string/login_mobile_hint
                emailGetValueAndroidStringLoginEmailHintElseAndroidStringLoginMobileHint = ((emailGetValue) ? (editAccount.getResources().getString(R.string.login_email_hint)) : (editAccount.getResources().getString(R.string.login_mobile_hint)));
                // read email ? View.GONE : View.VISIBLE
                areaVisibility = ((emailGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read email ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_PHONE
                emailGetValueInputType = ((emailGetValue) ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : (android.text.InputType.TYPE_CLASS_PHONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read safeUnbox(password)
                passwordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(password);
            // When password is true the text shows (0x91); when it is false or null it is hidden (0x81).
            if((dirtyFlags & 0x12L) != 0) {
                if(passwordGetValue) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordInputType = ((passwordGetValue) ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) : (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD));
        }
        // Area label text: for code "44" it is "+44". A null area leaves areaGetCode null, and
        // Java string concatenation then gives "+null".
        if ((dirtyFlags & 0x14L) != 0) {

                // read area
                area = mArea;

                // The null check guards only the getCode call; the concatenation below still runs.
                if (area != null) {
                    // read area.getCode()
                    areaGetCode = area.getCode();
                }


                // read ("+") + (area.getCode())
                areaCode = ("+") + (areaGetCode);
        }
        // Applies the email results in order: the switch text, the account hint, the area
        // visibility, and then the input type.
        if ((dirtyFlags & 0x11L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSwitch, emailGetValueAndroidStringMobileLoginElseAndroidStringEmailLogin);
                this.editAccount.setHint(emailGetValueAndroidStringLoginEmailHintElseAndroidStringLoginMobileHint);
                this.textArea.setVisibility(areaVisibility);
            if(getBuildSdkInt() >= 3) {
                    this.editAccount.setInputType(emailGetValueInputType);
            }
        }
        // Runs when click changed or on a full refresh. One listener serves all six views, the
        // area label among them, so it can tell them apart only by the View passed to onClick.
        if ((dirtyFlags & 0x18L) != 0) {

                this.accountSwitch.setOnClickListener(click);
                this.btnLoginIn.setOnClickListener(click);
                this.checkExamine.setOnClickListener(click);
                this.forgetPassword.setOnClickListener(click);
                this.signUpRightAway.setOnClickListener(click);
                this.textArea.setOnClickListener(click);
        }
        // The password input type sits on its own bit, so it updates separately from the account
        // field.
        if ((dirtyFlags & 0x12L) != 0) {

            if(getBuildSdkInt() >= 3) {
                    this.editPassword.setInputType(passwordInputType);
            }
        }
        // No setter sets 0x10, so these texts are built only on the first bind and on later full
        // refreshes. The forgotten-password text is the forget_password string followed by "?".
        if ((dirtyFlags & 0x10L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPassword, (this.forgetPassword.getResources().getString(R.string.forget_password)) + ("?"));
                // The welcome and app_name strings are joined with no space between them.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeText, (this.welcomeText.getResources().getString(R.string.welcome)) + (this.welcomeText.getResources().getString(R.string.app_name)));
        }
        // The label text is reapplied whenever area changes, separately from the visibility set by
        // the email block.
        if ((dirtyFlags & 0x14L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textArea, areaCode);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): password
        flag 2 (0x4L): area
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flags 5-8, 11-14 (0x20L-0x100L, 0x800L-0x4000L): branches of email
        flags 9-10 (0x200L, 0x400L): branches of password
    flag mapping end*/
}
