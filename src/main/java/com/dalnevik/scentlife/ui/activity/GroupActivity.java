/*
 * Shows one group's screens inside a single fragment container. startGroupActivity puts the
 * GroupVo into the launch intent under GROUP, and onCreate shows GroupDetailsFragment first. Child
 * fragments then call OnFragmentValue with an integer tag to open the next screen in the same
 * container. The activity reads no extras itself. Its only state is the FragmentUtils helper,
 * which init must create before any tag arrives.
 */
package com.dalnevik.scentlife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.account.AreaFragment;
import com.dalnevik.scentlife.ui.fragment.auth.AuthFragment;
import com.dalnevik.scentlife.ui.fragment.device.TimerListFragment;
import com.dalnevik.scentlife.ui.fragment.group.GroupAddDeviceFragment;
import com.dalnevik.scentlife.ui.fragment.group.GroupDetailsFragment;
import com.dalnevik.scentlife.ui.fragment.group.GroupRemoveDeviceFragment;
import com.dalnevik.scentlife.ui.fragment.group.GroupSettingFragment;

/**
 * 描述: 分组页面
 */
public class GroupActivity
        extends BaseRequestActivity
        implements OnFragmentValueListener {

    /**
     * Bound to R.id.frame_layout of activity_fragment and created in init, so it is null until
     * onCreate has run.
     */
    private FragmentUtils mFragmentUtils;

    public static void startGroupActivity(Context context, GroupVo groupVo) {
        Intent intent = new Intent(context, GroupActivity.class);
        intent.putExtra("GROUP", groupVo);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }

    private void init() {
        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        mFragmentUtils.openFragment(GroupDetailsFragment.class, null);
    }

    @Override
    public void OnFragmentValue(int tag, Object obj) {
        // Tags -9 and 0 to 4 each open one fragment through openAnimatorFragment, while the first
        // screen used openFragment. Any other tag does nothing. obj is never passed on, so every
        // screen opens with null arguments.
        switch (tag) {
            case -9://地区
                mFragmentUtils.openAnimatorFragment(AreaFragment.class, null);
                break;
            case 0://编辑
                mFragmentUtils.openAnimatorFragment(GroupSettingFragment.class, null);
                break;
            case 1://删除设备
                mFragmentUtils.openAnimatorFragment(GroupRemoveDeviceFragment.class, null);
                break;
            case 2://授权管理
                mFragmentUtils.openAnimatorFragment(AuthFragment.class, null);
                break;
            case 3://定时器
                mFragmentUtils.openAnimatorFragment(TimerListFragment.class, null);
                break;
            case 4:
                mFragmentUtils.openAnimatorFragment(GroupAddDeviceFragment.class, null);
                break;
        }
    }
}
