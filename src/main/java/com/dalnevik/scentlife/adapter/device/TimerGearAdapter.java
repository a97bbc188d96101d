/*
 * Builds the choice of timer gears for a device type and tracks the selected one. Each gear has a
 * label in dataList and a {run, suspend} pair at the same index in arrays. Types with at most
 * three gears get low, medium and high, with pairs from a table chosen by device code. Types with
 * six or more gears get L1, L2 and so on, with pairs stepped from the type's limits. The gear
 * whose suspend value equals the current one is preselected, a click changes the choice, and
 * getArray returns the chosen pair.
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
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.databinding.ItemTimerGearBinding;

import java.util.ArrayList;
import java.util.List;

public class TimerGearAdapter extends BaseHolderAdapter<String, TimerGearAdapter.Holder> {
    /**
     * Entry i is {run, suspend} for the gear labelled at dataList index i.
     */
    private List<int[]> arrays = new ArrayList<>();
    private int select = 0;

    public TimerGearAdapter(RecyclerView recycler, TypeVo typeVo, int suspend) {
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 3));
        if (typeVo.getTimerGearNum() <= 3) {
            dataList.add(AppUtils.getString(recycler.getContext(), R.string.low));
            dataList.add(AppUtils.getString(recycler.getContext(), R.string.med));
            dataList.add(AppUtils.getString(recycler.getContext(), R.string.high));
            switch (typeVo.getCode()) {
                case "BTWP02":
                    arrays.add(new int[]{16, 300});
                    arrays.add(new int[]{16, 180});
                    arrays.add(new int[]{16, 60});
                    break;
                case "ED1202":
                    arrays.add(new int[]{30, 120});
                    arrays.add(new int[]{30, 60});
                    arrays.add(new int[]{30, 30});
                    break;
                case "BSTS04":
                    arrays.add(new int[]{16, 360});
                    arrays.add(new int[]{16, 180});
                    arrays.add(new int[]{16, 90});
                    break;
                default:
                    arrays.add(new int[]{15, 300});
                    arrays.add(new int[]{15, 180});
                    arrays.add(new int[]{15, 60});
                    break;
            }
            // The first gear whose suspend value equals the current one is chosen; with no match
            // select stays 0, the low gear.
            for (int i = 0; i < arrays.size(); i++) {
                if (arrays.get(i)[1] == suspend) {
                    select = i;
                    break;
                }
            }
        } else if (typeVo.getTimerGearNum() >= 6) {
            int minRun, minSuspend;
            // A negative step makes gears count down from the maximum; for example, maxRun 60,
            // step -10 and 6 gears give runs 60, 50, 40, 30, 20 and 10.
            minRun = typeVo.getStep() >= 0 ? typeVo.getMinRun() : typeVo.getMaxRun();
            minSuspend = typeVo.getStepForSuspend() >= 0 ? typeVo.getMinSuspend() : typeVo.getMaxSuspend();
            for (int i = 0; i < typeVo.getTimerGearNum(); i++) {
                dataList.add("L" + (i + 1));
                int[] item = new int[]{minRun + i * typeVo.getStep(), minSuspend + i * typeVo.getStepForSuspend()};
                arrays.add(item);
                // Unlike the three-gear search, there is no break here, so the last gear with this
                // suspend value is the one selected.
                if (item[1] == suspend) select = i;
            }
        }
        recycler.setAdapter(this);
    }

    @Override
    protected void initHolder(Holder holder, String s, int i) {
        holder.setContent(i);
    }

    public int[] getArray() {
        return arrays.get(select);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_timer_gear;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        ItemTimerGearBinding gearBinding;

        public Holder(View itemView) {
            super(itemView);
            gearBinding = DataBindingUtil.bind(itemView);
            gearBinding.setClick(this);
        }

        public void setContent(int index) {
            gearBinding.checkWeek.setTag(index);
            gearBinding.checkWeek.setText(getItem(index));
            gearBinding.checkWeek.setChecked(index == select);
        }

        @Override
        public void onClick(View v) {
            // Single choice: the tag set in setContent becomes the selection, and every row is
            // redrawn so the old check clears.
            select = (int) v.getTag();
            notifyDataSetChanged();
        }
    }
}
