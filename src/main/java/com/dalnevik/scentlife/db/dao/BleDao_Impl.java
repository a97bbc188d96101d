/*
 * Implements BleDao over a RoomDatabase. The constructor builds four statement adapters, one for
 * each write SQL, and each write method runs its adapter inside a transaction of its own. The
 * three read methods bind their arguments to a pooled query, walk the cursor and copy each row
 * into a new BleVo. Delete and update both find their row by mac. Writes commit only when the
 * adapter returns without throwing, and reads always close the cursor and release the query in
 * finally.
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

import com.dalnevik.scentlife.ble.BleVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BleDao_Impl implements BleDao {
  // Shared by every adapter and method; all transactions and queries run against this database.
  private final RoomDatabase __db;

  // Used by insertAll. ABORT makes a constraint conflict, such as a duplicate key, throw instead
  // of overwriting the row. The throw skips setTransactionSuccessful, so the whole batch is rolled
  // back.
  private final EntityInsertionAdapter<BleVo> __insertionAdapterOfBleVo;

  // Used by insertBle. REPLACE removes any row that conflicts with the new one before inserting,
  // so saving the same record twice leaves one row.
  private final EntityInsertionAdapter<BleVo> __insertionAdapterOfBleVo_1;

  // Deletes by mac alone; the other fields of the passed record are not compared.
  private final EntityDeletionOrUpdateAdapter<BleVo> __deletionAdapterOfBleVo;

  // Rewrites all five columns of the row whose mac equals the record's mac.
  private final EntityDeletionOrUpdateAdapter<BleVo> __updateAdapterOfBleVo;

  public BleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBleVo = new EntityInsertionAdapter<BleVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `BleVo` (`mac`,`ble_name`,`type_code`,`sn`,`uid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleVo value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getBleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBleName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeCode());
        }
        if (value.getSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSn());
        }
        stmt.bindLong(5, value.getUid());
      }
    };
    this.__insertionAdapterOfBleVo_1 = new EntityInsertionAdapter<BleVo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BleVo` (`mac`,`ble_name`,`type_code`,`sn`,`uid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleVo value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getBleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBleName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeCode());
        }
        if (value.getSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSn());
        }
        stmt.bindLong(5, value.getUid());
      }
    };
    this.__deletionAdapterOfBleVo = new EntityDeletionOrUpdateAdapter<BleVo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BleVo` WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleVo value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
      }
    };
    this.__updateAdapterOfBleVo = new EntityDeletionOrUpdateAdapter<BleVo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `BleVo` SET `mac` = ?,`ble_name` = ?,`type_code` = ?,`sn` = ?,`uid` = ? WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleVo value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getBleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBleName());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeCode());
        }
        if (value.getSn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSn());
        }
        stmt.bindLong(5, value.getUid());
        if (value.getMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMac());
        }
      }
    };
  }

  @Override
  public void insertAll(final BleVo... bleVo) {
    // Room rejects this blocking call if it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBleVo.insert(bleVo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBle(final BleVo bleVo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBleVo_1.insert(bleVo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BleVo bleVo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBleVo.handle(bleVo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BleVo bleVo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBleVo.handle(bleVo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BleVo> getAll() {
    final String _sql = "SELECT `BleVo`.`mac` AS `mac`, `BleVo`.`ble_name` AS `ble_name`, `BleVo`.`type_code` AS `type_code`, `BleVo`.`sn` AS `sn`, `BleVo`.`uid` AS `uid` FROM BleVo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count.
      final List<BleVo> _result = new ArrayList<BleVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BleVo _item;
        _item = new BleVo();
        if (_cursor.isNull(0)) {
          _item.setMac(null);
        } else {
          _item.setMac(_cursor.getString(0));
        }
        if (_cursor.isNull(1)) {
          _item.setBleName(null);
        } else {
          _item.setBleName(_cursor.getString(1));
        }
        if (_cursor.isNull(2)) {
          _item.setTypeCode(null);
        } else {
          _item.setTypeCode(_cursor.getString(2));
        }
        if (_cursor.isNull(3)) {
          _item.setSn(null);
        } else {
          _item.setSn(_cursor.getString(3));
        }
        // uid maps to a primitive long, which is why it gets no null check, unlike the string
        // columns.
        _item.setUid(_cursor.getLong(4));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BleVo> loadAllByMacs(final String[] macs) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BleVo WHERE mac IN (");
    final int _inputSize = macs.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : macs) {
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
      // SELECT * takes its column order from the table, so each index is looked up by name. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_name");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<BleVo> _result = new ArrayList<BleVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BleVo _item_1;
        _item_1 = new BleVo();
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _item_1.setMac(null);
        } else {
          _item_1.setMac(_cursor.getString(_cursorIndexOfMac));
        }
        if (_cursor.isNull(_cursorIndexOfBleName)) {
          _item_1.setBleName(null);
        } else {
          _item_1.setBleName(_cursor.getString(_cursorIndexOfBleName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _item_1.setTypeCode(null);
        } else {
          _item_1.setTypeCode(_cursor.getString(_cursorIndexOfTypeCode));
        }
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _item_1.setSn(null);
        } else {
          _item_1.setSn(_cursor.getString(_cursorIndexOfSn));
        }
        _item_1.setUid(_cursor.getLong(_cursorIndexOfUid));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BleVo> loadAllByUid(final long uid) {
    final String _sql = "SELECT * FROM BleVo WHERE uid = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_name");
      final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final List<BleVo> _result = new ArrayList<BleVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BleVo _item;
        _item = new BleVo();
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _item.setMac(null);
        } else {
          _item.setMac(_cursor.getString(_cursorIndexOfMac));
        }
        if (_cursor.isNull(_cursorIndexOfBleName)) {
          _item.setBleName(null);
        } else {
          _item.setBleName(_cursor.getString(_cursorIndexOfBleName));
        }
        if (_cursor.isNull(_cursorIndexOfTypeCode)) {
          _item.setTypeCode(null);
        } else {
          _item.setTypeCode(_cursor.getString(_cursorIndexOfTypeCode));
        }
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _item.setSn(null);
        } else {
          _item.setSn(_cursor.getString(_cursorIndexOfSn));
        }
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, since every field maps straight to a string or
  // long column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
