/*
 * Events an audio recorder reports: its start, the finished file on stop, errors as AudioRecorder
 * codes, amplitude, elapsed seconds and reaching the maximum duration.
 */
package com.talrera.lib.media.recorder;

import java.io.File;

/**
 * 描述：音频录制回调接口
 */
public interface IAudioRecordCallback {

    void onRecording();

    /**
     * @param file 录制好的音频文件
     */
    void onRecordStop(File file);

    void onAudioError(AudioRecorder.ALAudioRecordErroCode code);

    void onAudioAmplitudeChanged(int amplitude);

    /**
     * @param elapsedSeconds 已录制的秒数
     */
    void onAudioProgressChanged(int elapsedSeconds);

    void onAudioMaxDurationReached();
}
