/*
 * Declares the reads and writes on the BleVo table that BleDao_Impl carries out; insertAll fails
 * on a conflicting row, while insertBle replaces it.
 */
package com.dalnevik.scentlife.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalnevik.scentlife.ble.BleVo;

import java.util.List;

@Dao
public interface BleDao {
    @Query("SELECT * FROM BleVo")
    List<BleVo> getAll();

    @Query("SELECT * FROM BleVo WHERE mac IN (:macs)")
    List<BleVo> loadAllByMacs(String[] macs);

    /**
     * Several rows can share one uid, so this returns a list rather than a single record.
     */
    @Query("SELECT * FROM BleVo WHERE uid = (:uid)")
    List<BleVo> loadAllByUid(long uid);

    @Insert
    void insertAll(BleVo... bleVo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBle(BleVo bleVo);

    @Delete
    void delete(BleVo bleVo);

    @Update
    void update(BleVo bleVo);
}
