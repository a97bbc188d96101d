/*
 * Shows and edits the signed-in user's profile. The avatar changes through a popup: camera or
 * gallery, then compression, then AvatarReq. The nickname changes through an input dialog and
 * NicknameReq, and change password is handed to the host with code 1. Confirmed edits change
 * userVo in memory and set isUpdate, and onDestroyView then saves the user and posts an
 * ObjectUpdateEvent once. Log out, a successful account closing and a failed unbind or closing
 * request all end the session the same way: clear the account, finish all activities and open
 * AccountActivity.
 */
package com.dalnevik.scentlife.ui.fragment.user;

import android.content.Intent;
import android.view.View;

import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.FileUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.user.UserVo;
import com.dalnevik.scentlife.databinding.FragmentPersonalInfoBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.request.basic.JpushUnBindReq;
import com.dalnevik.scentlife.request.user.info.AvatarReq;
import com.dalnevik.scentlife.request.user.info.CloseAccountReq;
import com.dalnevik.scentlife.request.user.info.NicknameReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.AccountActivity;
import com.dalnevik.scentlife.utils.ImageUtils;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;
import com.dalnevik.scentlife.weight.popup.OperationPopup;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.OnCompressListener;

/**
 * description 个人信息
 */
public class PersonalInfoFragment extends BaseRequestFragment implements View.OnClickListener, OperationPopup.OnPopupOperationListener, OnCompressListener, InputDialog.OnInputListener, TipsDialog.OnTipsListener {
    private FragmentPersonalInfoBinding infoBinding;
    /**
     * The photo file that is compressed after an activity result: for the camera it is created
     * before capture, for the gallery it is replaced by the picked image's path.
     */
    private File file;
    public UserVo userVo;

    @Override
    public void init() {
        infoBinding = (FragmentPersonalInfoBinding) binding;
        infoBinding.setClick(this);
        infoBinding.titleBar.setOther(R.string.change_avatar, this);
        userVo = getApp().getAccount().getUser();
        infoBinding.setUser(userVo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_other://设置头像
                // The popup reports position 0 for the camera and 1 for the gallery to
                // onPopupOperation.
                OperationPopup operationPopup = new OperationPopup(getContext(), R.array.price_array, this);
                operationPopup.showLocation(getActivity());
                break;
            case R.id.change_password://修改密码
                // The listener is not declared in this class, so it comes from the base class;
                // code 1 carries no data.
                onFragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.nickname://修改昵称
                // The dialog is prefilled with the current nickname, and the type 0 it passes is
                // not read by onInput.
                InputDialog.showEditDialog(getContext(), R.string.nickname, userVo.getNickname(), this, 0);
                break;
            case R.id.btn_log_out://退出账号
                // Unbound while the session still stands; then the local session is cleared and
                // all activities closed before AccountActivity opens, so no screen keeps the old user.
                new JpushUnBindReq();
                getApp().getAccount().clean();
                getApp().setUserVo(null);
                ActivityManagerUtils.getInstance().finishAllActivity();
                finish();
                IntentUtils.getInstance().startActivityLeft(getContext(), new Intent(getContext(), AccountActivity.class));
                break;
            case R.id.account_cancellation://注销账号
                // Confirming this dialog calls onConfirm, which sends the closing request.
                TipsDialog.showDialog(getContext(), R.string.account_cancellation, R.string.account_cancellation_tips, R.string.confirm, this, 0);
                break;
        }
    }

    @Override
    public void onConfirm(int type) {
        //注销账户
        new CloseAccountReq(this, this, this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPopupOperation(int position, String data) {
        switch (position) {
            case 0://拍照
                // The file is created before capture, so when the camera result returns, the
                // request code does not match PICK_PHOTO, the file stays set, and it is compressed
                // below.
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                ImageUtils.takePhoto(file, this);
                break;
            case 1://相册选择
                ImageUtils.pickPhoto(this);
                break;
        }
    }

    private String nickname;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case ImageUtils.PICK_PHOTO://图片选取
                    // For a gallery pick, the field is replaced by the absolute path resolved from
                    // the returned URI.
                    file = new File(ImageUtils.getImageAbsolutePath(getContext(), data.getData()));
                    break;
            }
            // The file is still null only if neither the camera nor the gallery path has set it.
            if (file != null) {//压缩图片
                ImageUtils.compression(getContext(), file, this);
            }
        }
    }

    @Override
    public void onSuccess(int index, File file) {
        // The parameter shadows the field, so the compressed file, not the original, is uploaded.
        new AvatarReq(this, this, this, file);//上传图片
    }

    @Override
    public void onError(int index, Throwable e) {
        showShortToast(R.string.operation_failure);
    }

    @Override
    public void onInput(int type, String text) {
        // Stored so the reply handler can apply the same text once the server confirms it.
        nickname = text;
        new NicknameReq(this, this, this, text);
    }

    /**
     * Set only when the server confirms an edit; it decides whether the user is saved and
     * broadcast when the view is destroyed.
     */
    private boolean isUpdate = false;

    @Override
    public void onParseSuccess(int id, Object result, boolean next, Object callBackData) {
        super.onParseSuccess(id, result, next, callBackData);
        switch (id) {
            case NicknameReq.HASH_CODE://修改昵称
                // The local user changes only after a true reply, and the binding is refreshed so
                // the new nickname shows.
                if ((boolean) result) {
                    isUpdate = true;
                    userVo.setNickname(nickname);
                    infoBinding.setUser(userVo);
                    showShortToast(R.string.success);
                }
                break;
            case AvatarReq.HASH_CODE://上传头像
                // A non-null result is taken as the new avatar address string.
                if (result != null) {
                    isUpdate = true;
                    userVo.setAvatar((String) result);
                    showShortToast(R.string.success);
                }
                break;
            case CloseAccountReq.HASH_CODE://注销账号
                // The account is gone, so the session ends as on the failure path below.
                onFailSession(null, 0, id, callBackData);
                break;
        }
    }

    @Override
    public void onFailSession(String message, int code, int id, Object callBackData) {
        // Only an unbind or account-closing failure ends the session here; every other request id
        // gets the base class handling.
        switch (id) {
            case JpushUnBindReq.HASH_CODE:
            case CloseAccountReq.HASH_CODE:
                getApp().getAccount().clean();
                getApp().setUserVo(null);
                ActivityManagerUtils.getInstance().finishAllActivity();
                finish();
                IntentUtils.getInstance().startActivityLeft(getContext(), new Intent(getContext(), AccountActivity.class));
                break;
            default:
                super.onFailSession(message, code, id, callBackData);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // With no confirmed edit, nothing is saved and no event is posted.
        if (isUpdate) {
            getApp().getAccount().saveUser(userVo);
            EventBus.getDefault().post(new ObjectUpdateEvent(userVo));
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_info;
    }
}
