/*
 * Stand-in for the in-house AAC recorder module (com.blackbean.cnmeach...aac.recorder), which is
 * not in the tree: encodes PCM to AAC with the platform's MediaCodec encoder and gives the frames
 * back with ADTS headers, so the bytes written one after another make a playable .aac stream.
 */
package com.blackbean.cnmeach.newpack.util.audio.aac.recorder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class AdtsEncoder {
    private static final String TAG = "AdtsEncoder";
    private static final int SAMPLES_PER_FRAME = 1024;
    private static final long TIMEOUT_US = 10000;
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    private MediaCodec codec;
    private int sampleRate;
    private int channels;
    private int bitsPerSample;
    private int profile;
    private long samplesQueued;
    // Encoded bytes (ADTS frames) not yet handed out because the caller's buffer was full.
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * profile is the ADTS profile field, 1 for AAC LC; bitrate is in bits per second. Returns
     * false when the encoder could not be set up; encode then gives no bytes.
     */
    public boolean init(int sampleRate, int channels, int bitsPerSample, int profile, int bitrate) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.profile = profile;
        samplesQueued = 0;
        pending.reset();
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            // The MediaCodec object type is the ADTS profile plus one (AAC LC is 2).
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile + 1);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, SAMPLES_PER_FRAME * channels * 2);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "init encoder failed", e);
            close();
            return false;
        }
    }

    /**
     * PCM bytes that make one AAC frame (1024 samples per channel).
     */
    public int getInputSizeInBytes() {
        return SAMPLES_PER_FRAME * channels * (bitsPerSample / 8);
    }

    /**
     * Encodes size bytes of pcm and copies the ADTS frames ready so far into out, as many bytes
     * as fit; the rest comes with later calls. Returns the number of bytes written to out.
     */
    public int encode(byte[] out, byte[] pcm, int size) {
        if (codec == null) {
            return 0;
        }
        try {
            if (size > 0) {
                queue(pcm, size);
            }
            drain();
        } catch (IllegalStateException e) {
            Log.e(TAG, "encode failed", e);
            return 0;
        }
        byte[] ready = pending.toByteArray();
        int count = Math.min(out.length, ready.length);
        System.arraycopy(ready, 0, out, 0, count);
        pending.reset();
        pending.write(ready, count, ready.length - count);
        return count;
    }

    private void queue(byte[] pcm, int size) {
        int bytesPerSample = bitsPerSample / 8;
        int offset = 0;
        int tries = 0;
        while (offset < size && tries++ < 100) {
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                // No free input: taking the output frees some.
                drain();
                continue;
            }
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            int count;
            if (bytesPerSample == 1) {
                // 8-bit PCM is unsigned; the encoder takes signed 16-bit samples.
                count = Math.min(input.remaining() / 2, size - offset);
                for (int i = 0; i < count; i++) {
                    short sample = (short) (((pcm[offset + i] & 0xff) - 128) << 8);
                    input.put((byte) sample);
                    input.put((byte) (sample >> 8));
                }
            } else {
                count = Math.min(input.remaining(), size - offset);
                input.put(pcm, offset, count);
            }
            long timeUs = samplesQueued * 1000000L / sampleRate;
            codec.queueInputBuffer(index, 0, input.position(), timeUs, 0);
            samplesQueued += count / (bytesPerSample * channels);
            offset += count;
        }
    }

    private void drain() {
        while (true) {
            int index = codec.dequeueOutputBuffer(bufferInfo, 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return;
            }
            if (index < 0) {
                // Output format or buffers changed; nothing to take yet.
                continue;
            }
            boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
            if (!config && bufferInfo.size > 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                byte[] frame = new byte[bufferInfo.size + 7];
                writeAdtsHeader(frame, frame.length);
                output.position(bufferInfo.offset);
                output.get(frame, 7, bufferInfo.size);
                pending.write(frame, 0, frame.length);
            }
            codec.releaseOutputBuffer(index, false);
        }
    }

    /**
     * The 7-byte ADTS header without CRC for one frame of frameLength bytes (header included).
     */
    private void writeAdtsHeader(byte[] frame, int frameLength) {
        int freqIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                freqIndex = i;
                break;
            }
        }
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) (((profile & 0x3) << 6) | (freqIndex << 2) | (channels >> 2));
        frame[3] = (byte) (((channels & 0x3) << 6) | (frameLength >> 11));
        frame[4] = (byte) ((frameLength >> 3) & 0xFF);
        frame[5] = (byte) (((frameLength & 0x7) << 5) | 0x1F);
        frame[6] = (byte) 0xFC;
    }

    public void close() {
        if (codec == null) {
            return;
        }
        try {
            codec.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop encoder failed", e);
        }
        codec.release();
        codec = null;
    }
}
