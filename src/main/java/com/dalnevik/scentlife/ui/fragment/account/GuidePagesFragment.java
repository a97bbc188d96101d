/*
 * Steps through the guide pages and then lets the user pick a device type. guide counts from 1 and
 * starts at 4 when the welcome has already been seen. Each next tap adds one; reaching 3 swaps the
 * button to a "got it" image and records the welcome. Device taps do nothing below 4. Wi-Fi and
 * SIM send code 4 with values 1 and 2 to the host, and BLE opens BleActivity.
 */
package com.dalnevik.scentlife.ui.fragment.account;

import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.FragmentGuidePagesBinding;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;

public class GuidePagesFragment extends BaseRequestFragment implements View.OnClickListener {

    private int guide = 1;
    FragmentGuidePagesBinding pagesBinding;

    @Override
    public void init() {
        pagesBinding = (FragmentGuidePagesBinding) binding;
        pagesBinding.setClick(this);

        if (getApp().getAccount().isWelcome())
            guide = 4;
        else
            guide = 1;
        pagesBinding.setGuide(guide);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide_pages;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_next:
                // Trace: 1 to 2, then 2 to 3, which changes the icon and saves the welcome flag,
                // then 3 to 4, which enables the device choices.
                if (++guide == 3) {
                    pagesBinding.guideNext.setImageResource(R.mipmap.ic_guide_got_it);
                    getApp().getAccount().setWelcome();
                }
                pagesBinding.setGuide(guide);
                break;
            case R.id.device_wifi:
            case R.id.wifi_bead:
                // Blocks device selection until the guide is finished.
                if (guide < 4) return;
                onFragmentValueListener.OnFragmentValue(4, 1);
                break;
            case R.id.device_ble:
            case R.id.ble_bead:
                if (guide < 4) return;
                intentActivity(BleActivity.class);
                break;
            case R.id.device_sim:
            case R.id.sim_bead:
                if (guide < 4) return;
                onFragmentValueListener.OnFragmentValue(4, 2);
                break;
        }
    }


}
