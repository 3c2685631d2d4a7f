/*
 * Ids for a newly created live stream and its group.
 */
package com.shopping.shenzhen.bean.live;

public class CreateLiveInfo {

    public int liveId;
    public int groupId;
}
