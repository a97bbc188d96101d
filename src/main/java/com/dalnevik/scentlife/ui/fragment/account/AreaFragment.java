/*
 * Shows a scrollable list of areas with a letter index, and returns the chosen area to the account
 * screens. The list loads on a background thread, taken from the app's cached list if present and
 * otherwise from AreaVo.getAreaVos(). A main-looper Handler then closes the progress dialog and
 * fills the adapter. Choosing an item posts an AreaEvent and pops the back stack.
 */
package com.dalnevik.scentlife.ui.fragment.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.account.AreaAdapter;
import com.dalnevik.scentlife.bean.user.AreaVo;
import com.dalnevik.scentlife.databinding.FragmentAreaBinding;
import com.dalnevik.scentlife.event.user.AreaEvent;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.weight.view.AssortView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaFragment extends BaseRequestFragment implements AssortView.OnTouchAssortListener, OnItemClickListener {

    private FragmentAreaBinding areaBinding;
    private List<AreaVo> areaVos;
    private AreaAdapter areaAdapter;
    private boolean isCn;

    @Override
    public void init() {
        isCn = AppUtils.isCN();
        areaBinding = (FragmentAreaBinding) binding;
        areaBinding.assortView.setOnTouchAssortListener(this);
        areaBinding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        areaAdapter = new AreaAdapter();
        areaAdapter.setOnItemClickListener(this);
        areaBinding.recycleView.setAdapter(areaAdapter);

        // An Arabic UI language switches the side index to its Arabic set.
        if (TextUtils.equals(getApp().getAccount().getLanguage(), "ar"))
            areaBinding.assortView.setArabic();

        showDialog();
        new Thread(() -> {
            // Assigned on the worker thread before the message is sent, so the Handler sees the
            // loaded list.
            areaVos = getApp().getAreaVos();
            if (areaVos == null)
                areaVos = AreaVo.getAreaVos();
            mHandler.sendEmptyMessage(0);
        }).start();
    }

    /**
     * Any message closes the progress dialog started in init and hands the loaded list to the
     * adapter.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            areaAdapter.setNewData(areaVos);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_area;
    }

    @Override
    public void onItemClick(BaseHolderAdapter adapter, View view, int position) {
        // LoginFragment and AccountCodeFragment subscribe to AreaEvent and update their area from
        // it.
        EventBus.getDefault().post(new AreaEvent((AreaVo) adapter.getItem(position)));
        popBackStack();
    }

    @Override
    public void onTouchAssortListener(String assort) {
        areaBinding.textAssort.setVisibility(View.VISIBLE);
        areaBinding.textAssort.setText(assort);
        // indexOf gives the first row for the touched letter, or -1 when no row matches.
        moveToPosition(areaAdapter.indexOf(assort));
    }

    /**
     * 通过索引近一步实现目标item的滚动
     */
    public void moveToPosition(int position) {
        if (position != -1) {
            areaBinding.recycleView.scrollToPosition(position);
            LinearLayoutManager manager = (LinearLayoutManager) areaBinding.recycleView.getLayoutManager();
            // scrollToPositionWithOffset with offset 0 puts the target row at the top of the list,
            // which scrollToPosition alone does not guarantee.
            manager.scrollToPositionWithOffset(position, 0);
        }
    }


    @Override
    public void onTouchAssortUP() {
        // Hides the big letter overlay once the finger leaves the index.
        areaBinding.textAssort.setVisibility(View.GONE);
    }
}
