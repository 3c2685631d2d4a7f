/*
 * Wraps another IAudioRecordCallback and forwards every event to it. It first starts
 * MusicControlService when recording begins and stops it when recording stops, fails or reaches
 * its limit. Amplitude and progress pass through unchanged, and the service call always comes
 * before the forwarded event.
 */
package com.talrera.lib.media.recorder;

import android.content.Context;
import android.content.Intent;

import com.talrera.lib.utils.MusicControlService;

import java.io.File;

public class MusicPausingCallback implements IAudioRecordCallback {
    private final IAudioRecordCallback callback;
    private final Context context;

    public MusicPausingCallback(Context context, IAudioRecordCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onRecording() {
        context.startService(new Intent(context, MusicControlService.class));
        this.callback.onRecording();
    }

    @Override
    public void onRecordStop(File file) {
        context.stopService(new Intent(context, MusicControlService.class));
        this.callback.onRecordStop(file);
    }

    @Override
    public void onAudioError(AudioRecorder.ALAudioRecordErroCode code) {
        context.stopService(new Intent(context, MusicControlService.class));
        this.callback.onAudioError(code);
    }

    @Override
    public void onAudioAmplitudeChanged(int amplitude) {
        this.callback.onAudioAmplitudeChanged(amplitude);
    }

    @Override
    public void onAudioProgressChanged(int elapsedSeconds) {
        this.callback.onAudioProgressChanged(elapsedSeconds);
    }

    @Override
    public void onAudioMaxDurationReached() {
        // A stop event can accompany this one, so stopService may run twice; for a service that is
        // not running it only returns false.
        context.stopService(new Intent(context, MusicControlService.class));
        this.callback.onAudioMaxDurationReached();
    }
}
