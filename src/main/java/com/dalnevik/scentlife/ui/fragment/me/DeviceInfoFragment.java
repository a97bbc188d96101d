/*
 * Shows the device information menu; each of the three entries puts a title and a web address into
 * one shared Bundle and hands it to the host activity through OnFragmentValueListener with code 0.
 * onAttach takes the listener from the host context, and init wires the click handler to the
 * binding.
 */
package com.dalnevik.scentlife.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.databinding.FragmentDeviceInfoBinding;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

/**
 * description 设备信息
 */
public class DeviceInfoFragment extends BaseRequestFragment implements View.OnClickListener {
    private FragmentDeviceInfoBinding infoBinding;

    private OnFragmentValueListener onFragmentValueListener;

    /**
     * One Bundle is reused for every click, so the keys are overwritten each time and the listener
     * always receives this same object.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentValueListener, or this cast throws
        // ClassCastException when the fragment attaches.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        infoBinding = (FragmentDeviceInfoBinding) binding;
        infoBinding.setClick(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any view whose id is not listed below fall through and do nothing.
        switch (view.getId()) {
            case R.id.user_guide://使用指南
                bundle.putString("TITLE", getString(R.string.user_guide));
                bundle.putString("URL", ServiceApi.getGuide());
                onFragmentValueListener.OnFragmentValue(0, bundle);
                break;
            case R.id.about_device://关于设备
                bundle.putString("TITLE", getString(R.string.about_device));
                bundle.putString("URL", ServiceApi.getAboutUs());
                onFragmentValueListener.OnFragmentValue(0, bundle);
                break;
            case R.id.warranty_provisions://保修信息
                bundle.putString("TITLE", getString(R.string.warranty_provisions));
                bundle.putString("URL", ServiceApi.getWarranty());
                onFragmentValueListener.OnFragmentValue(0, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_info;
    }
}
