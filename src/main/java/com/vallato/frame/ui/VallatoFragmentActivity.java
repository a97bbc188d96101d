/*
 * Base activity giving subclasses one-call helpers for animated navigation, back-stack popping and
 * short toasts, delegating to IntentUtils and ToastUtils.
 */
package com.vallato.frame.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.vallato.frame.utils.IntentUtils;
import com.vallato.frame.utils.ToastUtils;

/**
 * 框架 Activity 基类
 */
public class VallatoFragmentActivity extends FragmentActivity {

    /**
     * Starts the activity with the push-left animation.
     */
    public void intentActivity(Class<?> cls) {
        IntentUtils.getInstance().startActivityLeft(this, new Intent(this, cls));
    }

    /**
     * Finishes with the push-right animation.
     */
    public void finishRight() {
        IntentUtils.getInstance().finishRight(this);
    }

    public void popBackStack() {
        // The pop is asynchronous: it runs later on the main thread, so the fragment state has not
        // yet changed when this returns.
        getSupportFragmentManager().popBackStack();
    }

    public void showShortToast(int resId) {
        ToastUtils.showShortToast(this, resId);
    }
}
