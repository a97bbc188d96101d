/*
 * Hosts the three main tabs: a RadioGroup in activity_main switches MainHomeFragment,
 * MainGroupFragment and MainMeFragment in one container, with the home tab opened first. On
 * creation, the TYPE extra from startMainActivity can first send the user to another screen. init
 * then sets up the tabs and the permission request. For a signed-in user, the push registration ID
 * is handed to JpushBindReq.
 */
package com.dalnevik.scentlife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.vallato.frame.utils.FragmentUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.permission.ApplyPermission;
import com.dalnevik.scentlife.request.basic.JpushBindReq;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.main.MainGroupFragment;
import com.dalnevik.scentlife.ui.fragment.main.MainHomeFragment;
import com.dalnevik.scentlife.ui.fragment.main.MainMeFragment;

/**
 * 描述: 主页面
 */
public class MainActivity
        extends BaseRequestActivity
        implements RadioGroup.OnCheckedChangeListener {

    private FragmentUtils mFragmentUtils;
    /**
     * -1 is the default when TYPE is absent; like any value other than 1 or 2, it opens nothing
     * extra.
     */
    private int type = -1;

    public static void startMainActivity(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("TYPE", type);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        type = getIntent().getIntExtra("TYPE", -1);
        // The extra screen is requested before init, so the tabs and home fragment are still
        // built; for example, type 2 starts ScanActivity through intentActivity.
        if (type == 1) {
            intentActivity(AddDeviceActivity.class);
        } else if (type == 2) {
            intentActivity(ScanActivity.class);//扫码（二维码）
        }

        init();

        // Binding runs only when the app's uid is positive and the registration ID is non-empty.
        if (getApp().getUid() > 0) {
            String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
            if (!TextUtils.isEmpty(registrationID))
                new JpushBindReq(registrationID);
        }
    }

    private void init() {
        ((RadioGroup) findViewById(R.id.main_group)).setOnCheckedChangeListener(this);
        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        mFragmentUtils.openFragment(MainHomeFragment.class, null);
        System.out.println("hashCod:" + "ByCodeGetReq".hashCode());

        // Permissions are requested through the ApplyPermission chain each time init runs, after
        // the home fragment is opened.
        ApplyPermission.getInstance().init(this).must().all().permission();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.radio_home:
                mFragmentUtils.openFragment(MainHomeFragment.class, null);
                break;
            case R.id.radio_group:
                mFragmentUtils.openFragment(MainGroupFragment.class, null);
                break;
            case R.id.radio_me:
                mFragmentUtils.openFragment(MainMeFragment.class, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
