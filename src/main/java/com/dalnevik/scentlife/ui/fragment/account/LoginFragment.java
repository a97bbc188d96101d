/*
 * Handles sign-in by account and password, plus links to sign-up, forgotten password and the area
 * picker. loginIn checks the account format and a 6 to 20 character password, then sends LoginReq
 * with the current area. The area starts from AreaVo.getAreaVo() and changes through AreaEvent
 * while registered on EventBus. A successful reply saves the user and password, finishes the host
 * and opens MainActivity.
 */
package com.dalnevik.scentlife.ui.fragment.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.databinding.FragmentLoginBinding;
import com.dalnevik.scentlife.event.user.AreaEvent;
import com.dalnevik.scentlife.request.user.account.LoginReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentLoginBinding loginBinding;

    /**
     * Kept in this class and set from the host context in onAttach, so the host must implement
     * OnFragmentValueListener.
     */
    private OnFragmentValueListener onFragmentValueListener;
    /***
     *  true  邮箱，false 手机号码
     */
    private boolean isEmail = false;
    private AccountActivity activity;
    /**
     * Kept as a field so onParseSuccess can store the same password that was submitted.
     */
    private AccountVo accountVo;
    private AreaVo areaVo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (AccountActivity) context;
        // Both casts require the host to be an AccountActivity that also implements
        // OnFragmentValueListener; otherwise attaching throws ClassCastException.
        this.onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        loginBinding = (FragmentLoginBinding) binding;
        loginBinding.setClick(this);
        loginBinding.titleBar.setReturnClick(this);

        areaVo = AreaVo.getAreaVo();
        loginBinding.setArea(areaVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_in:
                loginIn();
                break;
            case R.id.check_examine:
                loginBinding.setPassword(loginBinding.checkExamine.isChecked());
                break;
            case R.id.account_switch:
                isEmail = !isEmail;
                loginBinding.setEmail(isEmail);
                break;
            case R.id.forget_password:
            case R.id.sign_up_right_away:
                // Code 1 carries true for sign-up and false for forgotten password, since both
                // buttons share this case.
                onFragmentValueListener.OnFragmentValue(1, view.getId() == R.id.sign_up_right_away);
                break;
            case R.id.text_area:
                onFragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.text_return:
                // With only one back-stack entry, popping would leave an empty host, so the
                // activity is finished instead.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1)
                    finishRight();
                else popBackStack();
                break;
        }
    }

    private void loginIn() {
        String account = loginBinding.editAccount.getText().toString();
        // The verification code is passed as an empty string because login uses only the account,
        // area and password.
        accountVo = new AccountVo(account, areaVo, "", loginBinding.editPassword.getText().toString());

        // 检查账号格式
        if (!Utils.isAccount(accountVo.getAccount())) {
            TipsDialog.showDialog(getContext(), isEmail ? R.string.login_email_hint : R.string.login_mobile_hint);
            return;
        }

        // 检查密码
        if (TextUtils.isEmpty(accountVo.getPassword()) || accountVo.getPassword().length() < 6 || accountVo.getPassword().length() > 20) {
            // Same 6 to 20 character rule as the password step, so a password that passed there
            // also passes here.
            TipsDialog.showDialog(getContext(), R.string.set_password_tips);
            return;
        }

        new LoginReq(this, this, this, accountVo);
    }

    @Override
    public void onParseSuccess(int what, Object o, boolean isNext, Object callBackData) {
        super.onParseSuccess(what, o, isNext, callBackData);
        switch (what) {
            case LoginReq.HASH_CODE:
                UserVo userVo = (UserVo) o;
                getApp().getAccount().saveUser(userVo);
                // The password comes from accountVo, not from the edit field, so later edits to
                // the field do not change what is stored.
                getApp().getAccount().setPassword(accountVo.getPassword());
                finish();
                intentActivity(MainActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAreaEvent(AreaEvent event) {
        // Posted from AreaFragment's item-click callback on the main thread, and POSTING keeps
        // this binding update on that thread.
        areaVo = event.getAreaVo();
        loginBinding.setArea(areaVo);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes, matching the register call in init.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
