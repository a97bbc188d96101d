/*
 * Hosts the account screens (guide, code, area, password and login) in one frame layout and
 * switches between them when fragments report numeric codes through OnFragmentValueListener.
 * Values sent with those codes are stored in fields and exposed through getters. On create it
 * prepares the server domain and opens the guide. It then forwards to MainActivity when a stored
 * user has a uid above 0. When the outdated flag set by a session failure is on, it clears the
 * flag and shows the expiry tip. The back key pops fragments until one entry remains, then
 * finishes the activity.
 */
package com.dalnevik.scentlife.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.account.AccountCodeFragment;
import com.dalnevik.scentlife.ui.fragment.account.AccountPasswordFragment;
import com.dalnevik.scentlife.ui.fragment.account.AreaFragment;
import com.dalnevik.scentlife.ui.fragment.account.GuidePagesFragment;
import com.dalnevik.scentlife.ui.fragment.account.LoginFragment;
import com.dalnevik.scentlife.utils.CountryUtils;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

public class AccountActivity extends BaseRequestActivity implements OnFragmentValueListener {

    /**
     * Defaults to true until code 1 supplies a value.
     */
    private boolean signUp = true;
    /**
     * Null until code 3 supplies the account data.
     */
    private AccountVo accountVo;
    private FragmentUtils mFragmentUtils;
    /**
     * Stays -1 until code 4 supplies a login type.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }

    private void init(){
        // 初始化服务器地址
        CountryUtils.getInstance().domain();
        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        // The guide is opened before the stored-user check, so it is added even when the activity
        // then leaves for MainActivity.
        mFragmentUtils.openAnimatorFragment(GuidePagesFragment.class, null);
        UserVo user = getApp().getAccount().getUser();
        // Only a uid greater than 0 counts as logged in; a null user or a uid of 0 keeps the
        // account flow. intentActivity runs before finish so the next screen is launched from this
        // activity.
        if(user != null && user.getUid() > 0){
            intentActivity(MainActivity.class);
            finish();
        }

        // 如果Session过期
        if (ScentLifeApplication.getInstance().isOutdated()) {
            // The flag is reset before the tip is shown, so the expiry message appears only once
            // per session failure.
            ScentLifeApplication.getInstance().setOutdated(false);
            // 提示登录已过期
            TipsDialog.showDialog(this, R.string.outdated_tips);
        }
    }

    @Override
    public void OnFragmentValue(int value, Object data) {
        // Code 1 needs a Boolean, 3 an AccountVo and 4 an Integer. Any other type throws
        // ClassCastException, and null for 1 or 4 throws NullPointerException when unboxed.
        // Unknown codes are ignored.
        switch (value){
            case 1:
                // Code 1 records whether this is sign-up and moves on to the verification-code
                // screen.
                signUp = (Boolean) data;
                mFragmentUtils.openAnimatorFragment(AccountCodeFragment.class, null);
                break;
            case 2:
                mFragmentUtils.openAnimatorFragment(AreaFragment.class, null);
                break;
            case 3:
                // The AccountVo is stored first so that getAccountVo already returns it when the
                // password screen asks.
                accountVo = (AccountVo) data;
                mFragmentUtils.openAnimatorFragment(AccountPasswordFragment.class, null);
                break;
            case 4:
                type = (Integer) data;
                mFragmentUtils.openAnimatorFragment(LoginFragment.class, null);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // With exactly one back-stack entry left, back finishes the activity with finishRight
            // instead of popping to an empty container. For back, the handler does its own work
            // and does not call super.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1){
                finishRight();
            } else {
                popBackStack();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isSignUp() {
        return signUp;
    }

    public AccountVo getAccountVo() {
        return accountVo;
    }

    /**
     * Returns -1 until code 4 has been received.
     */
    public int getType() {
        return type;
    }
}
