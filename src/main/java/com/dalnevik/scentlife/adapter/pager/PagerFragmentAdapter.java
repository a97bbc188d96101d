/*
 * Serves a ViewPager its pages from a list of ready-made fragments, page i being fragments.get(i).
 * behavior is passed straight to FragmentPagerAdapter.
 */
package com.dalnevik.scentlife.adapter.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a ViewPager, one fragment each.
 */
public class PagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public PagerFragmentAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        // The list is held, not copied, so later changes to it change the pages and their count.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
