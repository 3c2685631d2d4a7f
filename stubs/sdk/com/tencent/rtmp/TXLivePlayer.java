// Stand-in for Tencent LiteAVSDK's live player (com.tencent.rtmp.TXLivePlayer).
// The SDK is not served and decodes with native code. This player opens no stream and draws nothing: a start with a
// url is accepted and reported to the play listener, on the main thread, as the SDK's "play begin" event (2004),
// which is the event the app waits for to hide its loading view. No end or error event is invented afterwards.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    /** FLV 直播 */
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean started;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        // Retry settings have nothing to act on: no connection is opened.
    }

    public void setPlayerView(TXCloudVideoView view) {
        // Nothing is rendered into the view.
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    /**
     * @return 0 when the start is accepted, -1 for an empty url.
     */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        mainHandler.removeCallbacksAndMessages(null);
        started = true;
        playing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the event is delivered, so a listener removed in between hears nothing.
                if (playing && listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "视频播放开始");
                    listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mainHandler.removeCallbacksAndMessages(null);
        started = false;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = started;
    }

    public boolean isPlaying() {
        return playing;
    }
}
