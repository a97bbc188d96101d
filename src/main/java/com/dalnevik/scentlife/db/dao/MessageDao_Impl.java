/*
 * Implements MessageDao over a RoomDatabase for the Message table. Four adapters built in the
 * constructor hold the write SQL, and each write method wraps one adapter call in a transaction of
 * its own. The read methods bind their arguments, walk a cursor and build one MessageVo per row.
 * Delete and update find their row by message_id. The unread flag is the one field converted both
 * ways: it is stored as 1 or 0 and read back as true for any nonzero value.
 */
package com.dalnevik.scentlife.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalnevik.scentlife.bean.message.MessageVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // Every adapter, transaction and query uses this one database.
  private final RoomDatabase __db;

  // Used by insertAll. ABORT makes a constraint conflict throw, and the throw skips
  // setTransactionSuccessful, so the whole batch rolls back.
  private final EntityInsertionAdapter<MessageVo> __insertionAdapterOfMessageVo;

  // Used by insertMessage. REPLACE deletes any conflicting row before inserting, so the newest
  // copy of a message wins.
  private final EntityInsertionAdapter<MessageVo> __insertionAdapterOfMessageVo_1;

  // Deletes by message_id only; the other fields of the passed message play no part.
  private final EntityDeletionOrUpdateAdapter<MessageVo> __deletionAdapterOfMessageVo;

  // Overwrites all five columns of the row whose message_id equals the message's own.
  private final EntityDeletionOrUpdateAdapter<MessageVo> __updateAdapterOfMessageVo;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageVo = new EntityInsertionAdapter<MessageVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Message` (`message_id`,`message`,`uid`,`posttime`,`unread`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageVo value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getUid());
        stmt.bindLong(4, value.getPosttime());
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfMessageVo_1 = new EntityInsertionAdapter<MessageVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`message_id`,`message`,`uid`,`posttime`,`unread`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageVo value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getUid());
        stmt.bindLong(4, value.getPosttime());
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfMessageVo = new EntityDeletionOrUpdateAdapter<MessageVo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Message` WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageVo value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    this.__updateAdapterOfMessageVo = new EntityDeletionOrUpdateAdapter<MessageVo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Message` SET `message_id` = ?,`message` = ?,`uid` = ?,`posttime` = ?,`unread` = ? WHERE `message_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageVo value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        stmt.bindLong(3, value.getUid());
        stmt.bindLong(4, value.getPosttime());
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getMessageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageId());
        }
      }
    };
  }

  @Override
  public void insertAll(final MessageVo... message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageVo.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMessage(final MessageVo message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageVo_1.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MessageVo message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessageVo.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MessageVo message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMessageVo.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MessageVo> getAll() {
    final String _sql = "SELECT `Message`.`message_id` AS `message_id`, `Message`.`message` AS `message`, `Message`.`uid` AS `uid`, `Message`.`posttime` AS `posttime`, `Message`.`unread` AS `unread` FROM Message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MessageVo> _result = new ArrayList<MessageVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageVo _item;
        _item = new MessageVo();
        if (_cursor.isNull(0)) {
          _item.setMessageId(null);
        } else {
          _item.setMessageId(_cursor.getString(0));
        }
        if (_cursor.isNull(1)) {
          _item.setMessage(null);
        } else {
          _item.setMessage(_cursor.getString(1));
        }
        _item.setUid(_cursor.getLong(2));
        _item.setPosttime(_cursor.getLong(3));
        // Any nonzero stored value reads as unread = true: 1 gives true, and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _item.setUnread(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed, and both happen even
      // when mapping fails.
      _statement.release();
    }
  }

  @Override
  public List<MessageVo> loadAllByIds(final String[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Message WHERE message_id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * does not fix the column order, so each index is found by name; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final List<MessageVo> _result = new ArrayList<MessageVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageVo _item_1;
        _item_1 = new MessageVo();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item_1.setMessageId(null);
        } else {
          _item_1.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item_1.setMessage(null);
        } else {
          _item_1.setMessage(_cursor.getString(_cursorIndexOfMessage));
        }
        _item_1.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item_1.setPosttime(_cursor.getLong(_cursorIndexOfPosttime));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnread);
        _item_1.setUnread(_tmp != 0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MessageVo> loadAllByUid(final long uid, final int offset, final int limit) {
    final String _sql = "SELECT * FROM Message WHERE uid = (?) ORDER BY posttime ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPosttime = CursorUtil.getColumnIndexOrThrow(_cursor, "posttime");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final List<MessageVo> _result = new ArrayList<MessageVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageVo _item;
        _item = new MessageVo();
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _item.setMessageId(null);
        } else {
          _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.setMessage(null);
        } else {
          _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        }
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setPosttime(_cursor.getLong(_cursorIndexOfPosttime));
        final int _tmp;
        // Stored unread values are treated as flags: zero maps to false and every other value to
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfUnread);
        _item.setUnread(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed; every field maps to a string or an integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
