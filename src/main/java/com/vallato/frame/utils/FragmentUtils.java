package com.vallato.frame.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallato.frame.R;

/**
 * 管理一个容器里的 Fragment 切换
 */
public class FragmentUtils {

    private final FragmentManager fragmentManager;
    private final int containerViewId;

    private FragmentUtils(FragmentActivity activity, int containerViewId) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerViewId = containerViewId;
    }

    public static FragmentUtils newInstance(FragmentActivity activity, int containerViewId) {
        return new FragmentUtils(activity, containerViewId);
    }

    /**
     * Root or tab page, without back stack or animation. A page of this class that is already in
     * the container (also one restored after recreation) is shown again instead of a new one, so
     * it keeps its view.
     */
    public void openFragment(Class<? extends Fragment> cls, Bundle args) {
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getName());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideShown(transaction, fragment);
        if (fragment == null) {
            transaction.add(containerViewId, create(cls, args), cls.getName());
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Pushes a new page onto the back stack with the push animations. The page underneath is only
     * hidden, so it keeps its view until the new page is popped.
     */
    public void openAnimatorFragment(Class<? extends Fragment> cls, Bundle args) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out,
                R.anim.push_right_in, R.anim.push_right_out);
        hideShown(transaction, null);
        transaction.add(containerViewId, create(cls, args));
        transaction.addToBackStack(cls.getName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Replaces whatever the container shows with a new page, without back stack.
     */
    public void openReplaceFragment(Class<? extends Fragment> cls, Bundle args) {
        fragmentManager.beginTransaction()
                .replace(containerViewId, create(cls, args), cls.getName())
                .commitAllowingStateLoss();
    }

    private void hideShown(FragmentTransaction transaction, Fragment keep) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != keep && fragment.getId() == containerViewId && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
    }

    private Fragment create(Class<? extends Fragment> cls, Bundle args) {
        Fragment fragment = fragmentManager.getFragmentFactory().instantiate(cls.getClassLoader(), cls.getName());
        fragment.setArguments(args);
        return fragment;
    }
}
