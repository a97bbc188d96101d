/*
 * Builds the SQLite helper for the database: it creates both tables in a new file and otherwise
 * compares the stored schema with the entities, column by column. It also sets up change tracking
 * on BleVo and Message, wipes both tables on request, and hands out the two DAOs, each created
 * once and then shared. RoomOpenHelper drives the delegate's callbacks during creation, validation
 * and opening.
 */
package com.dalnevik.scentlife.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.dalnevik.scentlife.db.dao.BleDao;
import com.dalnevik.scentlife.db.dao.BleDao_Impl;
import com.dalnevik.scentlife.db.dao.MessageDao;
import com.dalnevik.scentlife.db.dao.MessageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so the unlocked null check in the getters sees a DAO that another thread has fully
  // built.
  private volatile BleDao _bleDao;

  private volatile MessageDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The hash passed at the end is compared with the one written
    // into room_master_table to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // mac is the primary key, so one row per MAC; only mac and uid are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BleVo` (`mac` TEXT NOT NULL, `ble_name` TEXT, `type_code` TEXT, `sn` TEXT, `uid` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        // message_id is the primary key, and uid, posttime and unread must be present in every
        // row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`message_id` TEXT NOT NULL, `message` TEXT, `uid` INTEGER NOT NULL, `posttime` INTEGER NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`message_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id, so running this again replaces the row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e8a50675420104ec75337be81d5fd82')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped with all their rows, and every registered callback is then told
        // of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `BleVo`");
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on this connection and
        // before the callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns: name, type, NOT NULL and primary-key position (1 for mac, 0 for the
        // others). They must mirror the CREATE statement above, or validation fails on open.
        final HashMap<String, TableInfo.Column> _columnsBleVo = new HashMap<String, TableInfo.Column>(5);
        _columnsBleVo.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleVo.put("ble_name", new TableInfo.Column("ble_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleVo.put("type_code", new TableInfo.Column("type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleVo.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleVo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBleVo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBleVo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBleVo = new TableInfo("BleVo", _columnsBleVo, _foreignKeysBleVo, _indicesBleVo);
        final TableInfo _existingBleVo = TableInfo.read(_db, "BleVo");
        // TableInfo.equals compares columns, foreign keys and indices. The first mismatch ends the
        // check, with a message listing the expected and the found schema.
        if (! _infoBleVo.equals(_existingBleVo)) {
          return new RoomOpenHelper.ValidationResult(false, "BleVo(com.dalnevik.scentlife.ble.BleVo).\n"
                  + " Expected:\n" + _infoBleVo + "\n"
                  + " Found:\n" + _existingBleVo);
        }
        // The same check for Message; it is only reached when BleVo matched.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(5);
        _columnsMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("posttime", new TableInfo.Column("posttime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Message(com.dalnevik.scentlife.bean.message.MessageVo).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // Both tables matched the entities, so the database may be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e8a50675420104ec75337be81d5fd82");
    // Uses the configured database name and open-helper factory; the callback above drives
    // creation and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched, with no shadow or view tables, so observers of queries on
    // them are told after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BleVo","Message");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BleVo`");
      _db.execSQL("DELETE FROM `Message`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions to the main file.
      // VACUUM then reclaims the space, but it cannot run inside a transaction, hence the check
      // for an enclosing one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters its implementation needs, so Room can check them
    // against those supplied.
    _typeConvertersMap.put(BleDao.class, BleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BleDao getBleDao() {
    // Double-checked creation: once the DAO exists, the fast path skips the lock. Inside the lock,
    // the second check stops two threads from each building one.
    if (_bleDao != null) {
      return _bleDao;
    } else {
      synchronized(this) {
        if(_bleDao == null) {
          _bleDao = new BleDao_Impl(this);
        }
        return _bleDao;
      }
    }
  }

  @Override
  public MessageDao getMessageDao() {
    // The same pattern for the message DAO, sharing the database object's lock with getBleDao.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
