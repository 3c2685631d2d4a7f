/*
 * Stand-in for the in-house AAC recorder module (com.blackbean.cnmeach...aac.recorder), which is
 * not in the tree: what AdtsMixRecoder reports while recording.
 */
package com.blackbean.cnmeach.newpack.util.audio.aac.recorder;

import com.talrera.lib.media.recorder.AudioRecorder;

public interface ALAudioRecordCallback {

    void onRecording();

    void onRecordStop();

    void onAudioError(AudioRecorder.ALAudioRecordErroCode code);

    void onAudioAmplitudeChanged(int amplitude);

    void onAudioProgressChanged(int elapsedSeconds);

    void onAudioMaxDurationReached();
}
