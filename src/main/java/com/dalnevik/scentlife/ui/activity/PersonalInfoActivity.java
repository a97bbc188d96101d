/*
 * Hosts the personal-info screens: PersonalInfoFragment opens first in the shared container. When
 * a child fragment reports tag 1 through OnFragmentValue, ChangePasswordFragment opens on top;
 * other tags do nothing.
 */
package com.dalnevik.scentlife.ui.activity;

import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.permission.ApplyPermission;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.user.ChangePasswordFragment;
import com.dalnevik.scentlife.ui.fragment.user.PersonalInfoFragment;

/**
 * 描述: 修改个人信息页面
 */
public class PersonalInfoActivity
        extends BaseRequestActivity
        implements OnFragmentValueListener {

    /**
     * Created in init, so it is null before onCreate has run.
     */
    private FragmentUtils mFragmentUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }

    private void init() {
        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        mFragmentUtils.openFragment(PersonalInfoFragment.class, null);
        // Camera and storage permissions are requested right after the first fragment is opened,
        // on each creation of the activity.
        ApplyPermission.getInstance().init(this).camera().storage().permission();
    }

    @Override
    public void OnFragmentValue(int tag, Object obj) {
        switch (tag) {
            case 1://修改密码
                mFragmentUtils.openAnimatorFragment(ChangePasswordFragment.class, null);
                break;
        }
    }
}
