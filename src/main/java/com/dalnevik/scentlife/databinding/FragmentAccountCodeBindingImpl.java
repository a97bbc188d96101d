/*
 * Binds the account-code screen from its four variables using a dirty mask: 0x1 area, 0x2 email,
 * 0x4 sign-up, 0x8 click, and 0x10 for a full refresh that every mask tested below includes. Each
 * setter stores its value, ORs in its bit and requests a rebind. executeBindings takes and clears
 * the mask under the lock, works out texts, hint, input type and visibilities only for the groups
 * whose bits are set, then writes them to the views. The email and sign-up flags together pick the
 * account switch text, so that text is recomputed when either changes.
 */
package com.dalnevik.scentlife.databinding;

import android.content.res.Resources;
import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.utils.BindingAdapters;

public class FragmentAccountCodeBindingImpl extends FragmentAccountCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The account view and verification-code field have ids but no expressions, so they get
        // slots 11 and 12; the other views take slots 0 to 10, 13 slots in all.
        sViewsWithIds.put(R.id.account_view, 11);
        sViewsWithIds.put(R.id.edit_verification_code, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAccountCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dalnevik.scentlife.weight.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on every view that carries an expression; the two id-only views are not
        // in this list.
        this.accountSwitch.setTag(null);
        this.btnOperation.setTag(null);
        this.editAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendCode.setTag(null);
        this.signUpAgreementTips.setTag(null);
        this.signUpTips.setTag(null);
        this.textArea.setTag(null);
        this.titleBar.setTag(null);
        this.userRegistrationAgreement.setTag(null);
        this.welcomeRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set alone and replaces any pending bits, yet it falls in every mask in
                // executeBindings, so the next pass rewrites every bound view, including the
                // agreement label that depends on no variable.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.area == variableId) {
            setArea((com.dalnevik.scentlife.bean.user.AreaVo) variable);
        }
        else if (BR.email == variableId) {
            setEmail((java.lang.Boolean) variable);
        }
        else if (BR.signUp == variableId) {
            setSignUp((java.lang.Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value before raising its bit under the lock, so the pass triggered by
     * the rebind request reads the new value; notifyPropertyChanged tells observers of this
     * binding about the change.
     */
    public void setArea(com.dalnevik.scentlife.bean.user.AreaVo Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.area);
        super.requestRebind();
    }
    public void setEmail(java.lang.Boolean Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    public void setSignUp(java.lang.Boolean SignUp) {
        this.mSignUp = SignUp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signUp);
        super.requestRebind();
    }
    public void setClick(android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Taking and zeroing the mask under the lock lets a setter that runs during this pass
            // schedule another pass rather than be lost; the locals below read each variable once
            // for the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnevik.scentlife.bean.user.AreaVo area = mArea;
        java.lang.Boolean email = mEmail;
        java.lang.Boolean signUp = mSignUp;
        android.view.View.OnClickListener click = mClick;
        java.lang.String areaText = null;
        boolean emailValue = false;
        int areaVisibility = 0;
        java.lang.String accountHint = null;
        int accountInputType = 0;
        java.lang.String welcomeText = null;
        java.lang.String titleText = null;
        java.lang.String signUpTipsText = null;
        java.lang.String operationText = null;
        int agreementVisibility = 0;
        java.lang.String mobileSwitchText = null;
        java.lang.String emailSwitchText = null;
        java.lang.String accountSwitchText = null;

        // With an area whose code is 86 this yields "+86"; a null area gives "+null", because
        // string concatenation writes null as that word.
        if ((dirtyFlags & 0x11L) != 0) {
            // read "+" + (area.code)
            areaText = ("+") + ((area != null) ? area.getCode() : null);
        }
        // Mask 0x16 covers email, sign-up and full refresh. The switch text needs the email flag
        // whenever sign-up changes, so the flag is unboxed here too, with null giving false.
        if ((dirtyFlags & 0x16L) != 0) {
            emailValue = ViewDataBinding.safeUnbox(email);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= emailValue ? 0x1140000L : 0x8a0000L;
            }
            // mark which of the account switch texts has to be read
            if (emailValue) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // Email mode hides the area view and uses the email hint; mobile mode shows the
                // area view and uses the mobile hint.
                areaVisibility = emailValue ? View.GONE : View.VISIBLE;
                accountHint = editAccount.getResources().getString(emailValue ? R.string.login_email_hint : R.string.login_mobile_hint);
                // email: text class with email address variation, otherwise phone class
                accountInputType = (emailValue ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : InputType.TYPE_CLASS_PHONE) | InputType.TYPE_CLASS_TEXT;
            }
        }
        // True picks the register welcome and tips texts, the sign-up title and button label, and
        // shows both agreement views. False picks the retrieve-password texts, the forget-password
        // title and a confirm label, and hides those views, so null behaves as retrieval.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean signUpValue = ViewDataBinding.safeUnbox(signUp);
            dirtyFlags |= signUpValue ? 0x405440L : 0x202a20L;
            if ((dirtyFlags & 0x4000000L) != 0) {
                dirtyFlags |= signUpValue ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                dirtyFlags |= signUpValue ? 0x10000L : 0x8000L;
            }

            welcomeText = welcomeRegister.getResources().getString(signUpValue ? R.string.welcome_register : R.string.retrieve_password);
            Resources titleResources = titleBar.getResources();
            titleText = signUpValue ? titleResources.getString(R.string.sign_up) : titleResources.getString(R.string.forget_password);
            signUpTipsText = signUpTips.getResources().getString(signUpValue ? R.string.sign_up_tips : R.string.retrieve_password_tips);
            operationText = signUpValue ? btnOperation.getResources().getString(R.string.sign_up) : btnOperation.getResources().getString(R.string.confirm);
            agreementVisibility = signUpValue ? View.VISIBLE : View.GONE;
        }
        // Entered whenever the email block above has set one of the two switch bits. signUp is
        // unboxed again because the earlier value is local to the block above. Only the text for
        // the chosen bit is read; for example, email true with sign-up true reads mobile_register.
        if ((dirtyFlags & 0x6000000L) != 0) {
            boolean signUpValue = ViewDataBinding.safeUnbox(signUp);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= signUpValue ? 0x405440L : 0x202a20L;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                dirtyFlags |= signUpValue ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                dirtyFlags |= signUpValue ? 0x10000L : 0x8000L;
            }

            if ((dirtyFlags & 0x4000000L) != 0) {
                mobileSwitchText = accountSwitch.getResources().getString(signUpValue ? R.string.mobile_register : R.string.mobile_retrieve);
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                emailSwitchText = accountSwitch.getResources().getString(signUpValue ? R.string.email_register : R.string.email_retrieve);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // In email mode the switch shows the mobile text, and otherwise the email text; the
            // text that was not read stays null but is never the one chosen.
            accountSwitchText = emailValue ? mobileSwitchText : emailSwitchText;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // One listener serves all five tappable views; it is reapplied on a click change or a
            // full refresh.
            this.accountSwitch.setOnClickListener(click);
            this.btnOperation.setOnClickListener(click);
            this.sendCode.setOnClickListener(click);
            this.textArea.setOnClickListener(click);
            this.userRegistrationAgreement.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.accountSwitch, accountSwitchText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.btnOperation, operationText);
            this.signUpAgreementTips.setVisibility(agreementVisibility);
            TextViewBindingAdapter.setText(this.signUpTips, signUpTipsText);
            BindingAdapters.setTitleText(this.titleBar, titleText);
            this.userRegistrationAgreement.setVisibility(agreementVisibility);
            TextViewBindingAdapter.setText(this.welcomeRegister, welcomeText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.editAccount.setHint(accountHint);
            this.textArea.setVisibility(areaVisibility);
            // The input type is set only when getBuildSdkInt reports 3 or more; the hint and area
            // visibility do not depend on it.
            if (getBuildSdkInt() >= 3) {
                this.editAccount.setInputType(accountInputType);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textArea, areaText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full refresh sets this label: the resource text with a leading space, wrapped
            // in 《 and 》.
            TextViewBindingAdapter.setText(this.userRegistrationAgreement, ((" 《") + (this.userRegistrationAgreement.getResources().getString(R.string.user_registration_agreement))) + ("》"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
