/*
 * Called by the adapter when a ready footer is bound, asking for the next page.
 */
package com.vallato.frame.pull.inter;

/**
 * 加载更多
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
