/*
 * Shows the push messages from the local database page by page through MessageManage. Every load,
 * whether from init, a pull to refresh, a load more or a MessageRefreshEvent, returns through
 * onOnDataBaseData. There the spinner's refreshing flag decides whether the page replaces the list
 * or is appended to it. Shown unread rows are written back to the database, and the unread count
 * is cleared both on opening and on closing.
 */
package com.dalnevik.scentlife.ui.fragment.message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.message.MessageAdapter;
import com.dalnevik.scentlife.bean.message.MessageVo;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.db.OnDataBaseDataListener;
import com.dalnevik.scentlife.db.manage.MessageManage;
import com.dalnevik.scentlife.event.message.MessageRefreshEvent;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 消息
 */
public class MessageFragment extends BaseRequestFragment implements OnDataBaseDataListener<List<MessageVo>>, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private FragmentRecyclerTitleBinding titleBinding;

    private MessageAdapter messageAdapter;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * True while the last page was full, which tells the adapter whether more pages may follow.
     */
    private boolean isNext = false;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        titleBinding.titleBar.setTitle(R.string.push_message);
        swipeRefresh = titleBinding.swipeRefresh;
        messageAdapter = new MessageAdapter(titleBinding.recyclerView);
        messageAdapter.setOnLoadMoreListener(this);
        swipeRefresh.setColorSchemeColors(AppUtils.getColor(R.color.main_color), AppUtils.getColor(R.color.c_ff0000), AppUtils.getColor(R.color.purple_200));
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setRefreshing(true);
        // The listener is set before the first load so that its result arrives here.
        MessageManage.getInstance().setOnDataBaseDataListener(this);
        MessageManage.getInstance().loadFirstPage();
        getApp().getAccount().setMessageUnreadCount(0);
    }

    @Override
    public void onOnDataBaseData(List<MessageVo> data) {
        if (data != null) {
            // While the spinner runs, the result is a first page and replaces the list; otherwise
            // it is a next page and is appended.
            if (swipeRefresh.isRefreshing()) {
                messageAdapter.setNewData(data);
            } else {
                messageAdapter.addData(data);
            }
            // A full page of 20 or more rows enables load more; for example, 12 rows mark the end
            // of the list.
            isNext = data.size() >= 20;
            // Shown messages are stored read; the rows keep their mark until the list is loaded again.
            for (MessageVo messageVo : data) {
                if (messageVo.isUnread()) {
                    // Only the id, text, uid and post time are copied into the update object;
                    // every other field keeps the new object's default.
                    MessageVo read = new MessageVo();
                    read.setMessageId(messageVo.getMessageId());
                    read.setMessage(messageVo.getMessage());
                    read.setUid(messageVo.getUid());
                    read.setPosttime(messageVo.getPosttime());
                    MessageManage.getInstance().update(read);
                }
            }
        } else {
            isNext = false;
        }
        // The spinner is stopped only after the data has been placed, because the check above
        // relies on it to tell a refresh from a next page.
        swipeRefresh.setRefreshing(false);
        messageAdapter.loadMoreComplete(isNext);
    }

    @Override
    public void onRefresh() {
        MessageManage.getInstance().loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        MessageManage.getInstance().loadNextPage();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageRefreshEvent(MessageRefreshEvent event) {
        // After a 500 ms delay the spinner is turned on before loading, so the result replaces the
        // list instead of being appended.
        swipeRefresh.postDelayed(() -> {
            swipeRefresh.setRefreshing(true);
            MessageManage.getInstance().loadFirstPage();
        }, 500);
    }

    @Override
    public void onDestroyView() {
        getApp().getAccount().setMessageUnreadCount(0);
        // Unregistering comes before the post, so this fragment does not receive the event it
        // sends.
        EventBus.getDefault().unregister(this);
        // Tells the me page, which stays open underneath, that its badge is cleared.
        EventBus.getDefault().post(new MessageRefreshEvent(null));
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }
}
