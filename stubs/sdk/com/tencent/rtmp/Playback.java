// Shared by the stand-ins of Tencent LiteAVSDK's live and on-demand players (TXLivePlayer, TXVodPlayer): the play
// state of a player that fetches, decodes and draws nothing. A start with a url counts as playing until it is paused
// or stopped. Each time play begins (at the start, or on a resume after a pause) the player's listener hears the SDK's
// "play begin" event (2004) on the main thread, which is the event the app waits for to hide its loading view. No
// progress, end or error event is invented.
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

final class Playback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Consumer<Bundle> onBegin;
    private boolean started;
    private boolean playing;

    /**
     * @param onBegin hands the "play begin" event, with its parameters, to the player's listener.
     */
    Playback(Consumer<Bundle> onBegin) {
        this.onBegin = onBegin;
    }

    /**
     * @return 0 when the start is accepted, -1 for an empty url.
     */
    int start(String url, boolean begin) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        stop();
        started = true;
        if (begin) {
            begin();
        }
        return 0;
    }

    void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        started = false;
        playing = false;
    }

    void pause() {
        playing = false;
    }

    void resume() {
        if (started && !playing) {
            begin();
        }
    }

    boolean isPlaying() {
        return playing;
    }

    private void begin() {
        playing = true;
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(() -> {
            // Checked when the event is delivered, so a pause or stop in between silences it.
            if (playing) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "视频播放开始");
                onBegin.accept(param);
            }
        });
    }
}
