/*
 * Shows and edits one BLE device's settings (nickname, avatar, group, message push and daylight
 * saving) on a DeviceVo taken from the host BleActivity. Each toggle or edit sends a server
 * request, and onParseSuccess applies the change to the DeviceVo, the binding and the activity
 * intent only after a true or string result comes back. A nickname for a device with no positive
 * nid skips the server and is saved only to the local BLE record. The avatar flows from the popup
 * to the camera or album, then onActivityResult, compression, onSuccess and the upload request.
 * The fragment stays on EventBus from init until onDestroyView, which posts the DeviceVo so the
 * details screen can pick up the nickname.
 */
package com.dalnevik.scentlife.ui.fragment.ble;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.vallato.frame.image.ImageShowUtil;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.FileUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.databinding.FragmentDeviceMoreBinding;
import com.dalnevik.scentlife.db.manage.BleManage;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.device.DeviceRefreshDataEvent;
import com.dalnevik.scentlife.request.device.ReceiveMsgSerReq;
import com.dalnevik.scentlife.request.device.SummerTimeReq;
import com.dalnevik.scentlife.request.device.UpdateAvatarReq;
import com.dalnevik.scentlife.request.device.UpdateNicknameReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.utils.ImageUtils;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.popup.OperationPopup;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.OnCompressListener;

