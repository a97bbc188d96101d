/*
 * Lets the user share one device, or a whole group when the host is GroupActivity, with another
 * account by mobile number, by email or through a QR code. init reads the target from the host
 * activity's intent and fixes authId. onClick checks the input and fires share or code requests,
 * and onParseSuccess handles their replies with a toast or a QR popup. The dialing area can be
 * replaced at any time by an AreaEvent, so the EventBus registration in init is paired with the
 * unregister in onDestroyView.
 */
package com.dalnevik.scentlife.ui.fragment.auth;

import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.utils.StringUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.databinding.FragmentAuthBinding;
import com.dalnevik.scentlife.event.user.AreaEvent;
import com.dalnevik.scentlife.request.auth.AuthCodeReq;
import com.dalnevik.scentlife.request.auth.AuthShareReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.GroupActivity;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;
import com.dalnevik.scentlife.weight.popup.QrCodeSharePopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentAuthBinding authBinding;
    private GroupVo groupVo;
    private DeviceVo deviceVo;
    private AreaVo areaVo;
    /**
     * Id sent with every request: the group's gid when sharing a group, otherwise the device's
     * nid.
     */
    private long authId;
    private boolean isGroup = false;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        authBinding = (FragmentAuthBinding) binding;
        authBinding.setClick(this);
        areaVo = AreaVo.getAreaVo();
        authBinding.setArea(areaVo);
        // Any host other than GroupActivity is treated as a single-device screen and must carry a
        // DeviceVo under the "SERIALIZABLE" extra, because authId reads it right after.
        isGroup = getContext() instanceof GroupActivity;
        if (isGroup) {
            groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        } else {
            deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("SERIALIZABLE");
        }
        authId = isGroup ? groupVo.getGid() : deviceVo.getNid();
        authBinding.titleBar.setTitle(isGroup ? R.string.batch_sharing : R.string.share_device);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_area:  //选择区域
                // Area picking goes to the host with code -9; this fragment's areaVo changes only
                // when onAreaEvent receives an AreaEvent.
                onFragmentValueListener.OnFragmentValue(-9, null);
                break;
            case R.id.send_mobile:   //发送手机号分享
                String mobile = authBinding.editMobile.getText().toString();
                // Empty text is rejected before the numeric test, and no request is made until
                // both pass.
                if (TextUtils.isEmpty(mobile) || !StringUtils.isNumberic(mobile)) {
                    TipsDialog.showDialog(getContext(), R.string.mobile_share_hint);
                } else {
                    // Share type 0 marks a mobile share; the current area's code goes with the
                    // number, so changing the area before tapping changes what is sent.
                    new AuthShareReq(this, this, this, 0, areaVo.getCode(), mobile)
                            .startRequest(isGroup, String.valueOf(authId));
                }
                break;
            case R.id.send_email:   //发送邮箱分享
                String email = authBinding.editEmail.getText().toString();
                if (!StringUtils.isEmail(email)) {
                    TipsDialog.showDialog(getContext(), R.string.email_share_hint);
                } else {
                    // Type 1 marks an email share; the area code is passed here as well, in the
                    // same argument order as the mobile share.
                    new AuthShareReq(this, this, this, 1, areaVo.getCode(), email)
                            .startRequest(isGroup, String.valueOf(authId));
                }
                break;
            case R.id.generate_qr_code:   //生成二维码
                // The request object is not kept; its result comes back under
                // AuthCodeReq.HASH_CODE in onParseSuccess.
                new AuthCodeReq(this, this, this);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAreaEvent(AreaEvent event) {
        areaVo = event.getAreaVo();
        authBinding.setArea(areaVo);
    }

    @Override
    public void onParseSuccess(int requestId, Object obj, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestId, obj, isNext, callBackData);
        switch (requestId) {
            case AuthShareReq.HASH_CODE:  //分享
                // The share reply is cast to int, and only 0 shows the success toast; other values
                // show nothing here.
                if (((int) obj) == 0) {
                    showShortToast(R.string.success);
                }
                break;
            case AuthCodeReq.HASH_CODE:  //二维码分享
                // The returned code string and authId form the share URL; the first flag is true
                // for a device and false for a group, and the popup title is the group name or the
                // device nickname.
                new QrCodeSharePopup(getContext(), isGroup ? groupVo.getName() : deviceVo.getNickname(),
                        ServiceApi.getShareUrl(!isGroup, authId, (String) obj), isGroup).showLocation(getActivity());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
