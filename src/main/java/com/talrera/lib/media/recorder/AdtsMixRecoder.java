/*
 * Captures microphone PCM with AudioRecord on a background thread, encodes each chunk with
 * AdtsEncoder and writes the encoded bytes to the file at savePath, while a Handler posts progress
 * and amplitude updates to an ALAudioRecordCallback. startWorking builds the encoder, sizes the
 * read chunk from it, configures AudioRecord and starts RecordEncodeThread. stopWorking clears
 * working, stops capture and closes the output stream; the thread then leaves its loop and
 * releases AudioRecord and the encoder itself. The working and recording flags, the stream, and
 * the AudioRecord and encoder fields are shared between the caller's thread and the record thread.
 */
package com.talrera.lib.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.blackbean.cnmeach.newpack.util.audio.aac.recorder.ALAudioRecordCallback;
import com.blackbean.cnmeach.newpack.util.audio.aac.recorder.AdtsEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AdtsMixRecoder {
    public static final String TAG = "AdtsMixRecoder";
    public String savePath;
    private AudioParameter audioParameter = null;
    /**
     * Initial value only; startWorking replaces it with the encoder's input size before
     * AudioRecord is configured or any read happens.
     */
    private int bufferSize = 1024 * 4;

    /**
     * working keeps the record thread's loop alive, while recording gates the read-encode-write
     * step inside it; both are volatile because the record thread polls them while other threads
     * change them.
     */
    private volatile boolean working = false;
    /**
     * Bytes read from AudioRecord per pass and the size of both thread buffers, always half of
     * bufferSize, e.g. 4096 gives 2048.
     */
    private int chunkSize = bufferSize / 2;
    private volatile boolean recording = false;

    private AudioRecord audioRecord = null;
    private RecordEncodeThread recordThread = null;
    private AdtsEncoder encoder = null;
    /**
     * Limit in milliseconds, checked by progressRunnable; the default -1 means no limit.
     */
    private int maxDuration = -1;

    public void setCallback(ALAudioRecordCallback callback) {
        this.callback = callback;
    }

    private ALAudioRecordCallback callback;

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    /**
     * Reads the same field as getMaxDuration; setmMaxDuration likewise writes maxDuration.
     */
    public int getmMaxDuration() {
        return maxDuration;
    }

    public void setmMaxDuration(int mMaxDuration) {
        this.maxDuration = mMaxDuration;
    }

    public interface OnNotificationListener {
        void onTrackEnd(AdtsMixRecoder recoder, int track);

        void onStopWorking(AdtsMixRecoder recoder);
    }

    public AdtsMixRecoder(AudioParameter audioParameter, ALAudioRecordCallback callback) {
        this.audioParameter = audioParameter;
        this.callback = callback;
    }

    /**
     * Uses the default AudioParameter (44100 Hz, stereo, 16-bit); dir is written to as the output
     * file itself, not as a directory.
     */
    public AdtsMixRecoder(String dir, ALAudioRecordCallback callback) {
        this.audioParameter = new AudioParameter();
        this.savePath = dir;
        this.callback = callback;
    }

    /**
     * Maps channels (1 or 2) and bitsPerSample (8 or 16) to AudioFormat constants; any other value
     * throws IllegalArgumentException before an AudioRecord is created.
     */
    private void configureAudioRecord() {
        final int channels;
        if (audioParameter.channels == 1) {
            channels = AudioFormat.CHANNEL_IN_MONO;
        } else if (audioParameter.channels == 2) {
            channels = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            throw new IllegalArgumentException("only suport MONO and STEREO.");
        }
        final int encoding;
        if (audioParameter.bitsPerSample == 16) {
            encoding = AudioFormat.ENCODING_PCM_16BIT;
        } else if (audioParameter.bitsPerSample == 8) {
            encoding = AudioFormat.ENCODING_PCM_8BIT;
        } else {
            throw new IllegalArgumentException("only suport 8bit and 16bit pcm encoding.");
        }
        int minBufferSize = AudioRecord.getMinBufferSize(
                audioParameter.sampleRate, channels, encoding
        );
        // The capture buffer must hold at least one full chunk so each read of chunkSize bytes
        // fits, and a negative error code from getMinBufferSize is lifted to chunkSize too; e.g. a
        // minimum of 1536 with a 2048 chunk becomes 2048.
        if (minBufferSize < chunkSize) {
            minBufferSize = chunkSize;
        }
        this.audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                audioParameter.sampleRate,
                channels,
                encoding,
                minBufferSize
        );
    }

    /**
     * If stop throws IllegalStateException, release is still called. The reference is dropped
     * either way.
     */
    private void releaseAudioRecord() {
        if (audioRecord == null) {
            return;
        }
        try {
            audioRecord.stop();
        } catch (IllegalStateException e) {
        }
        audioRecord.release();
        audioRecord = null;
    }

    /**
     * A fresh encoder is made on every start, and its input size then sets bufferSize and
     * chunkSize in startWorking.
     */
    private void initEncoder() {
        encoder = new AdtsEncoder();
        encoder.init(
                audioParameter.getSampleRateInHz(),
                audioParameter.getChannels(),
                audioParameter.getBitPerSample(),
                1,
                24000
        );

    }

    /**
     * Called by the record thread after its loop ends, so it runs after that thread's last encode.
     */
    private void releaseEncoder() {
        if (encoder == null) {
            return;
        } else {
            encoder.close();
        }
        encoder = null;
    }

    public boolean isWorking() {
        return working;
    }

    public void startWorking() {
        if (working) {
            return;
        }
        // Waits for the previous record thread because its final releaseAudioRecord and
        // releaseEncoder act on the fields; without the join they could release the AudioRecord
        // and encoder this call is about to create. Skipping the join on the current thread keeps
        // a thread from waiting on itself forever.
        if (recordThread != null && recordThread != Thread.currentThread()) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        working = true;
        initEncoder();
        // configureAudioRecord reads chunkSize, so both sizes must be set before it runs.
        this.bufferSize = encoder.getInputSizeInBytes();
        chunkSize = bufferSize / 2;
        // Errors from configuring or starting capture are printed and not rethrown to the caller.
        try {
            configureAudioRecord();
            startRecordingInternal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopWorking() {
        // Reset even when not working, so the next session's synthetic amplitude starts from 0.
        amplitude = 0;
        if (!working) {
            return;
        }
        // Clearing working lets the record thread leave its loop and release AudioRecord and the
        // encoder on its own thread, so they are not released here.
        working = false;
        try {
            stopRecordingInternal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record thread starts before recording is set and before startRecording, and until
     * recording is true it only yields. On an IllegalStateException the AudioRecord is rebuilt and
     * started once more; a second failure clears both flags, which ends the thread, and reports an
     * unknown error.
     */
    private void startRecordingInternal() {
        if (!working || recording) {
            return;
        }
        if (audioRecord == null) {
            configureAudioRecord();
        }
        recordThread = new RecordEncodeThread();
        recordThread.start();
        recording = true;
        try {
            audioRecord.startRecording();
            onRecordingStarted();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            releaseAudioRecord();
            configureAudioRecord();
            try {
                audioRecord.startRecording();
                onRecordingStarted();
            } catch (IllegalStateException e1) {
                releaseAudioRecord();
                recording = false;
                working = false;
                if (callback != null) {
                    callback.onAudioError(AudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
                }
            }
        }
    }

    /**
     * Pending posts are removed first so a restart does not schedule the timers twice;
     * elapsedSeconds starts at 1, so the first progress report, 1000 ms later, says 1.
     */
    private void onRecordingStarted() {
        if (callback != null) {
            callback.onRecording();
        }
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        elapsedSeconds = 1;
        handler.postDelayed(progressRunnable, 1000);
        handler.postDelayed(amplitudeRunnable, 250);
    }

    private void stopRecordingInternal() {
        // Cleared before the lock is taken, so a write that enters the locked block afterwards
        // sees false and does not reopen the stream closed here.
        recording = false;
        // Local copy because the record thread may null audioRecord through releaseAudioRecord at
        // any moment once working is cleared.
        AudioRecord record = audioRecord;
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException e) {
            }
        }
        // Same monitor as the record thread's write block, so the stream is never closed in the
        // middle of a write.
        synchronized (this) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                outputStream = null;
            }
        }
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(amplitudeRunnable);
        if (callback != null) {
            callback.onRecordStop();
        }
    }

    private class RecordEncodeThread extends Thread {
        @Override
        public void run() {
            // Both buffers are sized once, from chunkSize as it was when the thread started.
            byte[] tempBuffer = new byte[chunkSize];
            byte[] encodeBuffer = new byte[chunkSize];
            while (working) {
                int size = 0;
                int encodeSize = 0;
                if (recording) {
                    // Leaving the loop here still reaches the releaseAudioRecord and
                    // releaseEncoder calls after it.
                    if (audioRecord == null) {
                        break;
                    }
                    // The returned count is passed unchanged as the input length to encode, and
                    // only a positive encodeSize is written.
                    size = audioRecord.read(tempBuffer, 0, chunkSize);
                    encodeSize = encoder.encode(encodeBuffer, tempBuffer, size);
                    // Each pass rebuilds the File and makes sure its parent directories and the
                    // file exist.
                    File f = new File(savePath);
                    f.getParentFile().mkdirs();
                    if (!f.exists()) {
                        try {
                            f.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    synchronized (AdtsMixRecoder.this) {
                        if (encodeSize > 0 && recording) {
                            try {
                                // Opened lazily once per session; FileOutputStream(File)
                                // truncates, so each new start overwrites the earlier recording at
                                // savePath instead of appending.
                                if (outputStream == null)
                                    outputStream = new FileOutputStream(f);
                                outputStream.write(encodeBuffer, 0, encodeSize);
                                outputStream.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onAudioError(AudioRecorder.ALAudioRecordErroCode.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
                                }
                            }
                        }
                    }
                }
                // Yielding is all the loop does while recording is false.
                Thread.yield();
            }
            // Reached however the loop ends, so the thread itself does the final cleanup of
            // AudioRecord and the encoder.
            releaseAudioRecord();
            releaseEncoder();
        }
    }


    private final int progressIntervalMs = 1000;
    private final int amplitudeIntervalMs = 250;
    private int elapsedSeconds;
    private int amplitude = 0;

    /**
     * Built with no Looper argument, so it binds to the constructing thread's Looper, which must
     * exist; both runnables and the callbacks they make run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null)
                callback.onAudioProgressChanged(elapsedSeconds);
            // The limit fires only on an exact match: with 60000 the 60th tick reports 60, then
            // calls onAudioMaxDurationReached and stopWorking; -1 never matches.
            if (elapsedSeconds * 1000 == maxDuration) {
                if (callback != null)
                    callback.onAudioMaxDurationReached();
                stopWorking();
            } else {
                elapsedSeconds++;
                handler.postDelayed(this, progressIntervalMs);
            }
        }
    };

    /**
     * Reports a value that climbs by 2000 every 250 ms and is not measured from the audio: after
     * 32000 is reported it becomes 34000, which exceeds 32768, so the next report is 0. With no
     * callback the value stays put, but the runnable keeps reposting.
     */
    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                callback.onAudioAmplitudeChanged(amplitude);
                amplitude += 2000;
                if (amplitude > 32768) {
                    amplitude = 0;
                }
            }
            handler.postDelayed(this, amplitudeIntervalMs);
        }
    };

    /**
     * Guarded by this object's monitor; the record thread opens it and stopRecordingInternal
     * closes it.
     */
    FileOutputStream outputStream = null;

    /**
     * Only the three-argument constructor validates, and 44100 is the only sample rate it accepts;
     * the no-argument defaults are 44100 Hz, stereo, 16-bit.
     */
    public static class AudioParameter {
        public static final int SAMPLE_RATE_44100HZ = 44100;

        public static final int CHANNEL_MONO = 1;
        public static final int CHANNEL_STEREO = 2;

        public static final int ENCODING_PCM_8BIT = 8;
        public static final int ENCODING_PCM_16BIT = 16;

        protected int sampleRate = SAMPLE_RATE_44100HZ;
        protected int channels = CHANNEL_STEREO;
        protected int bitsPerSample = ENCODING_PCM_16BIT;


        public AudioParameter() {

        }

        public AudioParameter(int sampleRate, int channels, int bitsPerSample) {
            validateParameters(sampleRate, channels, bitsPerSample);
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.bitsPerSample = bitsPerSample;
        }

        private static void validateParameters(int sampleRate, int channels, int bitsPerSample) {
            if (sampleRate != SAMPLE_RATE_44100HZ) {
                throw new IllegalArgumentException(
                        String.format("sample rate %sHz is not suported.", sampleRate)
                );
            } else if (channels != CHANNEL_MONO && channels != CHANNEL_STEREO) {
                throw new IllegalArgumentException(
                        String.format("%s channel(s) is not suported.", channels)
                );
            } else if (bitsPerSample != ENCODING_PCM_8BIT && bitsPerSample != ENCODING_PCM_16BIT) {
                throw new IllegalArgumentException(
                        String.format("%sbit/sample is not suported.", bitsPerSample)
                );
            }
        }

        public int getSampleRateInHz() {
            return sampleRate;
        }

        public int getChannels() {
            return channels;
        }

        public int getBitPerSample() {
            return bitsPerSample;
        }
    }

}
