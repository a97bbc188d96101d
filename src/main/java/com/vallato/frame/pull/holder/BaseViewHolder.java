/*
 * Plain ViewHolder over one item view; the adapter's footer and empty rows use it directly.
 */
package com.vallato.frame.pull.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表 ViewHolder 基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
