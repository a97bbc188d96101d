/*
 * Hosts two AuthListFragment pages in a ViewPager, with a radio group acting as the tab bar: page
 * 0 holds the list built with isForMe false and page 1 the list built with true. A radio change
 * moves the pager, and a page swipe checks the matching radio, so each listener drives the other
 * and the two stay in step.
 */
package com.dalnevik.scentlife.ui.fragment.auth;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.pager.PagerFragmentAdapter;
import com.dalnevik.scentlife.databinding.FragmentAuthRecordBinding;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthRecordFragment extends BaseRequestFragment implements
        RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private FragmentAuthRecordBinding recordBinding;
    private List<Fragment> fragments = new ArrayList<>();
    private PagerFragmentAdapter fragmentAdapter;

    @Override
    public void init() {
        recordBinding = (FragmentAuthRecordBinding) binding;
        recordBinding.recordGroup.setOnCheckedChangeListener(this);
        recordBinding.viewPage.addOnPageChangeListener(this);
        // Starts on radio_my, which onCheckedChanged maps to page 0.
        recordBinding.recordGroup.check(R.id.radio_my);
        fragments.add(new AuthListFragment().setForMe(false));
        fragments.add(new AuthListFragment().setForMe(true));
        fragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        recordBinding.viewPage.setAdapter(fragmentAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auth_record;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 maps to radio_me, matching the two pages.
        recordBinding.recordGroup.check(position == 0 ? R.id.radio_my : R.id.radio_me);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        recordBinding.viewPage.setCurrentItem(checkedId == R.id.radio_my ? 0 : 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
