/*
 * Static entry point for media work: it holds an application context set by init, one fixed save
 * directory on external storage, and factories for recorders and players. Recorders, downloads and
 * delete all use MEDIA_SAVE_PATH, so a file recorded or downloaded under a name can later be
 * removed by that same name. The two four-argument factories take the same inputs but build
 * different engines, so the choice between them decides the recorder class. appContext stays null
 * until init is called.
 */
package com.talrera.lib.media;

import android.content.Context;
import android.os.Environment;

import com.talrera.lib.http.DownloadCallback;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.media.player.IMusicPlayerCallback;
import com.talrera.lib.media.player.IMusicPlayerEngine;
import com.talrera.lib.media.player.MusicPlayer;
import com.talrera.lib.media.recorder.AudioRecorder;
import com.talrera.lib.media.recorder.IAudioRecordCallback;
import com.talrera.lib.media.recorder.IAudioRecorderEngine;
import com.talrera.lib.media.recorder.MainThreadAudioRecorder;

import java.io.File;

// 管理所有媒体相关的功能，包括音频录制和音频播放功能
public class MediaManager {

	/**
	 * Shared mutable static; anything reading it before init sees null.
	 */
	public static Context appContext = null;

	/**
	 * Computed once when the class loads, from the external storage root, and shared by every
	 * recorder, download and delete.
	 */
	public static final String MEDIA_SAVE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/Talrera/Lib/Media";
	
	/**
	 * 创建音频录制工具类AudioRecorder
	 * @param audioRecordCallback 录制回调接口
	 * @return  音频录制工具类AudioRecorder
	 */
	public static IAudioRecorderEngine createRecoder(
			IAudioRecordCallback audioRecordCallback) {
		// Ignores any caller limit and uses AudioRecorder's own default maximum duration.
		IAudioRecorderEngine audioRecorder = new AudioRecorder(MEDIA_SAVE_PATH,
				AudioRecorder.mMaxDuration, audioRecordCallback);
		return audioRecorder;
	}
	
	public static void init(Context application){
		appContext = application;
	}

	/**
	 * 创建音频录制工具类AudioRecorder
	 * @param maxDurationMillSec 音频的最大长度，单位毫秒
	 * @param audioRecordCallback 录制回调接口
	 * @return  音频录制工具类AudioRecorder
	 */
	public static IAudioRecorderEngine createRecoder(int maxDurationMillSec,
                                                     IAudioRecordCallback audioRecordCallback) {
		// Same arguments as createAmrRecoder but yields MainThreadAudioRecorder rather than
		// AudioRecorder.
		IAudioRecorderEngine audioRecorder = new MainThreadAudioRecorder(
				MEDIA_SAVE_PATH, maxDurationMillSec, audioRecordCallback);
		return audioRecorder;
	}

	/**
	 * 创建音频amr录制工具类AudioRecorder
	 * @param maxDurationMillSec 音频的最大长度，单位毫秒
	 * @param audioRecordCallback 录制回调接口
	 * @return  音频录制工具类AudioRecorder
	 */
	public static IAudioRecorderEngine createAmrRecoder(int maxDurationMillSec,
			IAudioRecordCallback audioRecordCallback) {
		IAudioRecorderEngine audioRecorder = new AudioRecorder(
				MEDIA_SAVE_PATH, maxDurationMillSec, audioRecordCallback);
		return audioRecorder;
	}
	
	/**
	 * 创建音频播放工具类MusicPlayer
	 * @param musicPlayerCallback 播放回调接口
	 * @return  音频播放工具类MusicPlayer
	 */
	public static IMusicPlayerEngine createMusicPlayer(Context context,IMusicPlayerCallback musicPlayerCallback){
		// MusicPlayer wraps this callback in ServiceMusicCallback unless it is a
		// NoOpMusicCallback.
		IMusicPlayerEngine iMusicPlayer = new MusicPlayer(context,musicPlayerCallback);
		return iMusicPlayer;
	}
	
	/**
	 * 根据文件名删除对应文件，其中文件名包含后缀名
	 * @param fileName 文件名
	 */
	public static void delete(String  fileName){
		File file = new File(MEDIA_SAVE_PATH,fileName);
		// File.delete's result is ignored, so a missing file or failed delete passes silently.
		file.delete();
	}
	
	/**
	 * 根据url地址下载文件到本地
	 * @param url url地址
	 * @param downCB 下载回调
	 */
	public static void download(String url,String fileName,DownloadCallback downCB){
		// 处理文件下载
		TalreraHttp talreraHttp = TalreraHttp.createHttp();
		// A new TalreraHttp client is made for each call; the file lands in MEDIA_SAVE_PATH as
		// fileName and progress and results go to downCB.
		talreraHttp.download(url, MEDIA_SAVE_PATH, fileName, true, true, downCB);
	}
}
