/*
 * Settings screen for one device: nickname, group, avatar, message push and daylight saving. The
 * device is read from the activity's "DEVICE" extra, and each change is sent as a request whose
 * success reply in onParseSuccess updates deviceVo and the view. Avatar changes run from a popup
 * to the camera or gallery, then onActivityResult, compression, onSuccess and UpdateAvatarReq.
 * Group changes arrive as an ObjectUpdateEvent carrying a GroupVo, and on leaving the view the
 * device is posted as an ObjectUpdateEvent for other subscribers.
 */
package com.dalnevik.scentlife.ui.fragment.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallato.frame.image.ImageShowUtil;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.FileUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentDeviceMoreBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.device.DeviceRefreshDataEvent;
import com.dalnevik.scentlife.request.device.ReceiveMsgSerReq;
import com.dalnevik.scentlife.request.device.SummerTimeReq;
import com.dalnevik.scentlife.request.device.UpdateAvatarReq;
import com.dalnevik.scentlife.request.device.UpdateNicknameReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.utils.ImageUtils;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.popup.OperationPopup;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

public class DeviceMoreFragment extends BaseRequestFragment implements View.OnClickListener, InputDialog.OnInputListener, OperationPopup.OnPopupOperationListener, OnCompressListener {

    private FragmentDeviceMoreBinding moreBinding;
    private OnFragmentValueListener fragmentValueListener;
    private DeviceVo deviceVo;

    /**
     * Photo to upload: the camera target set before takePhoto, or the gallery path resolved in
     * onActivityResult.
     */
    private File file;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_more;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        moreBinding = (FragmentDeviceMoreBinding) binding;
        moreBinding.titleBar.setOther(R.string.change_avatar, this);
        moreBinding.setClick(this);
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        if (deviceVo != null) {
            moreBinding.setDevice(deviceVo);
            ImageShowUtil.getInstance().loadPicture(Utils.getAvatarUrl(deviceVo.getAvator(), 720), moreBinding.deviceAvatar, R.mipmap.ic_start_page_logo);
            if (deviceVo.getGroup() != null) {
                // The preferred group shows a default-group label instead of its name.
                moreBinding.groupName.setText(deviceVo.getGroup().isPreferred() ? AppUtils.getString(getContext(), R.string.default_group) : deviceVo.getGroup().getName());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_name:
                // The dialog is prefilled with the current nickname; the entered text goes to
                // onInput.
                InputDialog.showEditDialog(getContext(), R.string.device_name, deviceVo.getNickname(), this::onInput, 0);
                break;
            case R.id.group:
                // Code 4 asks the host activity to open the group screen.
                fragmentValueListener.OnFragmentValue(4, null);
                break;
            case R.id.text_other:
                // Popup position 0 opens the camera and 1 the gallery, as handled in
                // onPopupOperation.
                new OperationPopup(getContext(), R.array.price_array, this).showLocation(getActivity());
                break;
            case R.id.check_message_push:
                if (deviceVo == null) return;
                // The check box is reset to the stored value so it changes only after a success
                // reply; the request sends the inverse.
                moreBinding.checkMessagePush.setChecked(deviceVo.isReceiveMsg());
                new ReceiveMsgSerReq(this, this, this, deviceVo.getNid(), !deviceVo.isReceiveMsg());
                break;
            case R.id.check_daylight:
                moreBinding.checkDaylight.setChecked(deviceVo.getSummerTime() == 1);
                // Stored 1 sends 0, any other stored value sends 1; the value is kept for the
                // reply handler.
                summerTime = deviceVo.getSummerTime() == 1 ? 0 : 1;
                new SummerTimeReq(this, this, this, deviceVo.getNid(), summerTime);
                break;
        }
    }

    /**
     * Entered name held until UpdateNicknameReq reports success.
     */
    private String nickname;

    @Override
    public void onInput(int type, String data) {
        this.nickname = data;
        new UpdateNicknameReq(this, this, this, deviceVo.getNid(), data);
    }

    @Override
    public void onPopupOperation(int pos, String data) {
        switch (pos) {
            case 0:
                // The target file is kept in a field so onActivityResult can compress it once the
                // camera returns.
                file = new File(FileUtils.createImageFilename(FileUtils.getImageDir(getContext())));
                ImageUtils.takePhoto(file, this);
                break;
            case 1:
                ImageUtils.pickPhoto(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Gallery results resolve a path from the returned URI; camera results reuse the file
            // created before the capture.
            if (requestCode == ImageUtils.PICK_PHOTO) {
                file = new File(ImageUtils.getImageAbsolutePath(getContext(), data.getData()));
            }
            if (file != null) {
                ImageUtils.compression(getContext(), file, this);
            }
        }
    }

    @Override
    public void onSuccess(int index, File file) {
        // Called by the compressor with the compressed file, which is what gets uploaded.
        new UpdateAvatarReq(this, this, this, deviceVo.getNid(), file);
    }

    /**
     * Value sent by the last daylight toggle, stored only on success.
     */
    private int summerTime = 0;

    @Override
    public void onParseSuccess(int requestCode, Object result, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestCode, result, isNext, callBackData);
        switch (requestCode) {
            case UpdateNicknameReq.HASH_CODE:
                if ((boolean) result) {
                    deviceVo.setNickname(nickname);
                    moreBinding.nickname.setText(deviceVo.getNickname());
                    // Other subscribers get the renamed device.
                    EventBus.getDefault().post(new DeviceRefreshDataEvent(deviceVo));
                }
                break;
            case UpdateAvatarReq.HASH_CODE:
                // The response string is stored and loaded through the same URL helper as in init.
                deviceVo.setAvator((String) result);
                ImageShowUtil.getInstance().loadPicture(Utils.getAvatarUrl(deviceVo.getAvator(), 720), moreBinding.deviceAvatar, R.mipmap.ic_start_page_logo);
                break;
            case ReceiveMsgSerReq.HASH_CODE:
                if ((boolean) result) {
                    // The request sent the inverse of the stored flag, so success flips it here.
                    deviceVo.setReceiveMsg(!deviceVo.isReceiveMsg());
                    moreBinding.checkMessagePush.setChecked(deviceVo.isReceiveMsg());
                    getActivity().getIntent().putExtra("DEVICE", deviceVo);
                }
                break;
            case SummerTimeReq.HASH_CODE:
                if ((boolean) result) {
                    deviceVo.setSummerTime(summerTime);
                    moreBinding.checkDaylight.setChecked(deviceVo.getSummerTime() == 1);
                    getActivity().getIntent().putExtra("DEVICE", deviceVo);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        // Null objects and anything other than a GroupVo are ignored.
        if (event.getObject() != null) {
            if (event.getObject() instanceof GroupVo) {
                deviceVo.setGroup((GroupVo) event.getObject());
                moreBinding.groupName.setText(deviceVo.getGroup().isPreferred() ? AppUtils.getString(getContext(), R.string.default_group) : deviceVo.getGroup().getName());
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Unregistering first means this fragment does not receive its own event; DetailsFragment
        // copies the nickname from it.
        EventBus.getDefault().post(new ObjectUpdateEvent(deviceVo));
        super.onDestroyView();
    }

    /**
     * On a compression failure no avatar request is sent.
     */
    @Override
    public void onError(int index, Throwable e) {

    }
}
