/*
 * Reads messages for the current uid in pages of 20 through MessageDao, and runs inserts and
 * updates on fresh background threads. One listener, set beforehand, receives each page on the
 * main thread. pageId is shared state, so loadFirstPage must run before loadNextPage for paging to
 * start from row 0.
 */
package com.dalnevik.scentlife.db.manage;

import android.os.Handler;
import android.os.Looper;

import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.message.MessageVo;
import com.dalnevik.scentlife.db.OnDataBaseDataListener;
import com.dalnevik.scentlife.db.dao.MessageDao;

import java.util.List;

public class MessageManage {

    public static MessageManage instance;
    private MessageDao dao;
    /**
     * Zero-based page index, reset by loadFirstPage, advanced by loadNextPage and read once per
     * load.
     */
    private int pageId = 0;
    private OnDataBaseDataListener<List<MessageVo>> onDataBaseDataListener;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static MessageManage getInstance() {
        if (instance == null) {
            instance = new MessageManage();
        }
        return instance;
    }

    public MessageManage() {
        dao = ScentLifeApplication.getInstance().getDb().getMessageDao();
    }

    public void setOnDataBaseDataListener(OnDataBaseDataListener<List<MessageVo>> onDataBaseDataListener) {
        this.onDataBaseDataListener = onDataBaseDataListener;
    }

    public void insert(MessageVo messageVo) {
        new Thread(() -> dao.insertMessage(messageVo)).start();
    }

    public void update(MessageVo messageVo) {
        new Thread(() -> dao.update(messageVo)).start();
    }

    public void loadFirstPage() {
        pageId = 0;
        loadAll();
    }

    public void loadNextPage() {
        // The index moves before the load, so the first call after loadFirstPage fetches page 1,
        // starting at row 20.
        pageId++;
        loadAll();
    }

    private void loadAll() {
        // Pages hold 20 rows at offset pageId * 20; page 2 starts at row 40. The offset is taken
        // here, so a later call does not move a load that has not started yet.
        int offset = pageId * 20;
        new Thread(() -> {
            List<MessageVo> list = dao.loadAllByUid(ScentLifeApplication.getInstance().getUid(), offset, 20);
            // The listener is called for every page, including an empty or null one, so an empty
            // page also reaches the caller.
            if (onDataBaseDataListener != null) {
                mHandler.post(() -> onDataBaseDataListener.onOnDataBaseData(list));
            }
        }).start();
    }
}
