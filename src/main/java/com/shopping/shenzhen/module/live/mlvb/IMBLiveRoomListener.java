/*
 * Events a live room reports to its UI, such as self and audience entry and exit, group and system
 * messages, mic-link and PK requests, and remote-start notices. The nested interfaces are one-shot
 * result callbacks that MBLiveRoom operations take, each ending in either a success method or an
 * error with a code and a text.
 */
package com.shopping.shenzhen.module.live.mlvb;

import android.os.Bundle;
import android.view.View;

import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;

public interface IMBLiveRoomListener {

    void onSelfEnter();

    void onSelfExit();

    void onAudienceEnter(CustomMessage message);

    void onAudienceExit(CustomMessage message);

    void onRecvGroupMessage(CustomMessage message);

    //直播间系统消息
    void onRecvGroupSystemMessage(LiveGroupInfo liveGroupInfo);

    //收到主播请求连麦的消息
    void onRequestJoinAnchor(CustomMessage message);

    //收到连麦请求取消
    void onRequestCancelLink(CustomMessage message);

    void showIntroduceGoods();  //显示讲解商品布局

    void onRequestRoomPK(CustomMessage message);

    void sendMessageSuccess(CustomMessage message);

    //收到主播通知开始观看视频
    void onRequestNotifyStartRemote(CustomMessage message);

    void onKickOutJoinAnchor();

    void onRequestNotifyStartFailed(CustomMessage message);

    void onRequestReLinkMic(CustomMessage message);

    void drawShareImage(View view);//绘制分享图

    /**
     * 连麦请求回调
     */
    interface RequestLinkMicCallback {
        /**
         * MBLiveRoom passes this to both requestJoinAnchor and requestRoomPK; onTimeOut carries no
         * message, unlike accept and reject.
         */
        void onAccept(CustomMessage message);

        void onReject(CustomMessage message);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    /**
     * 拉流回调
     */
    interface PlayCallback{
        /**
         * PlayCallback is passed to startRemoteView; onEvent carries an event code with a Bundle
         * of extras.
         */
        void onBegin();
        void onEvent(int event, Bundle bundle);
        void onError(int errCode, String errInfo);
    }

    interface StandardCallback{
        /**
         * StandardCallback reports the result of startLivePush.
         */
        void onPushSuccess();
        void onPushError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback{
        /**
         * JoinAnchorCallback reports the result of joinAnchor.
         */
        void onSuccess();
        void onError(int errCode, String errInfo);
    }

    interface QuitAnchorCallback{
        /**
         * QuitAnchorCallback reports the result of quitJoinAnchor.
         */
        void onSuccess();
        void onError(int errCode, String errInfo);

    }

    interface QuitRoomPKCallback{
        /**
         * QuitRoomPKCallback reports the result of quitRoomPK.
         */
        void onSuccess();
        void onError(int errCode, String errInfo);

    }
}
