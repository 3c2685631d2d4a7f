// Stand-in for Tencent LiteAVSDK's live player (com.tencent.rtmp.TXLivePlayer).
// The SDK is not served and decodes with native code. This player opens no stream and draws nothing; its play state
// and the "play begin" event it reports are described in Playback.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    /** FLV 直播 */
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private ITXLivePlayListener listener;
    // The listener is read when the event is delivered, so a listener removed in between hears nothing.
    private final Playback playback = new Playback(param -> {
        if (listener != null) {
            listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
        }
    });

    public TXLivePlayer(Context context) {
    }

    /**
     * Retry settings have nothing to act on: no connection is opened.
     */
    public void setConfig(TXLivePlayConfig config) {
    }

    /**
     * Nothing is rendered into the view.
     */
    public void setPlayerView(TXCloudVideoView view) {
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
        return playback.start(playUrl, true);
    }

    public int stopPlay(boolean clearLastFrame) {
        playback.stop();
        return 0;
    }

    public void pause() {
        playback.pause();
    }

    public void resume() {
        playback.resume();
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }
}
