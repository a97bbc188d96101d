/*
 * Row-click callback from BaseHolderAdapter, given the adapter, the clicked view and its binding
 * position.
 */
package com.vallato.frame.pull.inter;

import android.view.View;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;

/**
 * 列表项点击
 */
public interface OnItemClickListener {

    void onItemClick(BaseHolderAdapter adapter, View view, int position);
}
