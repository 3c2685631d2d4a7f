/*
 * Abstract API for a live room, covering stream push, playback, mic linking between anchor and
 * audience, and room-to-room PK. The static methods delegate to MBLiveRoomImp, which holds the
 * instance. Events reach the IMBLiveRoomListener given to setListener, while asynchronous
 * operations report through the nested callback that each call takes.
 */
package com.shopping.shenzhen.module.live.mlvb;

import android.content.Context;
import android.os.Handler;

import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.module.video.FloatVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class MBLiveRoom {

    /**
     * Returns the concrete MBLiveRoomImp type, so callers also see its own members.
     */
    public static MBLiveRoomImp getInstance(Context context) {
        return MBLiveRoomImp.getInstance(context);
    }

    /**
     * Delegates releasing the instance to MBLiveRoomImp.
     */
    public static void destroyInstance() {
        MBLiveRoomImp.destroyInstance();
    }

    public abstract void setListener(IMBLiveRoomListener listener);

    public abstract void setListenerHandler(Handler handler);



    /**
     * The outcome arrives through the callback's onPushSuccess or onPushError.
     */
    public abstract void startLivePush(String pushUrl, IMBLiveRoomListener.StandardCallback callback);

    public abstract void prePush();

    public abstract void stopPush();

    /**
     * 停止直播
     *
     * @param isAnchor true: 主播  false: 观众
     */
    public abstract void exitRoom(String liveGroupId, boolean isAnchor);

    public abstract void switchCamera();

    public abstract void switchMirror();

    /**
     * 进入直播间
     */
    public abstract void startAudienceWatchView(LiveGroupInfo liveGroupInfo);

    public abstract void stopAudienceWatchView(LiveGroupInfo liveGroupInfo);

    public abstract void sendReLinkMicToServer(int joinAnchorRole, String roomId);

    public abstract void sendReLinkMicC2CMsg(String roomId, String streamUrl);

    public abstract void bindLiveData(TXCloudVideoView videoView, FloatVideoView floatVideoView, LiveRoomInfo liveRoomInfo);

    public abstract void enterRoomConfig();

    public abstract void startPlay();

    public abstract void pauseLiver();

    public abstract void resumeLiver();

    public abstract void openFloatVideo(boolean open);

    public abstract void flushReLinkMic(String roomId);

    /**
     * 请求上麦
     */
    public abstract void requestJoinAnchor(String roomId, String reason, IMBLiveRoomListener.RequestLinkMicCallback callback);

    public abstract void requestCancelLinkMic(String roomId);

    /**
     * 连麦申请
     */
    public abstract int responseJoinAnchor(String roomId, String inviteCode, String invitee, boolean agree, String reason);

    /**
     * 踢下麦
     */
    public abstract void kickOutJoinAnchor(String roomId);

    public abstract void joinGroup();

    /**
     * 连麦加入房间
     */
    public abstract void joinAnchor(IMBLiveRoomListener.JoinAnchorCallback callback);

    /**
     * 连麦退出房间
     */
    public abstract void quitJoinAnchor(IMBLiveRoomListener.QuitAnchorCallback callback);

    /**
     * Progress for the remote view goes to playCallback; stopRemoteView takes the room id of the
     * joined anchor to stop.
     */
    public abstract void startRemoteView(CustomMessage customMessage, IMBLiveRoomListener.PlayCallback playCallback);
    public abstract void stopRemoteView(String joinAnchorRoomId);

    //连麦PK
    /**
     * 请求pk
     */
    public abstract void requestRoomPK(String userName, String roomId, IMBLiveRoomListener.RequestLinkMicCallback callback);

    /**
     * 应答pk
     */
    public abstract int responseRoomPK(String roomId, String inviteCode, String invitee, boolean agree, String reason);

    /**
     * The outcome arrives through QuitRoomPKCallback.
     */
    public abstract void quitRoomPK(IMBLiveRoomListener.QuitRoomPKCallback callback);

    public abstract void notifyAnchorStartRemote(String cmd, String playUrl, String leaveUserID);

    public abstract void notifyAnchorStartFailed(String cmd, String userId);

    public abstract void watchReplay();
}
