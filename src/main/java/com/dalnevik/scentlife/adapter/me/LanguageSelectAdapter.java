/*
 * Lists each language code from language_array as a row labelled with that language's own name,
 * and puts a mark at the end of the row whose code equals select. The selection starts as the
 * account's saved language. It changes only through setSelect, which rebinds every row so the mark
 * moves. The constructor sets a linear layout manager and attaches the adapter.
 */
package com.dalnevik.scentlife.adapter.me;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.databinding.ItemLanguageSelectBinding;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's languages (the codes of language_array), each named in its own language; the chosen
 * one is marked.
 */
public class LanguageSelectAdapter extends BaseHolderAdapter<String, LanguageSelectAdapter.Holder> {

    /**
     * Compared with TextUtils.equals, so a null selection marks no row.
     */
    private String select;

    public LanguageSelectAdapter(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
        select = ScentLifeApplication.getInstance().getAccount().getLanguage();
        dataList.addAll(Arrays.asList(AppUtils.getArray(mContext, R.array.language_array)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(this);
    }

    public void setSelect(String select) {
        this.select = select;
        // Both the previously marked row and the newly marked row must change, and the old
        // position is not stored, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_language_select;
    }

    @Override
    protected void initHolder(Holder holder, String code, int position) {
        // The code is taken as a language. getDisplayLanguage with the same locale names the
        // language in itself, so "de" gives "Deutsch" whatever language the app shows.
        Locale locale = new Locale(code);
        holder.languageBinding.textLanguage.setText(locale.getDisplayLanguage(locale));
        // The relative end slot puts the mark on the right in left-to-right layouts and on the
        // left in right-to-left ones.
        holder.languageBinding.textLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                TextUtils.equals(code, select) ? R.drawable.ic_language_select : 0, 0);
    }

    class Holder extends BaseViewHolder {
        private ItemLanguageSelectBinding languageBinding;

        public Holder(View itemView) {
            super(itemView);
            languageBinding = DataBindingUtil.bind(itemView);
        }
    }
}
