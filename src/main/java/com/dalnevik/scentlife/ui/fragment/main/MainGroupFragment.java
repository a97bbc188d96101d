/*
 * Shows the group list in a pull-to-refresh recycler under a title bar whose extra icon opens an
 * input dialog for a new group name. The entered name goes into an add-group request with this
 * fragment passed as its callbacks. The adapter reloads the list when that request parses
 * successfully, or when a page-refresh event of type "GROUP" arrives over EventBus. Registration
 * in init is undone in onDestroyView, so events reach the fragment only while its view exists.
 */
package com.dalnevik.scentlife.ui.fragment.main;

import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.main.MainGroupAdapter;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.request.group.AddGroupReq;
import com.dalnevik.scentlife.request.group.GroupListReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.weight.dialog.InputDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainGroupFragment extends BaseRequestFragment implements View.OnClickListener, InputDialog.OnInputListener {
    /**
     * Typed view of the base class's binding, set in init; it holds the title bar, the swipe
     * layout and the recycler.
     */
    private FragmentRecyclerTitleBinding titleBinding;
    private MainGroupAdapter mainGroupAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        titleBinding = (FragmentRecyclerTitleBinding) binding;

        titleBinding.titleBar.setReturnGone();
        titleBinding.titleBar.setTitle(R.string.group);
        titleBinding.titleBar.setOtherDraw(R.drawable.ic_group_add, this);
        // The adapter gets the swipe layout, the recycler and a list request, so it owns loading;
        // this fragment only asks it to refresh.
        mainGroupAdapter = new MainGroupAdapter(titleBinding.swipeRefresh, titleBinding.recyclerView, new GroupListReq());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_other:
                // The dialog opens with empty text and type 0; onInput ignores the type, so every
                // confirmed input is treated as a new group name.
                InputDialog.showEditDialog(getContext(), R.string.add_group, "", this, 0);
                break;
        }
    }

    /**
     * 添加分组
     *
     * @param type
     * @param result
     */
    @Override
    public void onInput(int type, String result) {
        // The outcome of this request is matched in onParseSuccess by AddGroupReq.HASH_CODE.
        new AddGroupReq(this, this, this, result);
    }

    @Override
    public void onParseSuccess(int requestCode, Object response, boolean isNext, Object callBackData) {
        // Base handling runs first for every request code, before the add-group check.
        super.onParseSuccess(requestCode, response, isNext, callBackData);
        // 添加分组请求成功后刷新列表
        if (requestCode == AddGroupReq.HASH_CODE) {
            mainGroupAdapter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageDataRefreshEvent(PageDataRefreshEvent event) {
        // TextUtils.equals tolerates a null type, which simply does not match; the comparison is
        // case-sensitive.
        if (TextUtils.equals(event.getType(), "GROUP")) {
            mainGroupAdapter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the base teardown stops refresh events from reaching the adapter
        // once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
