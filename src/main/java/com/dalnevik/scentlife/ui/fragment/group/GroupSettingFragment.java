/*
 * Drives the group settings page. Each action row in the bound layout routes to onClick, which
 * opens another page through the host's value listener, sends a group request, or opens an input
 * or confirm dialog. Dialog results return through onInput, tagged 0 for the group name and 1 for
 * the oil name, and through onConfirm for deletion. The typed text waits in name until
 * onParseSuccess handles the reply. There, successful updates rewrite the intent's group and post
 * bus events that refresh other pages.
 */
package com.dalnevik.scentlife.ui.fragment.group;

import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentGroupSettingBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.request.group.DeleteGroupReq;
import com.dalnevik.scentlife.request.group.GroupControlReq;
import com.dalnevik.scentlife.request.group.GroupUpdateOilNameReq;
import com.dalnevik.scentlife.request.group.UpdateNameReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组设置
 */
public class GroupSettingFragment extends BaseRequestFragment implements View.OnClickListener,
        InputDialog.OnInputListener, TipsDialog.OnTipsListener {

    private FragmentGroupSettingBinding settingBinding;
    private GroupVo groupVo;
    private boolean isUpdate = false;
    private String name;

    @Override
    public void init() {
        settingBinding = (FragmentGroupSettingBinding) binding;
        settingBinding.setClick(this);
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        settingBinding.setGroup(groupVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 修改群组名称
            case R.id.modify_group_name:
                // The dialog is prefilled with the current name and tagged 0, so onInput sends a
                // rename.
                InputDialog.showEditDialog(getContext(), R.string.modify_group_name, groupVo.getName(), this, 0);
                break;
            // 群组成员
            case R.id.batch_sharing:
                // The host maps each value to a page; this fragment sends 2 for members, 4 for add
                // device, 3 for batch setting and 1 for remove device.
                onFragmentValueListener.OnFragmentValue(2, null);
                break;
            //全部开机\关机
            case R.id.all_shut_down:
            case R.id.all_boot:
                // Both rows share one request; the boolean is true only for all_boot, so
                // all_shut_down sends false.
                new GroupControlReq(this, this, this, v.getId() == R.id.all_boot, groupVo.getGid());
                break;
            // 设定精油香氛
            case R.id.set_the_scent:
                InputDialog.showEditDialog(getContext(), R.string.essential_oil_fragrance, groupVo.getOilName(), this, 1);
                break;
            // 删除群组
            case R.id.delete_group:
                // onConfirm ignores the type and always deletes this group.
                TipsDialog.showDialog(getContext(), R.string.delete_group_tips, this, 0);
                break;
            // 添加设备
            case R.id.add_device:
                onFragmentValueListener.OnFragmentValue(4, null);
                break;
            // 群组设备批量设置
            case R.id.batch_setting:
                onFragmentValueListener.OnFragmentValue(3, null);
                break;
            // 移除设备
            case R.id.remove_device:
                onFragmentValueListener.OnFragmentValue(1, null);
                break;
        }
    }

    @Override
    public void onInput(int type, String text) {
        // The text is kept so the reply handler can apply it to the group; each new input
        // overwrites it.
        name = text;
        switch (type) {
            // 修改群组名
            case 0:
                new UpdateNameReq(this, this, this, groupVo.getGid(), text);
                break;
            // 更新精油名称
            case 1:
                new GroupUpdateOilNameReq(this, this, this, groupVo.getGid(), text);
                break;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onParseSuccess(int rCode, Object object, boolean isNext, Object obj) {
        super.onParseSuccess(rCode, object, isNext, obj);
        switch (rCode) {
            // 删除群组
            case DeleteGroupReq.HASH_CODE:
                if ((boolean) object) {
                    showShortToast(R.string.success);
                    // GROUP tells group list pages to reload. The page then leaves through
                    // finishRight rather than popBackStack, because the group it shows is gone.
                    EventBus.getDefault().post(new PageDataRefreshEvent("GROUP"));
                    finishRight();
                }
                break;
            // 更新精油名称
            case GroupUpdateOilNameReq.HASH_CODE:
                if ((boolean) object) {
                    groupVo.setOilName(name);
                    // The oil name update only rewrites the intent extra and posts no bus event,
                    // so only pages that read the GROUP extra later see it.
                    getActivity().getIntent().putExtra("GROUP", groupVo);
                    showShortToast(R.string.success);
                }
                break;
            // 修改群组名
            case UpdateNameReq.HASH_CODE:
                if ((boolean) object) {
                    isUpdate = true;
                    groupVo.setName(name);
                    getActivity().getIntent().putExtra("GROUP", groupVo);
                    // ObjectUpdateEvent lets the group details title follow the new name, and the
                    // GROUP refresh reloads group lists.
                    EventBus.getDefault().post(new ObjectUpdateEvent(groupVo));
                    EventBus.getDefault().post(new PageDataRefreshEvent("GROUP"));
                    showShortToast(R.string.success);
                }
                break;
            // 全部开机\关机
            case GroupControlReq.HASH_CODE:
                if ((boolean) object) {
                    // A false reply shows no message.
                    showShortToast(R.string.success);
                }
                break;
        }
    }

    @Override
    public void onConfirm(int type) {
        new DeleteGroupReq(this, this, this, groupVo.getGid());
    }
}
