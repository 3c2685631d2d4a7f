/*
 * Contract for a recorder that starts, stops and releases, exposes its output path, and takes a
 * maximum duration in milliseconds.
 */
package com.talrera.lib.media.recorder;

/**
 * 描述：音频录制工具接口
 */
public interface IAudioRecorderEngine {

    void start();

    void stop();

    void release();

    String getFilePath();

    boolean isRecording();

    /**
     * @param maxDurationMs 最大录制时长，单位毫秒
     */
    void setMaxDuration(int maxDurationMs);

    int getMaxDuration();
}
