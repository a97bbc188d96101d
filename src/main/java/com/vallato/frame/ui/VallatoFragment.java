/*
 * Base fragment whose helpers forward navigation, finishing and toasts to the host activity
 * through IntentUtils and ToastUtils.
 */
package com.vallato.frame.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallato.frame.utils.IntentUtils;
import com.vallato.frame.utils.ToastUtils;

/**
 * 框架 Fragment 基类
 */
public abstract class VallatoFragment extends Fragment {

    /**
     * 页面布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化页面, called once the layout is inflated
     */
    public abstract void init();

    /**
     * Passes getActivity(), which is null while the fragment is not attached, whereas the other
     * helpers use requireActivity or requireContext.
     */
    public void intentActivity(Class<?> cls) {
        IntentUtils.getInstance().startActivityLeft(getActivity(), new Intent(getActivity(), cls));
    }

    /**
     * Pops the host activity's back stack; the pop runs asynchronously.
     */
    public void popBackStack() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    public void finish() {
        requireActivity().finish();
    }

    public void finishRight() {
        IntentUtils.getInstance().finishRight(getActivity());
    }

    public void showShortToast(int resId) {
        // requireContext also throws IllegalStateException while detached, so toasts must be shown
        // only while the fragment is attached.
        ToastUtils.showShortToast(requireContext(), resId);
    }

    public void showShortToast(String text) {
        ToastUtils.showShortToast(requireContext(), text);
    }

    public void showLongToast(int resId) {
        ToastUtils.showLongToast(requireContext(), resId);
    }
}