public class BleDeviceMoreFragment extends BaseRequestFragment implements View.OnClickListener,
        InputDialog.OnInputListener, OperationPopup.OnPopupOperationListener, OnCompressListener {

    private DeviceVo deviceVo;
    /**
     * Holds the name typed in the dialog until the nickname request succeeds, so the success
     * branch can apply it.
     */
    private String nickname;
    /**
     * Set to the camera's target file before the photo is taken, or to the picked image's path;
     * onActivityResult compresses whatever it holds.
     */
    private File file;
    /**
     * The value last requested for daylight saving, applied to the DeviceVo only when the request
     * reports success.
     */
    private int summerTime;

    private FragmentDeviceMoreBinding moreBinding;
    private BleActivity activity;
    private OnFragmentValueListener fragmentValueListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BleActivity that also implements OnFragmentValueListener; any other
        // host throws ClassCastException here.
        activity = (BleActivity) context;
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Paired with unregister in onDestroyView; the group change subscription below only works
        // between the two.
        EventBus.getDefault().register(this);
        moreBinding = (FragmentDeviceMoreBinding) binding;
        moreBinding.setClick(this);
        deviceVo = activity.getDeviceVo();
        moreBinding.setDevice(deviceVo);
        // Only device type 0 gets the change-avatar button, a remote avatar and the group name;
        // every other type hides the group and push rows and shows the fallback logo.
        if (activity.getService().getDeviceType() == 0) {
            moreBinding.titleBar.setOther(R.string.change_avatar, this);
            ImageShowUtil.getInstance().loadPicture(Utils.getAvatarUrl(deviceVo.getAvator(), 720),
                    moreBinding.deviceAvatar, R.mipmap.ic_start_page_logo);
            if (deviceVo.getGroup() != null) {
                // A preferred group shows the localized default label instead of its own name.
                moreBinding.groupName.setText(deviceVo.getGroup().isPreferred() ?
                        AppUtils.getString(getContext(), R.string.default_group) : deviceVo.getGroup().getName());
            } else {
                moreBinding.groupName.setText("");
            }
        } else {
            moreBinding.group.setVisibility(View.GONE);
            moreBinding.groupName.setVisibility(View.GONE);
            moreBinding.messagePush.setVisibility(View.GONE);
            moreBinding.checkMessagePush.setVisibility(View.GONE);
            moreBinding.deviceAvatar.setImageResource(R.mipmap.ic_start_page_logo);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_name:
                InputDialog.showEditDialog(getContext(), R.string.device_name, deviceVo.getNickname(), this, 0);
                break;
            case R.id.check_message_push:
                // Puts the checkbox back to the stored value so it only flips once the server
                // confirms in onParseSuccess; the request asks for the opposite value.
                moreBinding.checkMessagePush.setChecked(deviceVo.isReceiveMsg());
                new ReceiveMsgSerReq(this, this, this,
                        deviceVo.getNid(), !deviceVo.isReceiveMsg());
                break;
            case R.id.text_other:
                new OperationPopup(getContext(), R.array.price_array, this)
                        .showLocation(getActivity());
                break;
            case R.id.group:
                // Hands code 3 with no payload to the host, which decides what screen follows.
                fragmentValueListener.OnFragmentValue(3, null);
                break;
            case R.id.check_daylight:
                // Same revert-then-request pattern as message push; e.g. stored 1 sends 0, and the
                // checkbox stays checked until success.
                moreBinding.checkDaylight.setChecked(deviceVo.getSummerTime() == 1);
                // Requests the opposite of the stored value; the success handler stores it.
                summerTime = deviceVo.getSummerTime() == 1 ? 0 : 1;
                new SummerTimeReq(this, this, this, deviceVo.getNid(), summerTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInput(int code, String data) {
        this.nickname = data;
        // A positive nid sends the name to the server and applies it on success; zero or negative
        // only saves it locally through updateDeviceName.
        if (deviceVo.getNid() > 0) {
            new UpdateNicknameReq(this, this, this, deviceVo.getNid(), data);
        } else {
            updateDeviceName(data);
        }
    }

    @Override
    public void onPopupOperation(int position, String data) {
        switch (position) {
            case 0:
                File dir = FileUtils.getImageDir(getContext());
                // The file is kept in the field because the camera returns later through
                // onActivityResult, which needs the same path to compress.
                file = new File(FileUtils.createImageFilename(dir));
                ImageUtils.takePhoto(file, this);
                break;
            case 1:
                ImageUtils.pickPhoto(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int index, Throwable e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 8193: photo picked from the album
            if (requestCode == 8193) {
                // For an album pick the field is replaced with the resolved path; for the camera
                // it still holds the file created before the photo.
                file = new File(ImageUtils.getImageAbsolutePath(getContext(), data.getData()));
            }
            if (file != null) {
                ImageUtils.compression(getContext(), file, this);
            }
        }
    }

    @Override
    public void onSuccess(int index, File file) {
        new UpdateAvatarReq(this, this, this,
                deviceVo.getNid(), file);
    }

    @Override
    public void onParseSuccess(int requestId, Object data, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestId, data, isNext, callBackData);
        switch (requestId) {
            // avatar updated
            case UpdateAvatarReq.HASH_CODE:
                // The response data is taken as the new avatar string and loaded into the view
                // through the same URL helper as in init.
                deviceVo.setAvator((String) data);
                ImageShowUtil.getInstance().loadPicture(Utils.getAvatarUrl(deviceVo.getAvator(), 720), moreBinding.deviceAvatar,
                        R.mipmap.ic_start_page_logo);
                break;
            // nickname updated
            case UpdateNicknameReq.HASH_CODE:
                // The result is a Boolean; false leaves the old name everywhere.
                if ((boolean) data) {
                    deviceVo.setNickname(this.nickname);
                    moreBinding.nickname.setText(deviceVo.getNickname());
                    // Other subscribers get the refreshed device, then updateDeviceName also
                    // writes the name to the stored BLE record.
                    EventBus.getDefault().post(new DeviceRefreshDataEvent(deviceVo));
                    updateDeviceName(this.nickname);
                }
                break;
            // message push setting changed
            case ReceiveMsgSerReq.HASH_CODE:
                if ((boolean) data) {
                    // Flips the stored flag because the request asked for the opposite of it, then
                    // mirrors it into the activity intent for screens that read the "DEVICE"
                    // extra.
                    deviceVo.setReceiveMsg(!deviceVo.isReceiveMsg());
                    moreBinding.checkMessagePush.setChecked(deviceVo.isReceiveMsg());
                    getActivity().getIntent().putExtra("DEVICE", deviceVo);
                }
                break;
            // daylight saving changed
            case SummerTimeReq.HASH_CODE:
                if ((boolean) data) {
                    // Applies the value chosen on click, not the inverse of the current one, so a
                    // repeated success cannot flip it twice.
                    deviceVo.setSummerTime(summerTime);
                    moreBinding.checkDaylight.setChecked(deviceVo.getSummerTime() == 1);
                    getActivity().getIntent().putExtra("DEVICE", deviceVo);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Group changes made on another screen arrive here; any object that is not a GroupVo is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        if (event.getObject() instanceof GroupVo) {
            deviceVo.setGroup((GroupVo) event.getObject());
            moreBinding.groupName.setText(deviceVo.getGroup().isPreferred() ?
                    AppUtils.getString(getContext(), R.string.default_group) : deviceVo.getGroup().getName());
        }
    }

    /**
     * 更新设备名称
     *
     * @param name 设备名称
     */
    private void updateDeviceName(String name) {
        // Renames the activity's BleVo and persists it with BleManage before updating the DeviceVo
        // and the visible name.
        BleVo bleVo = activity.getBleVo();
        bleVo.setBleName(name);
        BleManage.getInstance().update(bleVo);
        deviceVo.setNickname(name);
        moreBinding.nickname.setText(deviceVo.getNickname());
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means this fragment does not receive the ObjectUpdateEvent it posts
        // on the next line.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new ObjectUpdateEvent(deviceVo));
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_more;
    }
}
