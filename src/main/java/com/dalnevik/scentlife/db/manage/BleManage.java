/*
 * Wraps BleDao behind a lazily created shared instance and runs each insert, update, delete and
 * query on a new background thread. Query results come back to the main thread through a Handler,
 * while writes report nothing back to the caller.
 */
package com.dalnevik.scentlife.db.manage;

import android.os.Handler;
import android.os.Looper;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.db.OnDataBaseDataListener;
import com.dalnevik.scentlife.db.dao.BleDao;

import java.util.List;

public class BleManage {

    public static BleManage instance;
    private BleDao dao;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static BleManage getInstance() {
        if (instance == null) {
            instance = new BleManage();
        }
        return instance;
    }

    public BleManage() {
        dao = ScentLifeApplication.getInstance().getDb().getBleDao();
    }

    public void insert(BleVo bleVo) {
        // A uid of 0 or below drops the row silently, and the caller gets no signal that nothing
        // was stored.
        if (ScentLifeApplication.getInstance().getUid() <= 0) { //没有登录成功 结束，先不往BLe表里写数据
            return;
        }
        new Thread(() -> dao.insertBle(bleVo)).start();
    }

    public void loadAllByUid(OnDataBaseDataListener<List<BleVo>> onDataBaseDataListener) {
        new Thread(() -> {
            List<BleVo> list = dao.loadAllByUid(ScentLifeApplication.getInstance().getUid());
            // The listener is skipped for a null or empty result, so a caller with no stored rows
            // is never called back at all.
            if (onDataBaseDataListener != null && list != null && list.size() > 0) {
                mHandler.post(() -> onDataBaseDataListener.onOnDataBaseData(list));
            }
        }).start();
    }

    public void update(BleVo bleVo) {
        new Thread(() -> dao.update(bleVo)).start();
    }

    public void delete(BleVo bleVo) {
        new Thread(() -> dao.delete(bleVo)).start();
    }
}
