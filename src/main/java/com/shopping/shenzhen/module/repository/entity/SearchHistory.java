package com.shopping.shenzhen.module.repository.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A word searched by a user; modified is the time of the last search, for the latest-first list.
 */
@Entity
public class SearchHistory {

    @PrimaryKey(autoGenerate = true)
    private long id;

    private String word;

    private String userId;

    private long modified;

    public long getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getUserId() {
        return userId;
    }

    public long getModified() {
        return modified;
    }
}
