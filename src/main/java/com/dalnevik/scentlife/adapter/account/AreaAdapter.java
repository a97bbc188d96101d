/*
 * Lists areas grouped by a letter, showing the letter header only on the first row of each group;
 * indexOf finds the first row for a letter so a caller can jump to it. When the account language
 * is "ar", a row also counts as the same group if its letter equals the previous row's eLetter.
 */
package com.dalnevik.scentlife.adapter.account;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.databinding.ItemAreaBinding;

/**
 * @Description: <p> area about adapter</p>
 */
public class AreaAdapter extends BaseHolderAdapter<AreaVo, AreaAdapter.Holder> {
    private boolean isAr = false;
    private boolean isCn = false;
    public AreaAdapter() {
        isAr = TextUtils.equals(ScentLifeApplication.getInstance().getAccount().getLanguage(),"ar");

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_area;
    }

    @Override
    protected void initHolder(Holder holder, AreaVo areaVo, int position) {
        holder.setContent(areaVo, position);
    }

    class Holder extends BaseViewHolder {
        private ItemAreaBinding areaBinding;

        public Holder(View itemView) {
            super(itemView);
            areaBinding =  DataBindingUtil.bind(itemView);
            isCn = false;
        }

        public void setContent(AreaVo areaVo, int position) {
            areaBinding.setArea(areaVo);
            // Position 0 is checked first, so isSameLetter never reads position -1.
            if (position == 0 || !isSameLetter(position)) {
                areaBinding.letter.setVisibility(View.VISIBLE);
                areaBinding.letter.setText(areaVo.getLetter());
            } else {
                areaBinding.letter.setVisibility(View.GONE);
            }
            areaBinding.area.setText(areaVo.getRegion());
        }
    }

    private Boolean isSameLetter(int position) {
        AreaVo areaVo = getItem(position);
        if (isAr) {
            // Example: if the previous row has letter "b" and eLetter "x", a row with letter "x"
            // hides its header in Arabic mode but shows it otherwise.
            return TextUtils.equals(areaVo.getLetter(),getItem(position - 1).getLetter()) || TextUtils.equals(areaVo.getLetter(),getItem(position - 1).geteLetter());
        } else {
            return TextUtils.equals(areaVo.getLetter(),getItem(position - 1).getLetter());
        }
    }

    /**
     * Comparison ignores case and returns the first matching index, or 0 when nothing matches.
     * Both the argument and every item's letter must be non-null.
     */
    public int indexOf(String letter) {
        letter = letter.toLowerCase();
        int i = 0;
        for (AreaVo areaVo : dataList) {
            if (TextUtils.equals(letter,areaVo.getLetter().toLowerCase())) {
                return i;
            }
            i++;
        }
        return 0;
    }
}
