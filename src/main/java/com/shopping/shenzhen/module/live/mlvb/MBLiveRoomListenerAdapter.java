/*
 * Empty implementation of every method declared directly on IMBLiveRoomListener, so a subclass
 * overrides only the events it cares about.
 */
package com.shopping.shenzhen.module.live.mlvb;

import android.view.View;

import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;

/**
 * Abstract although it declares no abstract method, so it can only be used through a subclass,
 * such as an anonymous one.
 */
public abstract class MBLiveRoomListenerAdapter implements IMBLiveRoomListener {

    @Override
    public void onSelfEnter() {

    }

    @Override
    public void onSelfExit() {

    }

    @Override
    public void onAudienceEnter(CustomMessage message) {

    }

    @Override
    public void onAudienceExit(CustomMessage message) {

    }

    @Override
    public void onRecvGroupMessage(CustomMessage message) {

    }

    @Override
    public void onRecvGroupSystemMessage(LiveGroupInfo liveGroupInfo) {

    }

    @Override
    public void onRequestJoinAnchor(CustomMessage message) {

    }

    @Override
    public void onRequestCancelLink(CustomMessage message) {

    }

    /**
     * With no override, an event to show the explained goods changes nothing on screen.
     */
    @Override
    public void showIntroduceGoods() {

    }

    @Override
    public void onRequestRoomPK(CustomMessage message) {

    }

    @Override
    public void sendMessageSuccess(CustomMessage message) {

    }

    @Override
    public void onRequestNotifyStartRemote(CustomMessage message) {

    }

    @Override
    public void onKickOutJoinAnchor() {

    }

    @Override
    public void onRequestNotifyStartFailed(CustomMessage message) {

    }

    @Override
    public void onRequestReLinkMic(CustomMessage message) {

    }

    /**
     * With no override, no share image is drawn for the given view.
     */
    @Override
    public void drawShareImage(View view) {

    }
}
