/*
 * Plays audio from a file path, a Uri or a raw resource through an IjkMediaPlayer. Each play call
 * releases the current player, records the source and its type, then build creates a fresh player,
 * configures it and prepares it asynchronously; onPrepared starts playback. While playing, a
 * main-thread Handler runs progressRunnable once a second, reporting a counter that counts up from
 * 1 or down from the duration in seconds. Completion without looping, errors and stop all release
 * the player and notify the callback. The player field is null whenever nothing is loaded, and the
 * methods that touch it check for that first.
 */
package com.talrera.lib.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MusicPlayer implements IMusicPlayerEngine {

	/**
	 * Tick period for progress reports; the counter moves by one per tick, so it counts seconds.
	 */
	private final int progressIntervalMs = 1000;
	
	/**
	 * 是否正在准备
	 */
	public boolean isPreparing = false;
	
	/**
	 * A looping player restarts by itself, so only a non-looping completion releases the player
	 * and reports a stop.
	 */
	public class CompletionListener implements IMediaPlayer.OnCompletionListener{

		@Override
		public void onCompletion(IMediaPlayer arg0) {
			if(!looping){
				stopPlayback();	
				if(callback != null){
					callback.onMusicStop();
				}
			}
			
			
		}
		
	}
	
	public class ErrorListener implements IMediaPlayer.OnErrorListener{

		@Override
		public boolean onError(IMediaPlayer mp, int what, int extra) {
			stopPlayback();	
			if(callback != null){
				callback.onMusicError();;
			}
			// Returning false tells the player the error was not handled here.
			return false;
		}
		
	}
	
	/**
	 * Selects which of musicPath, musicUri or rawResId build reads.
	 */
	private static enum MusicSourceType{
		AL_MUSIC_TYPE_STRING_PATH,AL_MUSIC_TYPE_URI,AL_MUSIC_TYPE_RAW_SOURCE
	}
	
	private MusicSourceType sourceType = MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;
	
	private Context context;
	
	/**
	 * 是否重复播放
	 */
	private boolean looping;

	/**
	 * 播放资源路径
	 */
	private String musicPath;
	
	/**
	 * 播放资源URI
	 */
	private Uri musicUri ;

	/**
	 * Turned into an android.resource URI in build.
	 */
	private int rawResId;
	
	private IjkMediaPlayer player;

	/**
	 * 播放进度
	 */
	private int progress = 0;
	
	/**
	 * 回调接口
	 */
	private IMusicPlayerCallback callback;
	
	/**
	 * Bound to the main looper, so progress ticks and their callbacks run on the main thread
	 * whatever thread started playback.
	 */
	private Handler handler;
	
	/**
	 * 是否倒计时显示进度
	 */
	private boolean countDown = false;
	
	/**
	 * 1、定时更新进度
	 * 2、回调给客户端
	 */
	private Runnable progressRunnable = new Runnable() {

		@Override
		public void run() {
			// Reports the value before changing it, so the first tick after start reports 1, or
			// the full duration when counting down; a 125 s track counting down reports 125, 124,
			// 123 and so on. The runnable reschedules itself even when there is no player, and
			// only removeCallbacks ends the chain.
			if (callback != null && player != null) { 
				int musicProgress = progress;
				callback.onMusicProgressChanged(musicProgress);
				if(countDown){
					progress--;
				}else{
					progress++;
				}
			}
			// 一秒后继续执行
			handler.postDelayed(this, progressIntervalMs);
		}
	};

	/**
	 * 设置倒计时显示
	 * @param countDown
	 */
	public void setCountDownRequest(boolean countDown){
		// The starting value is picked in startPlayback, so changing this mid-play only reverses
		// the direction from the current count.
		this.countDown = countDown;
	}
	
	public MusicPlayer(Context context,IMusicPlayerCallback callback) {
		this.context = context;
		// The callback is wrapped so that play, pause and stop also drive MusicControlService; a
		// NoOpMusicCallback is kept as is.
		handler = new Handler(Looper.getMainLooper());
		if(callback instanceof NoOpMusicCallback){
			this.callback = callback;
		}else{
			this.callback = new ServiceMusicCallback(context, callback);
		}
	}

	/**
	 * 重置播放回调接口
	 * @param callback 播放回调接口
	 */
	public void setCallback(IMusicPlayerCallback callback){
		if(callback instanceof  NoOpMusicCallback){
			this.callback = callback;
		}else{
			this.callback = new ServiceMusicCallback(context, callback);
		}
	}

	/**
	 * Installs a player made elsewhere, applying looping and the completion and error listeners.
	 * It sets no source, does not prepare, and hooks no onPrepared, so starting the player is left
	 * to the caller.
	 */
	public MediaPlayer build(IjkMediaPlayer player,IMusicPlayerCallback callback) {
		this.player = player;
		if(this.player != null){
			try {		
				this.player.setLooping(looping);
				this.player.setOnCompletionListener(new CompletionListener());
				this.player.setOnErrorListener(new ErrorListener());
			} catch (Exception e) {
				e.printStackTrace();
				if(this.callback != null){
					this.callback.onMusicError();
				}
			}
		}
		
		return null;
	}
	
	// 创建播放工具类
	public MediaPlayer build() {
		// The field is overwritten without releasing the old player, which is why every play
		// method calls stopPlayback first.
		this.player = new IjkMediaPlayer();

		// The log level is a static setting and affects every IjkMediaPlayer in the process.
		IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);

		player.setOption(4, "mediacodec", 0);
		player.setOption(4, "opensles", 0);
		player.setOption(4, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
		player.setOption(4, "framedrop", 1);
		player.setOption(4, "start-on-prepared", 0);
		player.setOption(1, "http-detect-range-support", 0);
		player.setOption(2, "skip_loop_filter", 48);
		player.setOption(1, "analyzemaxduration", 100L);
		player.setOption(1, "probesize", 10240L);
		player.setOption(1, "flush_packets", 1L);
		player.setOption(4, "packet-buffering", 0L);
		player.setOption(4, "framedrop", 1L);
		try {
			switch (sourceType) {
				case AL_MUSIC_TYPE_URI:
					player.setDataSource(context, musicUri);
					break;
				case AL_MUSIC_TYPE_STRING_PATH:
					File file = new File(musicPath);
					// The stream is closed in finally even if setDataSource throws; a missing file
					// raises FileNotFoundException, which the catch below reports as onMusicError.
					FileInputStream fis = new FileInputStream(file);
					try {
						player.setDataSource(fis.getFD());
					} finally {
						fis.close();
					}
					break;
				case AL_MUSIC_TYPE_RAW_SOURCE:
					player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + rawResId));
					break;
			}

			// Looping is applied before prepare so that it holds from the first play.
			player.setLooping(looping);
			player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(IMediaPlayer iMediaPlayer) {
					// The flag is cleared first because startPlayback refuses to start while
					// preparing.
					isPreparing = false;
					startPlayback();
				}
			});
			player.setOnCompletionListener(new CompletionListener());
			player.setOnErrorListener(new ErrorListener());

			// Set just before prepareAsync so that isPlaying, pause and resume ignore the player
			// until onPrepared.
			isPreparing = true;
			player.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			if(this.callback != null){
				this.callback.onMusicError();
			}
		}
		return null;
	}
	
	@Override
	public void play(String path) {		
		// stopPlayback is used rather than stop, so switching tracks sends no onMusicStop.
		stopPlayback();	
		this.musicPath = path;
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_STRING_PATH;
		build();
	}

	@Override
	public void play(Uri uri) {
		stopPlayback();	
		this.musicUri = uri;
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_URI;
		build();
	}

	@Override
	public void play(int resId) {
		stopPlayback();	
		this.rawResId = resId;
		this.sourceType = MusicSourceType.AL_MUSIC_TYPE_RAW_SOURCE;
		build();
	}

	@Override
	public void seekTo(int progress){
		if(player != null){
			player.seekTo(progress);
		}
	}
	
	@Override
	public void resume() {
		resumePlayback();
	}
	
	@Override
	public boolean isPlaying() {
		// Returns false when there is no player or while preparing; otherwise it asks the player.
		if (player == null) {
			return false;
		}
		if (isPreparing) {
			return false;
		}
		return player.isPlaying();
	}

	@Override
	public void stop() {
		// The same as stopNoCallback, except that it also reports onMusicStop.
		stopPlayback();
		if(callback != null){
			callback.onMusicStop();
		}
	}

	/**
	 * 不回调
	 */
	public void stopNoCallback() {
		stopPlayback();
	}
	
	@Override
	public void pause() {
		pausePlayback();
	}

	@Override
	public int getMusicDuration() {
		// The duration in milliseconds is reduced to whole seconds by integer division, so 125900
		// ms gives 125.
		if (player != null) {
			// 取整
			return Math.round(player.getDuration() / 1000L);
		}
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		// Unlike getMusicDuration, this value stays in milliseconds.
		if (player != null) {
			// 取整
			return Math.round(player.getCurrentPosition());
		}
		return 0;
	}

	@Override
	public String getMusicPath() {
		// A raw-resource source returns null; a Uri returns only its path component.
		switch (sourceType) {
			case AL_MUSIC_TYPE_URI:
				return musicUri.getPath();
			case AL_MUSIC_TYPE_STRING_PATH:
				return musicPath;
		}
		return null;
	}
	
	@Override
	public void setLooping(boolean isLooping) {
		// Stored so the next build applies it, and also pushed to any current player.
		this.looping = isLooping;
		if(player != null){
			player.setLooping(looping);
		}
	}
	
	@Override
	public boolean isLooping() {
		// Read from the player, so it reports false with nothing loaded even after
		// setLooping(true).
		if(player != null){
			return player.isLooping();
		}
		return false;
	}

	/**
	 * 停止播放，并释放资源
	 */
	private void stopPlayback() {
		// stop can throw IllegalStateException in some player states; that is ignored, and finally
		// still cancels the ticks, releases the player and nulls the field.
		if (player != null) {
			try {
				player.stop();
			} catch (IllegalStateException e) {
				// NO-OP -- ignore
			} finally {
				handler.removeCallbacks(progressRunnable);
				player.reset();
				player.release();
				player = null;
				
			}
		}
	}

	/**
	 * 开始播放声音
	 */
	private void startPlayback() {
		// Guards against starting twice and against duplicate onMusicPlay calls.
		if (isPlaying()) {
			return;
		}
		if (player != null && !isPreparing) {
			player.start();
			if (callback != null) {
				callback.onMusicPlay();
			}
			// Counting up starts at 1; counting down starts at the duration in whole seconds.
			progress = 1;
			
			if(countDown){
				progress = getMusicDuration();
			}
			
			// Removing before posting keeps exactly one tick chain running.
			handler.removeCallbacks(progressRunnable);
			handler.post(progressRunnable);
		}
	}

	private void pausePlayback() {
		if (player != null) {
			if (isPreparing) {
				return;
			}

			// Pausing only happens while the player is actually playing, so onMusicPause fires
			// only when playback really stopped.
			if (player.isPlaying()) {
				player.pause();
				handler.removeCallbacks(progressRunnable);
				if (callback != null) {
					callback.onMusicPause();
				}
			}
		}
	}

	private void resumePlayback() {
		if (player != null) {
			if (isPreparing) {
				return;
			}

			if (player != null && !isPreparing) {
				// Resume does not reset progress, so counting continues from where pause left it.
				// It also does not check isPlaying, so resuming a playing track fires onMusicPlay
				// again and restarts the tick chain.
				player.start();
				if (callback != null) {
					callback.onMusicPlay();
				}
				handler.removeCallbacks(progressRunnable);
				handler.post(progressRunnable);
			}
		}
	}
	
	public void setmType(MusicSourceType musicSourceType) {
		// Play methods set the type themselves, so this only matters before a direct call to
		// build.
		this.sourceType = musicSourceType;
	}
}
