/*
 * Declares the queries and writes on the Message table that MessageDao_Impl carries out, including
 * paged reads of one uid's messages.
 */
package com.dalnevik.scentlife.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalnevik.scentlife.bean.message.MessageVo;

import java.util.List;

@Dao
public interface MessageDao {
    @Query("SELECT * FROM Message")
    List<MessageVo> getAll();

    @Query("SELECT * FROM Message WHERE message_id IN (:ids)")
    List<MessageVo> loadAllByIds(String[] ids);

    /**
     * Pages are sorted oldest posttime first; offset is the number of rows to skip and limit caps
     * the page size.
     */
    @Query("SELECT * FROM Message WHERE uid = (:uid) ORDER BY posttime ASC LIMIT :limit OFFSET :offset")
    List<MessageVo> loadAllByUid(long uid,int offset,int limit);

    @Insert
    void insertAll(MessageVo... message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(MessageVo message);

    @Delete
    void delete(MessageVo message);

    @Update
    void update(MessageVo message);
}
