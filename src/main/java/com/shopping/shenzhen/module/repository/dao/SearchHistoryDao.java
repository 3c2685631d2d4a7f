/*
 * Room DAO for per-user search words, ordered newest first by the modified column. Insert replaces
 * a conflicting row, and deleteOtherRecord trims a user's history to the count most recent words.
 */
package com.shopping.shenzhen.module.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.shopping.shenzhen.module.repository.entity.SearchHistory;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface SearchHistoryDao {

	@Insert(onConflict = REPLACE)
	void insert(SearchHistory s);

	/**
	 * Rows are matched by word, not by row, so every row holding a word from the newest count
	 * survives the delete.
	 */
	@Query("delete from SearchHistory where userId=:uid and word not in (select word from searchhistory where userId=:uid order by modified desc limit :count)")
	void deleteOtherRecord(String uid,int count);

	@Query("select word from searchhistory where userId=:uid order by modified desc limit :count")
	List<String> getLatest(String uid,int count);

	@Query("select word from searchhistory where userId=:uid order by modified desc")
	List<String> getAll(String uid);

}
