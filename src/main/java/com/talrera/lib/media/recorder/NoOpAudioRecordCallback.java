/*
 * Implements every IAudioRecordCallback event as an empty method. MainThreadAudioRecorder checks
 * for this type and does not wrap it in MusicPausingCallback, so the music service is never
 * started for it.
 */
package com.talrera.lib.media.recorder;

import java.io.File;

public class NoOpAudioRecordCallback implements IAudioRecordCallback {
    @Override
    public void onRecording() {

    }

    @Override
    public void onRecordStop(File file) {

    }

    @Override
    public void onAudioError(AudioRecorder.ALAudioRecordErroCode code) {

    }

    @Override
    public void onAudioAmplitudeChanged(int amplitude) {

    }

    @Override
    public void onAudioProgressChanged(int elapsedSeconds) {

    }

    @Override
    public void onAudioMaxDurationReached() {

    }
}
