// Stand-in for Tencent LiteAVSDK's on-demand player (com.tencent.rtmp.TXVodPlayer).
// The SDK is not served and decodes with native code. This player fetches no file and draws nothing; its play state
// and the "play begin" event it reports (at the start only with auto play on) are described in Playback.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    // The listener is read when the event is delivered, so a listener removed in between hears nothing.
    private final Playback playback = new Playback(param -> {
        if (listener != null) {
            listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
        }
    });

    public TXVodPlayer(Context context) {
    }

    /**
     * Retry and cache settings have nothing to act on: nothing is fetched.
     */
    public void setConfig(TXVodPlayConfig config) {
    }

    /**
     * Nothing is rendered into the view.
     */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * @return 0 when the start is accepted, -1 for an empty url.
     */
    public int startPlay(String playUrl) {
        return playback.start(playUrl, autoPlay);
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

    /**
     * Nothing is decoded, so there is no position to move.
     */
    public void seek(float seconds) {
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }
}
