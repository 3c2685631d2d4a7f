/*
 * Implements the user-info operations against a RoomDatabase by binding UserInfos fields to
 * prepared SQL. The constructor builds one insertion adapter, one update adapter and one shared
 * delete statement, and every call reuses them. Each write runs in its own transaction, which
 * commits only if setTransactionSuccessful is reached before endTransaction. A read builds a
 * pooled query, maps at most the first cursor row to a UserInfos, and frees the cursor and the
 * query in finally.
 */
package com.shopping.shenzhen.module.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.shopping.shenzhen.module.repository.entity.UserInfos;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserInfos;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfos;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 4 follow the column order in the INSERT text, and a null string is bound
    // as SQL NULL. Because of OR REPLACE, inserting a userId that already exists overwrites that
    // row.
    this.__insertionAdapterOfUserInfos = new EntityInsertionAdapter<UserInfos>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserInfos`(`userId`,`linkId`,`otherUserId`,`ifFluxChange`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfos value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getLinkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLinkId());
        }
        if (value.getOtherUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOtherUserId());
        }
        // SQLite has no boolean type, so ifFluxChange is stored as 1 or 0, and get turns any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isIfFluxChange() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Placeholder 5 is the WHERE key and is bound to the same userId as column 1. The row is
    // therefore found by its own id and all four columns are rewritten; an entity whose userId
    // matches no row changes nothing.
    this.__updateAdapterOfUserInfos = new EntityDeletionOrUpdateAdapter<UserInfos>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `UserInfos` SET `userId` = ?,`linkId` = ?,`otherUserId` = ?,`ifFluxChange` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfos value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getLinkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLinkId());
        }
        if (value.getOtherUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOtherUserId());
        }
        final int _tmp;
        _tmp = value.isIfFluxChange() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from userinfos where userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(UserInfos key) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfos.insert(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLinkId(UserInfos key) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfos.handle(key);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String userId) {
    // The shared statement is acquired before the transaction and handed back in finally after the
    // transaction ends, so later deletes can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      if (userId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public UserInfos get(String userId) {
    final String _sql = "select * from userinfos where userId = ?";
    // The 1 is the number of bind arguments; the pooled query is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the mapping does not depend on the column order of SELECT *;
      // a missing column throws.
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfLinkId = _cursor.getColumnIndexOrThrow("linkId");
      final int _cursorIndexOfOtherUserId = _cursor.getColumnIndexOrThrow("otherUserId");
      final int _cursorIndexOfIfFluxChange = _cursor.getColumnIndexOrThrow("ifFluxChange");
      final UserInfos _result;
      // Only the first row is read, and userId is both primary key and uniquely indexed, so there
      // is at most one row; no row yields null.
      if (_cursor.moveToFirst()) {
        _result = new UserInfos();
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpLinkId;
        _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
        _result.setLinkId(_tmpLinkId);
        final String _tmpOtherUserId;
        _tmpOtherUserId = _cursor.getString(_cursorIndexOfOtherUserId);
        _result.setOtherUserId(_tmpOtherUserId);
        final boolean _tmpIfFluxChange;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIfFluxChange);
        _tmpIfFluxChange = _tmp != 0;
        _result.setIfFluxChange(_tmpIfFluxChange);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
