// Stand-in for Tencent LiteAVSDK's on-demand player (com.tencent.rtmp.TXVodPlayer).
// The SDK is not served and decodes with native code. This player fetches no file and draws nothing: a start with a
// url is accepted and, with auto play on, reported to the listener on the main thread as "play begin" (2004). It then
// counts as playing until it is paused or stopped; no progress, end or error event is invented.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean started;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        // Retry settings have nothing to act on: no connection is opened.
    }

    public void setPlayerView(TXCloudVideoView view) {
        // Nothing is rendered into the view.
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
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        mainHandler.removeCallbacksAndMessages(null);
        started = true;
        playing = false;
        if (autoPlay) {
            begin();
        }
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
        if (!started) {
            return;
        }
        if (!playing) {
            begin();
        }
    }

    public void seek(float seconds) {
        // Nothing is decoded, so there is no position to move.
    }

    public boolean isPlaying() {
        return playing;
    }

    private void begin() {
        playing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && listener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "视频播放开始");
                    listener.onPlayEvent(TXVodPlayer.this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        });
    }
}
