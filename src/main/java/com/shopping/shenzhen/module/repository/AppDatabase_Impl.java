/*
 * Gives Room the open helper, invalidation tracker and DAO for the single UserInfos table.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates the table, checks an existing
 * table against the expected columns and index, and forwards create and open events to registered
 * callbacks. The DAO is built on first request and reused after that. clearAllTables empties the
 * table inside a transaction and then compacts the file.
 */
package com.shopping.shenzhen.module.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.shopping.shenzhen.module.repository.dao.UserDao;
import com.shopping.shenzhen.module.repository.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the form Room's processor gives; the table follows the entity and the
 * columns UserDao_Impl binds.
 */
public final class AppDatabase_Impl extends AppDatabase {
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The first hash given after the delegate is
    // the one createAllTables stores in room_master_table, and Room compares the stored value with
    // it on open, so both literals must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the NOT NULL primary key and ifFluxChange is a NOT NULL INTEGER, while linkId
        // and otherUserId may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfos` (`userId` TEXT NOT NULL, `linkId` TEXT, `otherUserId` TEXT, `ifFluxChange` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // This is a unique index on the key column, and it must stay because onValidateSchema
        // expects index_UserInfos_userId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserInfos_userId` ON `UserInfos` (`userId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3f1c8e2a9b7d4c6e5a0f1b2c3d4e5f60')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserInfos`");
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
        // mDatabase is set before the invalidation tracker and the callbacks run, so they see the
        // opened database.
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
        // Each Column gives its name, type, not-null flag and primary key position, which is 1 for
        // userId and 0 for columns outside the key. Any difference from the table read from disk
        // fails validation.
        final HashMap<String, TableInfo.Column> _columnsUserInfos = new HashMap<String, TableInfo.Column>(4);
        _columnsUserInfos.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfos.put("linkId", new TableInfo.Column("linkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfos.put("otherUserId", new TableInfo.Column("otherUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfos.put("ifFluxChange", new TableInfo.Column("ifFluxChange", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> _indicesUserInfos = new HashSet<TableInfo.Index>(1);
        _indicesUserInfos.add(new TableInfo.Index("index_UserInfos_userId", true, java.util.Arrays.asList("userId")));
        final TableInfo _infoUserInfos = new TableInfo("UserInfos", _columnsUserInfos, new HashSet<TableInfo.ForeignKey>(0), _indicesUserInfos);
        final TableInfo _existingUserInfos = TableInfo.read(_db, "UserInfos");
        // A false result carries both the expected and the found descriptions, and Room stops the
        // open with this message.
        if (!_infoUserInfos.equals(_existingUserInfos)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfos(com.shopping.shenzhen.module.repository.entity.UserInfos).\n"
                  + " Expected:\n" + _infoUserInfos + "\n"
                  + " Found:\n" + _existingUserInfos);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3f1c8e2a9b7d4c6e5a0f1b2c3d4e5f60", "8a2b6c4d0e1f3a5b7c9d2e4f6a8b0c1d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only UserInfos is watched for changes, and there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfos");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfos`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deleted pages back to the
      // main file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
      // still open, because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Creation is double-checked on the volatile field, so concurrent first callers get one and
    // the same UserDao_Impl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
