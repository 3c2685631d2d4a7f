package com.shopping.shenzhen.base;

import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The room request of the older live-room screen (LiveRoomSubFragment): the same live/room.html
 * as DollService.enterRoom, asked by room id and anchor id.
 */
public interface LiveApi {

    @GET("live/room.html")
    Call<BaseEntity<LiveRoomInfo>> getLiveRoomInfo(@Query("id") String id, @Query("userid") String userId);
}
