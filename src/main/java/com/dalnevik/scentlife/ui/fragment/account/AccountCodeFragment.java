/*
 * Runs the account-and-verification-code step of sign-up or password recovery. Tapping send
 * validates the account, disables the button and issues a CodeReq. A successful reply starts a
 * once-per-second Timer whose ticks go through a main-looper Handler to show the countdown and
 * then re-enable the button. Tapping the operation button hands an AccountVo to the host through
 * the fragment value listener. The area code follows AreaEvent posts and starts from
 * AreaVo.getAreaVo().
 */
package com.dalnevik.scentlife.ui.fragment.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.bean.user.AccountVo;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.databinding.FragmentAccountCodeBinding;
import com.dalnevik.scentlife.event.user.AreaEvent;
import com.dalnevik.scentlife.request.basic.CodeReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCodeFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentAccountCodeBinding accountCodeBinding;

    /***
     *  true  邮箱，false 手机号码
     */
    private boolean isEmail = false;
    private AccountActivity activity;
    private Timer mTimer;
    private TextView sendCode;
    /**
     * Seconds left in the countdown, decremented on the Timer thread and read by mHandler on the
     * main thread.
     */
    private int number;
    /**
     * Area whose code goes into CodeReq and AccountVo; replaced whenever an AreaEvent arrives.
     */
    private AreaVo areaVo;
    String account;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to an AccountActivity; any other host
        // throws ClassCastException.
        this.activity = (AccountActivity) context;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // registration.
        EventBus.getDefault().register(this);
        accountCodeBinding = (FragmentAccountCodeBinding) binding;
        sendCode = accountCodeBinding.sendCode;

        accountCodeBinding.setClick(this);
        accountCodeBinding.setSignUp(activity.isSignUp());

        areaVo = AreaVo.getAreaVo();
        accountCodeBinding.setArea(areaVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_code;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                account = accountCodeBinding.editAccount.getText().toString();

                // 检查账号格式
                if (!Utils.isAccount(account)) {
                    TipsDialog.showDialog(getContext(), R.string.sign_up_hint);
                    return;
                }
                // Stops any running countdown before a new request, and the button stays
                // unclickable until onParseSuccess or onFailSession turns it back on.
                cancel();
                sendCode.setClickable(false);
                new CodeReq(this, account, areaVo.getCode());
                break;
            case R.id.btn_operation:
                account = accountCodeBinding.editAccount.getText().toString();
                AccountVo accountVo = new AccountVo(account, areaVo, accountCodeBinding.editVerificationCode.getText().toString());

                // 检查账号格式
                if (!Utils.isAccount(account)) {
                    TipsDialog.showDialog(getContext(), R.string.sign_up_hint);
                    return;
                }

                // 检查验证码是否为空
                if (TextUtils.isEmpty(accountVo.getCode())) {
                    TipsDialog.showDialog(getContext(), R.string.sign_up_code_hint);
                    return;
                }
                // Code 3 carries the validated account, area and entered code to the host; both
                // checks above must pass first.
                onFragmentValueListener.OnFragmentValue(3, accountVo);
                break;
            case R.id.account_switch:
                isEmail = !isEmail;
                accountCodeBinding.setEmail(isEmail);
                break;
            case R.id.text_area:
                // Code 2 asks the host to open the area picker, whose choice comes back through
                // onAreaEvent.
                onFragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.user_registration_agreement:
                OtherFragmentActivity.startWebFragment(getContext(), getString(R.string.user_registration_agreement), ServiceApi.getUserAgreement());
                break;
        }
    }

    /**
     * Starting at 61 with no initial delay, the first tick shows "60 s", ticks down to "1 s", and
     * the 61st tick, about 60 s in, reaches 0 and triggers resend.
     */
    private void startCountdown() {
        cancel();
        number = 61;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                number--;
                if (number <= 0) {
                    // Timer runs on its own thread, so view updates are posted to the main-looper
                    // Handler instead of touching sendCode here.
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        }, 0, 1000);
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            // purge clears the cancelled tasks, and nulling the field lets the next cancel call
            // skip this timer.
            mTimer.purge();
            mTimer = null;
        }
    }

    private void resend() {
        cancel();
        sendCode.setClickable(true);
        sendCode.setText(getString(R.string.resend));
    }

    /**
     * Message 1 refreshes the countdown label and message 0 ends it; any other value is ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    sendCode.setText(number + " s");
                    break;
                case 0:
                    resend();
                    break;
            }
        }
    };

    /**
     * POSTING runs on the poster's thread; AreaFragment posts from its item-click callback on the
     * main thread, so the binding update is made there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAreaEvent(AreaEvent event) {
        areaVo = event.getAreaVo();
        accountCodeBinding.setArea(areaVo);
    }

    @Override
    public void onParseSuccess(int what, Object o, boolean isNext, Object callBackData) {
        super.onParseSuccess(what, o, isNext, callBackData);
        switch (what) {
            case CodeReq.HASH_CODE:
                // The CodeReq result is a Boolean: true starts the countdown, and false re-enables
                // the button so the user can retry at once.
                if ((boolean) o) {
                    startCountdown();
                } else {
                    sendCode.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onFailSession(String message, int code, int requestId, Object callBackData) {
        super.onFailSession(message, code, requestId, callBackData);
        // A failed session also ends the wait, otherwise the send button would stay disabled with
        // no countdown running.
        sendCode.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        // Stops the timer so no more ticks reach a view that no longer exists.
        cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
