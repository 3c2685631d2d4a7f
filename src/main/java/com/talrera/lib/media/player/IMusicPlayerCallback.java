/*
 * Callback a player reports to: play, stop, pause and error events, and progress in whole seconds.
 */
package com.talrera.lib.media.player;

/**
 * 描述：音频播放回调接口
 */
public interface IMusicPlayerCallback {

    void onMusicPlay();

    void onMusicStop();

    void onMusicPause();

    void onMusicError();

    /**
     * @param progress 播放进度，单位秒
     */
    void onMusicProgressChanged(int progress);
}
