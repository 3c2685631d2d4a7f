/*
 * Records microphone audio with MediaRecorder into a new timestamped file, audio_<millis>.aac,
 * inside saveDir, and reports progress, amplitude, stop and errors to an IAudioRecordCallback
 * through a Handler. start prepares the recorder lazily and starts it. stop and the error and info
 * listeners tear it down through stopRecorder, which reports either the file or an error. A
 * MediaRecorder exists only from prepare until stop, so each start after a stop writes to a new
 * file.
 */
package com.talrera.lib.media.recorder;

import android.media.MediaRecorder;
import android.os.Handler;

import com.talrera.lib.utils.FileUtils;
import com.talrera.lib.utils.LogUtils;
import com.talrera.lib.utils.StorageUtils;

import java.io.File;

public class AudioRecorder implements IAudioRecorderEngine {

    private MediaRecorder mediaRecorder;
    private final int progressIntervalMs = 1000;
    private final int amplitudeIntervalMs = 250;
    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper; both
     * runnables run there.
     */
    private Handler handler;
    private String saveDir;
    private IAudioRecordCallback callback;
    private long startTime;
    private int elapsedSeconds;

    /**
     * Static, so the limit set by the three-argument constructor or setMaxDuration applies to
     * every AudioRecorder instance; -1 means no limit.
     */
    public static int mMaxDuration = -1;
    private boolean recording;
    private final int audioSource = MediaRecorder.AudioSource.MIC;
    private final String filePrefix = "audio_";
    private final String fileExtension = ".aac";
    private String fileName;
    private String filePath;

    public AudioRecorder(String path, int max, IAudioRecordCallback callback) {
        this.saveDir = path;
        this.handler = new Handler();
        this.callback = callback;
        mMaxDuration = max;
    }

    public AudioRecorder(String path, IAudioRecordCallback callback) {
        this.saveDir = path;
        this.handler = new Handler();
        this.callback = callback;
    }

    private void prepareRecorder() {
        // Without external storage it reports the error and leaves mediaRecorder null, which makes
        // startRecorder return without starting.
        if (!StorageUtils.isExternalStorageAvailable()) {
            if (callback != null) callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE);
            return;
        }

        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(audioSource);
        mediaRecorder.setOutputFormat(6);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        if (mMaxDuration != -1)
            mediaRecorder.setMaxDuration(mMaxDuration);
        File dir = new File(saveDir);
        if (!FileUtils.exists(saveDir))
            dir.mkdirs();
        // The millisecond timestamp gives each prepare a distinct name, so every start after a
        // stop gets a new file.
        fileName = filePrefix + System.currentTimeMillis() + fileExtension;
        File outputFile = new File(dir, fileName);
        // Marks the file for deletion only on a normal VM exit; filePath keeps the absolute path
        // for getFilePath and onRecordStop.
        outputFile.deleteOnExit();
        filePath = outputFile.getAbsolutePath();
        mediaRecorder.setOutputFile(outputFile.getAbsolutePath());

        mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                // stopRecorder sends its own stop or error report first, so this unknown error
                // arrives after it.
                stopRecorder();
                if (callback != null) callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
            }
        });

        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                // Every info event stops recording. Only the max-duration case adds a final
                // progress of mMaxDuration / 1000 seconds (60000 gives 60) and
                // onAudioMaxDurationReached, both after the stop report.
                stopRecorder();
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED)
                    if (callback != null) {
                        callback.onAudioProgressChanged(mMaxDuration / 1000);
                        callback.onAudioMaxDurationReached();
                    }
            }
        });

        try {
            mediaRecorder.prepare();
        } catch (Exception e) {
            // A failed prepare drops the recorder so the next start prepares again from scratch.
            mediaRecorder.release();
            mediaRecorder = null;
            if (callback != null) callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
        }
    }

    @Override
    public void start() {
        startRecorder();
    }

    @Override
    public void stop() {
        stopRecorder();
    }

    @Override
    public void release() {
        // Unlike stop, release sends no callback and then clears the callback, so no later event
        // reaches the old listener.
        recording = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder = null;
        }
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        callback = null;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void setMaxDuration(int maxDurationMs) {
        mMaxDuration = maxDurationMs;
    }

    @Override
    public int getMaxDuration() {
        return mMaxDuration;
    }

    /**
     * Returns without starting if prepare or start failed. recording is set once start succeeds.
     */
    private void startRecorder() {
        if (recording)
            return;

        if (mediaRecorder == null) {
            prepareRecorder();
        }

        if (mediaRecorder == null) {
            return;
        }

        LogUtils.log("the path is:" + saveDir + fileName);

        try {
            mediaRecorder.start();
        } catch (Exception e) {
            // A failed start also discards the recorder; the next start prepares a new one with a
            // new file name.
            mediaRecorder.release();
            mediaRecorder = null;
            if (callback != null) callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL);
            return;
        }
        recording = true;
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        elapsedSeconds = 1;
        // Wall-clock base for progressRunnable, which recomputes elapsedSeconds from it on each
        // tick.
        startTime = System.currentTimeMillis();
        handler.postDelayed(progressRunnable, progressIntervalMs);
        handler.postDelayed(amplitudeRunnable, amplitudeIntervalMs);
    }

    private void stopRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        recording = false;
        // Turns false when MediaRecorder.stop throws, for example when it is called before any
        // audio was captured; the callback then gets an error instead of the file.
        boolean stopped = true;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                stopped = false;
                e.printStackTrace();
            }
            try {
                mediaRecorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder = null;
        }
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        if (callback != null && !stopped) {
            callback.onAudioError(ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
        } else if (callback != null) {
            callback.onRecordStop(new File(getFilePath()));
        }
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Progress comes from elapsed wall time, capped at the limit and truncated to seconds:
            // 2999 ms gives 2, and 61200 ms with a 60000 limit gives 60. The runnable reposts
            // itself until stopRecorder or release removes it.
            long elapsed = System.currentTimeMillis() - startTime;
            if (mMaxDuration != -1 && elapsed > mMaxDuration) {
                elapsed = mMaxDuration;
            }
            elapsedSeconds = (int) (elapsed / 1000);
            if (callback != null && mediaRecorder != null)
                callback.onAudioProgressChanged(elapsedSeconds);
            handler.postDelayed(this, progressIntervalMs);
        }
    };

    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null && mediaRecorder != null) {
                // getMaxAmplitude returns the highest amplitude sampled since its previous call.
                callback.onAudioAmplitudeChanged(mediaRecorder.getMaxAmplitude());
            }
            handler.postDelayed(this, amplitudeIntervalMs);
        }
    };

    /**
     * Error codes shared by both recorder engines and their callbacks.
     */
    public enum ALAudioRecordErroCode {
        AL_AUDIO_RECORD_TYPE_ERROR_INIT_RECORDER_FAIL,
        AL_AUDIO_RECORD_TYPE_ERROR_NO_EXTENAL_STORAGE,
        AL_AUDIO_RECORD_TYPE_ERROR_UNKONW,
    }
}
