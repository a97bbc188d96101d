/*
 * Edits the essential oil name of a group. init fills the field from the group carried in the
 * hosting activity's intent, the save tap sends the new name, and a successful reply writes that
 * name back into the same intent before leaving the page. oilName carries the typed text from the
 * tap to the reply handler, so the group object changes only after the server confirms.
 */
package com.dalnevik.scentlife.ui.fragment.device;

import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentEssentialOilBinding;
import com.dalnevik.scentlife.request.group.GroupUpdateOilNameReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.GroupActivity;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

/**
 * 更新精油名称
 */
public class EssentialOilFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentEssentialOilBinding oilBinding;
    private GroupVo groupVo;
    private String oilName;

    @Override
    public void init() {
        oilBinding = (FragmentEssentialOilBinding) binding;
        oilBinding.setClick(this);
        // Outside a GroupActivity, groupVo stays null, the field starts empty and save sends no
        // request.
        if (getContext() instanceof GroupActivity) {
            groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
            if (!TextUtils.isEmpty(groupVo.getOilName())) {
                oilBinding.editOil.setText(groupVo.getOilName());
                oilBinding.editOil.setSelection(groupVo.getOilName().length());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_essential_oil;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                oilName = oilBinding.editOil.getText().toString();
                if (TextUtils.isEmpty(oilName)) {
                    TipsDialog.showDialog(getContext(), R.string.essential_oil_tips);
                    return;
                }
                if (getContext() instanceof GroupActivity) {
                    new GroupUpdateOilNameReq(this, this, this, groupVo.getGid(), oilName);
                }
                break;
        }
    }

    @Override
    public void onParseSuccess(int rCode, Object object, boolean isNext, Object obj) {
        super.onParseSuccess(rCode, object, isNext, obj);
        switch (rCode) {
            // 更新精油名称
            case GroupUpdateOilNameReq.HASH_CODE:
                if ((boolean) object) {
                    groupVo.setOilName(oilName);
                    // Putting the updated group back into the activity intent lets other fragments
                    // of the same activity that read the GROUP extra see the new name.
                    getActivity().getIntent().putExtra("GROUP", groupVo);
                    showShortToast(R.string.success);
                    popBackStack();
                }
                break;
        }
    }
}
