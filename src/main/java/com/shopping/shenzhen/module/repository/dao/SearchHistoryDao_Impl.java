/*
 * Room implementation of SearchHistoryDao over one RoomDatabase. The insertion adapter and the
 * trim statement are built once in the constructor and then reused. Each write runs in a
 * transaction that is marked successful only after its statement completes, so an exception rolls
 * it back in endTransaction. Each read binds a pooled RoomSQLiteQuery, copies column 0 of every
 * row into a list, and releases the cursor and the query in finally. A null uid is bound as SQL
 * NULL; since userId=NULL is never true in SQL, such calls match no rows.
 */
package com.shopping.shenzhen.module.repository.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.shopping.shenzhen.module.repository.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherRecord;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the database assigns the key. A nonzero id
        // instead replaces the row that already has that key.
        return "INSERT OR REPLACE INTO `SearchHistory`(`id`,`word`,`userId`,`modified`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Bind positions 1 to 4 follow the column order in the INSERT text above; reordering
        // either side would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        stmt.bindLong(4, value.getModified());
      }
    };
    this.__preparedStmtOfDeleteOtherRecord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The query has three placeholders: uid for the outer delete, uid again for the subquery,
        // and count for the LIMIT.
        final String _query = "delete from SearchHistory where userId=? and word not in (select word from searchhistory where userId=? order by modified desc limit ?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(SearchHistory s) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(s);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOtherRecord(String uid, int count) {
    // acquire hands out the shared compiled statement. Releasing it in finally returns it for
    // reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherRecord.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      _argIndex = 2;
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, count);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherRecord.release(_stmt);
    }
  }

  @Override
  public List<String> getLatest(String uid, int count) {
    final String _sql = "select word from searchhistory where userId=? order by modified desc limit ?";
    // The 2 is the number of bind arguments in _sql. The query object comes from a pool and goes
    // back to it through release() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is pre-sized from getCount. The loop then reads column 0, the word, row by row in
      // the query's newest-first order.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, and both steps run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAll(String uid) {
    final String _sql = "select word from searchhistory where userId=? order by modified desc";
    // Only the uid is bound and there is no limit, so every stored word for that user comes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
