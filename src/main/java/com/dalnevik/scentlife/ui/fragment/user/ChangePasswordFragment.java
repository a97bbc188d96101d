/*
 * Changes the account password through three input fields. Every text change re-runs isConfirm,
 * which both decides whether the confirm button is enabled and stores the original and new
 * passwords in fields. The click sends those stored values with ChangePasswordReq. On success the
 * session is cleared and the app restarts at AccountActivity.
 */
package com.dalnevik.scentlife.ui.fragment.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.FragmentChangePasswordBinding;
import com.dalnevik.scentlife.request.user.info.ChangePasswordReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.AccountActivity;

/**
 * description 修改密码
 */
public class ChangePasswordFragment extends BaseRequestFragment implements TextWatcher, View.OnClickListener {
    private FragmentChangePasswordBinding passwordBinding;

    private String original;
    private String password;

    @Override
    public void init() {
        passwordBinding = (FragmentChangePasswordBinding) binding;
        passwordBinding.setClick(this);
        passwordBinding.originalPassword.addTextChangedListener(this);
        passwordBinding.newPassword.addTextChangedListener(this);
        passwordBinding.confirmPassword.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        passwordBinding.btnConfirm.setEnabled(isConfirm());
    }

    /**
     * Both passwords need at least 6 characters, and the new one must equal the confirmation; for
     * example "abc123", "secret1", "secret1" passes, while "secret1" against "secret2" fails. The
     * new password is not compared with the original.
     */
    private boolean isConfirm() {
        original = passwordBinding.originalPassword.getText().toString();
        if (TextUtils.isEmpty(original) || original.length() < 6) {
            return false;
        }
        // The new password is read only once the original passes, so when the original is too
        // short the field keeps its earlier value.
        password = passwordBinding.newPassword.getText().toString();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            return false;
        }
        String confirm = passwordBinding.confirmPassword.getText().toString();
        return TextUtils.equals(password, confirm);
    }

    @Override
    public void onClick(View view) {
        // This sends the values captured by the last validation; the click is reachable only while
        // the button is enabled, that is, after a passing check.
        new ChangePasswordReq(this, this, this, original, password);
    }

    @Override
    public void onParseSuccess(int id, Object result, boolean next, Object callBackData) {
        super.onParseSuccess(id, result, next, callBackData);
        // The result is cast to boolean, so a false reply leaves the user on this page.
        if ((boolean) result) {//修改成功
            // The session is cleared before all activities are finished and the login screen
            // starts, so no remaining screen holds the old user.
            getApp().getAccount().clean();
            getApp().setUserVo(null);
            ActivityManagerUtils.getInstance().finishAllActivity();
            finish();
            IntentUtils.getInstance().startActivityLeft(getContext(), new Intent(getContext(), AccountActivity.class));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_password;
    }
}
