/*
 * Collects the password step of sign-up or password reset, using the AccountVo the host activity
 * gathered in earlier steps. Confirm validates the password length, checks the second field only
 * when resetting, then sends SignUpReq or ResetPasswordReq. A successful sign-up stores the user
 * and password and opens the main screen. A successful reset pops the back stack twice.
 */
package com.dalnevik.scentlife.ui.fragment.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.databinding.FragmentAccountPasswordBinding;
import com.dalnevik.scentlife.request.user.account.ResetPasswordReq;
import com.dalnevik.scentlife.request.user.account.SignUpReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

public class AccountPasswordFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentAccountPasswordBinding passwordBinding;
    private AccountVo accountVo;
    private AccountActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an AccountActivity host; the signUp flag and the AccountVo both come from it.
        this.activity = (AccountActivity) context;
    }

    @Override
    public void init() {
        passwordBinding = (FragmentAccountPasswordBinding) binding;
        passwordBinding.setClick(this);
        passwordBinding.setSignUp(activity.isSignUp());

        // Read once here; if the host has none, the confirm button does nothing.
        accountVo = activity.getAccountVo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_password;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (accountVo != null) {
                    accountVo.setPassword(passwordBinding.editPassword.getText().toString());

                    // 检查密码
                    if (TextUtils.isEmpty(accountVo.getPassword()) || accountVo.getPassword().length() < 6 || accountVo.getPassword().length() > 20) {
                        TipsDialog.showDialog(getContext(), R.string.set_password_tips);
                        return;
                    }
                    // The confirm field is compared only in reset mode; sign-up accepts a single
                    // entry.
                    if (!activity.isSignUp() && !TextUtils.equals(accountVo.getPassword(), passwordBinding.editConfirmPassword.getText().toString())) {
                        TipsDialog.showDialog(getContext(), R.string.confirm_password_tips);
                        return;
                    }
                    if (activity.isSignUp()) {
                        new SignUpReq(this, this, this, accountVo);
                    } else {
                        new ResetPasswordReq(this, this, this, accountVo);
                    }
                }
                break;
            case R.id.check_confirm_password:
                // Pushes the checkbox state into the binding variable for the confirm field.
                passwordBinding.setConfirmPassword(passwordBinding.checkConfirmPassword.isChecked());
                break;
            case R.id.check_password:
                passwordBinding.setPassword(passwordBinding.checkPassword.isChecked());
                break;
        }
    }

    @Override
    public void onParseSuccess(int what, Object o, boolean isNext, Object callBackData) {
        super.onParseSuccess(what, o, isNext, callBackData);
        switch (what) {
            case SignUpReq.HASH_CODE:
                UserVo userVo = (UserVo) o;
                getApp().getAccount().saveUser(userVo);
                // The plain password typed here is stored with the account after the returned user
                // is saved.
                getApp().getAccount().setPassword(accountVo.getPassword());
                finish();
                // Host is finished before MainActivity opens.
                intentActivity(MainActivity.class);
                break;
            case ResetPasswordReq.HASH_CODE:
                dismissDialog();
                if ((boolean) o) {
                    // Two pops remove this page and the back-stack entry beneath it; a false
                    // result keeps the user here.
                    popBackStack();
                    popBackStack();
                }
                break;
        }
    }
}
