/*
 * Lists the available languages and applies the one tapped. The choice is marked in the adapter,
 * stored in the account and set as the app locale, then the current activity is recreated. The
 * success toast is read from a context built for the chosen locale, so it shows in the new
 * language.
 */
package com.dalnevik.scentlife.ui.fragment.me;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.ActivityManagerUtils;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.me.LanguageSelectAdapter;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

/**
 * description: 语言选择
 */
public class LanguageSelectFragment extends BaseRequestFragment implements OnItemClickListener {
    private FragmentRecyclerTitleBinding titleBinding;
    private LanguageSelectAdapter languageSelectAdapter;

    @Override
    public void init() {
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        titleBinding.titleBar.setTitle(R.string.language_selection);
        languageSelectAdapter = new LanguageSelectAdapter(titleBinding.recyclerView);
        languageSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseHolderAdapter adapter, View view, int position) {
        showDialog();
        // Adapter items are the language strings themselves, and the same string is stored and
        // used to build the locale.
        String language = (String) adapter.getItem(position);
        languageSelectAdapter.setSelect(language);
        getApp().getAccount().setLanguage(language);
        getApp().setLocale(language);
        //强制重新创建当前Activity
        ActivityManagerUtils.getInstance().activityRecreate();
        dismissDialog();
        // A copy of the current configuration is given the chosen locale, so the toast text is
        // resolved in the new language rather than the one the fragment's resources were loaded
        // with.
        Configuration configuration = new Configuration(requireContext().getResources().getConfiguration());
        configuration.setLocale(AppUtils.getLanguageLocal(language));
        Context context = getContext().createConfigurationContext(configuration);
        showShortToast(context.getResources().getString(R.string.success));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }
}
