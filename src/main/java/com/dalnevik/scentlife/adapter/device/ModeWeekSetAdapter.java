/*
 * Shows the seven weekday labels in a one-row grid and lets the user toggle days on and off. A day
 * bitmask passed to the constructor is decoded into a list of selected day indices. Clicks add or
 * remove indices from that list. getWeek and getGrasseWeek encode the list back into a bitmask;
 * getWeek also sets bit 7 when any day is chosen, and getGrasseWeek does not.
 */
package com.dalnevik.scentlife.adapter.device;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.ItemModeWeekSetBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModeWeekSetAdapter extends BaseHolderAdapter<String, ModeWeekSetAdapter.Holder> {
    /**
     * Holds selected day positions 0 to 6; the code keeps each at most once, which the sums in
     * getWeek and getGrasseWeek rely on.
     */
    private List<Integer> selects = new ArrayList<>();

    public ModeWeekSetAdapter(RecyclerView rv, int week) {
        mContext = rv.getContext();
        setModeSelects(week);
        rv.setLayoutManager(new GridLayoutManager(mContext, 7));
        // Label positions must line up with bit indices 0 to 6 of the mask.
        dataList.addAll(Arrays.asList(AppUtils.getArray(mContext, R.array.week_array)));
        rv.setAdapter(this);
    }

    @Override
    protected void initHolder(Holder holder, String s, int i) {
        holder.setContent(i);
    }

    /**
     * Bit i set means day i is selected; for example, 0x85 (bits 0, 2 and 7) gives selects [0, 2],
     * because only bits 0 to 6 are read.
     */
    private void setModeSelects(int week) {
        for (int i = 0; i < 7; i++) {
            if ((week >> i & 1) == 1) {
                selects.add(i);
            }
        }
    }

    /**
     * For selects [0, 2] the sum is 1 + 4 = 5, and adding 0x80 gives 0x85; an empty selection
     * returns 0 without bit 7.
     */
    public int getWeek() {
        int week = 0;
        for (int i = 0; i < selects.size(); i++) {
            week += (1 << selects.get(i)); //计算自定义模式对应的数值
        }
        if (week > 0) {
            week += 0x80; //有选中日期时，设bit7为1
        }
        return week;
    }

    /**
     * The same sum as getWeek but without bit 7, so [0, 2] gives 5; an empty selection gives 0.
     */
    public int getGrasseWeek() {
        int week = 0;
        for (int i = 0; i < selects.size(); i++) {
            week += (1 << selects.get(i)); //计算自定义模式对应的数值
        }
        if (week > 0) {
            return week;
        }
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_mode_week_set;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        ItemModeWeekSetBinding setBinding;

        public Holder(View itemView) {
            super(itemView);
            setBinding = DataBindingUtil.bind(itemView);
            setBinding.setClick(this);
        }

        public void setContent(int index) {
            setBinding.checkWeek.setTag(index);
            setBinding.checkWeek.setText(getItem(index));
            setBinding.checkWeek.setChecked(selects.contains(index));
        }

        @Override
        public void onClick(View v) {
            // The tag is the boxed position set in setContent, so contains and remove(Object)
            // compare by value and remove drops that element, not the item at that index.
            Object key = v.getTag();
            if (selects.contains(key)) {
                selects.remove(key);
            } else {
                selects.add((Integer) key);
            }
            // Only the clicked cell changes, so only its row is redrawn.
            notifyItemChanged((Integer) key);
        }
    }
}
