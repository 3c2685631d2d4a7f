/*
 * Callback whose methods do nothing; MusicPlayer uses it directly instead of wrapping it in
 * ServiceMusicCallback.
 */
package com.talrera.lib.media.player;

/**
 * 
 * 描述：空回调接口
 *
 */
public class NoOpMusicCallback implements IMusicPlayerCallback {

	@Override
	public void onMusicPlay() {
	}

	@Override
	public void onMusicStop() {
	}

	@Override
	public void onMusicPause() {
	}

	@Override
	public void onMusicError() {
	}

	@Override
	public void onMusicProgressChanged(int progress) {
	}

}
