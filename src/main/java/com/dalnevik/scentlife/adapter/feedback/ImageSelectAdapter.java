/*
 * Shows picked images as a four-column grid of square tiles that ends in a placeholder tile for
 * adding more, and turns the picks into files. The constructor seeds the list with one null entry.
 * addAll inserts new picks ahead of that entry and delete drops an entry by position, and both
 * then redraw the whole grid. The holder draws a null entry as the placeholder, and any other
 * entry as a rounded thumbnail with a delete button whose tag carries its position.
 */
package com.dalnevik.scentlife.adapter.feedback;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.image.ImageShowUtil;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.DensityUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.ItemImageSelectBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends BaseHolderAdapter<LocalMedia, ImageSelectAdapter.Holder> {

    public ImageSelectAdapter(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The null entry is the placeholder, added before the adapter is attached so that a fresh
        // grid shows the add tile.
        dataList.add(null);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void initHolder(Holder holder, LocalMedia item, int position) {
        holder.setContent(position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_image_select;
    }

    public void addAll(List<LocalMedia> list) {
        // Inserting at index 0 keeps the null placeholder last: with [a, b, null] shown, adding
        // one pick gives [new, a, b, null].
        dataList.addAll(0, list);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public List<File> getFiles() {
        List<File> list = new ArrayList<>();
        for (LocalMedia media : getData()) {
            // Null entries are the placeholder, so only real picks become files.
            if (media != null) {
                list.add(new File(media.getRealPath()));
            }
        }
        return list;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        ItemImageSelectBinding selectBinding;

        public Holder(View itemView) {
            super(itemView);
            selectBinding = DataBindingUtil.bind(itemView);
            // Four tiles share the screen width minus 80dp, so a 1080-pixel screen with 240 pixels
            // of margin gives 210-pixel squares.
            int width = (DensityUtils.getWidth(mContext) - DensityUtils.dip2px(mContext, "80dp")) / 4;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            selectBinding.image.setLayoutParams(params);
            selectBinding.imageDelete.setOnClickListener(this);
        }

        public void setContent(int position) {
            // Positions past 8 are hidden, so at most nine tiles show; with nine picks the
            // placeholder sits at position 9 and disappears.
            selectBinding.image.setVisibility(position > 8 ? View.GONE : View.VISIBLE);
            // The tag is rewritten on every bind, so after a redraw it matches the entry's current
            // index.
            selectBinding.imageDelete.setTag(position);
            if (getItem(position) == null) {
                selectBinding.imageDelete.setVisibility(View.GONE);
                selectBinding.image.setImageResource(R.drawable.ic_feedback_image);
            } else {
                selectBinding.imageDelete.setVisibility(View.VISIBLE);
                ImageShowUtil.getInstance().displayRoundedFileImage(getItem(position).getRealPath(), selectBinding.image, 10);
            }
        }

        @Override
        public void onClick(View v) {
            remove((int) v.getTag());
        }
    }
}
