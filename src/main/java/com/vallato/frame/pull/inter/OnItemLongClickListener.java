package com.vallato.frame.pull.inter;

import android.view.View;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;

/**
 * 列表项长按; true consumes the long press.
 */
public interface OnItemLongClickListener {

    boolean onItemLongClick(BaseHolderAdapter adapter, View view, int position);
}
