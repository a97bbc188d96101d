/*
 * Shows one access-permission list in a swipe-to-refresh recycler; the isForMe flag picks which
 * list AuthListReq fetches, and AuthListAdapter handles loading and refresh.
 */
package com.dalnevik.scentlife.ui.fragment.auth;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.auth.AuthListAdapter;
import com.dalnevik.scentlife.databinding.FragmentRecyclerBinding;
import com.dalnevik.scentlife.request.auth.AuthListReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

public class AuthListFragment extends BaseRequestFragment {

    private boolean isForMe = false;//是否是我的访问权限
    private FragmentRecyclerBinding recyclerBinding;

    /**
     * Must be called before init, which reads the flag once to build the request; returns this so
     * it can be chained after the constructor.
     */
    public AuthListFragment setForMe(boolean isForMe) {
        this.isForMe = isForMe;
        return this;
    }

    @Override
    public void init() {
        recyclerBinding = (FragmentRecyclerBinding) binding;
        new AuthListAdapter(recyclerBinding.swipeRefresh, recyclerBinding.recycleView, new AuthListReq(isForMe));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler;
    }
}
