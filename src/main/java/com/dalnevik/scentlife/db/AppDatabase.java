/*
 * A Room database at schema version 1 with no schema export. It holds the BleVo and MessageVo
 * tables and hands out one DAO for each.
 */
package com.dalnevik.scentlife.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dalnevik.scentlife.bean.message.MessageVo;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.db.dao.BleDao;
import com.dalnevik.scentlife.db.dao.MessageDao;

/**
 * The app's database: saved Bluetooth devices and received push messages.
 */
@Database(entities = {BleVo.class, MessageVo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract BleDao getBleDao();

    public abstract MessageDao getMessageDao();
}
