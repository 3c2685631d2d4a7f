/*
 * Runs an AdtsMixRecoder behind the IAudioRecorderEngine interface and moves each of its events
 * onto the main thread. The constructor names the output file from rootDir and the current time
 * and wraps the caller's callback in MusicPausingCallback unless it is a NoOpAudioRecordCallback.
 * It also gives the recorder an adapter that posts every event to mainHandler. Engine calls are
 * forwarded to the recorder, and events reach the callback in the order they were posted.
 */
package com.talrera.lib.media.recorder;

import android.os.Handler;
import android.os.Looper;

import com.blackbean.cnmeach.newpack.util.audio.aac.recorder.ALAudioRecordCallback;
import com.talrera.lib.http.TalreraHttp;

import java.io.File;

public class MainThreadAudioRecorder implements IAudioRecorderEngine {
    private final IAudioRecordCallback callback;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    AdtsMixRecoder recorder;
    String savePath;

    private final int maxDuration;

    public MainThreadAudioRecorder(String rootDir, final int maxDuration, IAudioRecordCallback callback) {
        // The name is just the millisecond timestamp with no extension, and AdtsMixRecoder writes
        // to this path directly.
        this.savePath = rootDir + "/" + System.currentTimeMillis();
        this.maxDuration = maxDuration;
        if (callback instanceof NoOpAudioRecordCallback) {
            this.callback = callback;
        } else {
            // TalreraHttp.application supplies the Context used to start and stop the music
            // service.
            this.callback = new MusicPausingCallback(TalreraHttp.application, callback);
        }

        // The recorder raises errors from its record thread and its other events from its
        // Handler's thread; posting each one to mainHandler delivers all of them on the main
        // thread.
        recorder = new AdtsMixRecoder(savePath, new ALAudioRecordCallback() {
            @Override
            public void onRecording() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadAudioRecorder.this.callback.onRecording();
                    }
                });
            }

            @Override
            public void onRecordStop() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The stop event carries the file at savePath, which is the file
                        // AdtsMixRecoder wrote.
                        MainThreadAudioRecorder.this.callback.onRecordStop(new File(savePath));
                    }
                });
            }

            @Override
            public void onAudioError(final AudioRecorder.ALAudioRecordErroCode code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadAudioRecorder.this.callback.onAudioError(code);
                    }
                });
            }

            @Override
            public void onAudioAmplitudeChanged(final int amplitude) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadAudioRecorder.this.callback.onAudioAmplitudeChanged(amplitude);
                    }
                });
            }

            @Override
            public void onAudioProgressChanged(final int elapsedSeconds) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadAudioRecorder.this.callback.onAudioProgressChanged(elapsedSeconds);
                    }
                });
            }

            @Override
            public void onAudioMaxDurationReached() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MainThreadAudioRecorder.this.callback.onAudioMaxDurationReached();
                    }
                });
            }
        });

        // The field keeps the constructor value, while getMaxDuration reads the recorder.
        setMaxDuration(maxDuration);
    }

    @Override
    public void start() {
        recorder.startWorking();
    }

    @Override
    public void stop() {
        recorder.stopWorking();
    }

    @Override
    public void setMaxDuration(int maxDurationMs) {
        recorder.setMaxDuration(maxDurationMs);
    }

    @Override
    public int getMaxDuration() {
        return recorder.getMaxDuration();
    }

    @Override
    public String getFilePath() {
        return recorder.savePath;
    }

    @Override
    public boolean isRecording() {
        // isWorking is true from startWorking on, before audio capture has actually begun.
        return recorder.isWorking();
    }

    @Override
    public void release() {
        // Ends this object's use: the recorder is dropped, so no other method may be called
        // afterwards.
        recorder.stopWorking();
        recorder = null;
    }
}
