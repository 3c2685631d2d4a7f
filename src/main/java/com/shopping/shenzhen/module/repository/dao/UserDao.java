/*
 * Declares Room operations on the userinfos table keyed by userId: insert-or-replace, full-row
 * update, delete by id and single-row lookup.
 */
package com.shopping.shenzhen.module.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.shopping.shenzhen.module.repository.entity.UserInfos;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserInfos key);

    /**
     * Room's update writes every column of the row whose userId matches, not only linkId.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateLinkId(UserInfos key);

    @Query("delete from userinfos where userId = :userId")
    void delete(String userId);

    @Query("select * from userinfos where userId = :userId")
    UserInfos get(String userId);


}
