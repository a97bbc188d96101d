/*
 * Base adapter that drives a paged list through one BeanListRequest: the constructor wires the
 * SwipeRefreshLayout and RecyclerView to this adapter and starts the first page with the spinner
 * showing. Results come back through onParseSuccess, which replaces the data while a refresh is in
 * progress and appends otherwise. Failures reset the spinner and the load-more state. Every
 * request tag seen is recorded so all of them can be cancelled when the RecyclerView detaches from
 * its window.
 */
package com.dalnevik.scentlife.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.network.HttpTool;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnLoadMoreListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.ToastUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.request.BeanListRequest;
import com.dalnevik.scentlife.ui.BaseRequestActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class PageAdapter<T, H extends BaseViewHolder> extends BaseHolderAdapter<T, H> implements LoadObserver, OnParseObserver<Object>, OnFailSessionObserver,
SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    protected SwipeRefreshLayout swipeRefresh;
    protected RecyclerView recyclerView;
    public BeanListRequest pageLoader;
    /**
     * True only when the server reports another page and the page just received had at least one
     * item.
     */
    protected boolean isNext = false;
    /**
     * When set, addEmpty runs after a refresh has replaced the data; the hook does nothing here
     * unless a subclass overrides it.
     */
    public boolean isEmpty = false;
    private List<String> tags = new ArrayList<>();

    public PageAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, BeanListRequest pageLoader) {
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.pageLoader = pageLoader;
        // Ids are the positions themselves, as returned by getItemId.
        setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(swipeRefresh.getContext()));
        recyclerView.setAdapter(this);
        swipeRefresh.setOnRefreshListener(this);
        setOnLoadMoreListener(this);
        // The spinner must already be on before the first load starts, so the first page takes the
        // replace branch in onParseSuccess rather than the append branch.
        swipeRefresh.setRefreshing(true);
        registerLoader(pageLoader);
        // Taken from the RecyclerView, and showDialog/dismissDialog cast it to
        // BaseRequestActivity, so the list must sit in such an activity.
        mContext = recyclerView.getContext();
        swipeRefresh.setColorSchemeColors(AppUtils.getColor(R.color.main_color), AppUtils.getColor(R.color.c_ff0000), AppUtils.getColor(R.color.purple_200));
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);

        if (!tags.contains(pageLoader.getTag())) {
            tags.add(pageLoader.getTag());
        }

        recyclerView.addOnAttachStateChangeListener(onAttachStateChangeListener);

    }

    private View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {

        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            cancelTag();
        }
    };

    private void registerLoader(BeanListRequest pageLoader) {
        if (pageLoader == null) {
            return;
        }
        pageLoader.registerFailObserver(this);
        pageLoader.registerParserObserver(this);
        pageLoader.loadFirstPage();
    }


    @Override
    public void onPreLoadObserver(String tag) {
        showDialog();
        if (!tags.contains(tag)) {
            tags.add(tag);
        }
    }

    @Override
    public void onLoadFinishObserver() {
        // The loading dialog is dismissed 100 ms after the request finishes rather than at once.
        swipeRefresh.postDelayed(() -> dismissDialog(), 100);
    }

    @Override
    public void onFailSession(String errorInfo, int failCode, int id, Object callBackData) {
        dismissDialog();
        loadMoreComplete(false);
        swipeRefresh.setRefreshing(false);
        ToastUtils.showShortToast(swipeRefresh.getContext(), errorInfo);
    }

    @Override
    public void onParseSuccess(int id, Object o, boolean next, Object callBackData) {
        // Unchecked cast; a null result counts as zero items.
        List<T> list = (List<T>) o;
        int count = list == null ? 0 : list.size();
        // A refreshing spinner marks a first page or pull-to-refresh. For example, a refresh
        // returning 5 items replaces the list. A load-more returning 0 items adds nothing and sets
        // isNext false, which stops further loading.
        if (swipeRefresh.isRefreshing()) {
            setNewData(list);
            if (isEmpty) {
                addEmpty();
            }
        } else {
            if (count > 0) {
                addData(list);
            }
        }
        isNext = next && count > 0;
        loadMoreComplete(isNext);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        pageLoader.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        pageLoader.loadNextPage();
    }

    protected void addEmpty() {

    }


    /**
     * Ignored while a refresh is already running, so two first-page requests are not started
     * together.
     */
    public void refresh() {
        if (swipeRefresh.isRefreshing()) {
            return;
        }
        swipeRefresh.setRefreshing(true);
        pageLoader.loadFirstPage();
    }
    public void showDialog() {
        ((BaseRequestActivity) mContext).showDialog();
    }

    protected void dismissDialog() {
        ((BaseRequestActivity) mContext).dismissDialog();
    }


    public void cancelTag() {
        // Cancels every recorded tag, then clears the list so later requests start a fresh record.
        HttpTool.getInstance().cancelTag(tags);
        tags.clear();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

}
