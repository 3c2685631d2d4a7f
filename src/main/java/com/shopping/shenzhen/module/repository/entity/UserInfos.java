/*
 * Room entity for one row of the UserInfos table. It holds a required userId that is both primary
 * key and uniquely indexed, two optional string ids, and a boolean flag that the DAO stores as an
 * integer.
 */
package com.shopping.shenzhen.module.repository.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(value = {"userId"}, unique = true)})
public class UserInfos {

    // Must not be null, because the DAO finds rows by this value for update, delete and lookup.
    @PrimaryKey
    @NonNull
    private String userId;

    private String linkId;

    private String otherUserId;

    private boolean ifFluxChange;

    public boolean isIfFluxChange() {
        return ifFluxChange;
    }

    public void setIfFluxChange(boolean ifFluxChange) {
        this.ifFluxChange = ifFluxChange;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
