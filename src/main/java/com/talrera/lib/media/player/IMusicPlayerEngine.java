/*
 * Contract for an audio player that plays from a path, Uri or resource id, seeks, pauses, resumes
 * and loops, with duration in seconds.
 */
package com.talrera.lib.media.player;

import android.net.Uri;

/**
 * 描述：音频播放工具接口
 */
public interface IMusicPlayerEngine {

    void play(String path);

    void play(Uri uri);

    void play(int resId);

    void seekTo(int progress);

    void resume();

    boolean isPlaying();

    void stop();

    void pause();

    /**
     * @return 音频长度，单位秒
     */
    int getMusicDuration();

    int getCurrentPosition();

    String getMusicPath();

    void setLooping(boolean isLooping);

    boolean isLooping();
}
