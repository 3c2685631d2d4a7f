/*
 * Decorates a player callback so that playback state also drives MusicControlService. Play starts
 * the service, and stop, pause and error stop it, each before the call is forwarded to the wrapped
 * callback. Progress updates pass straight through. The context is held for these service calls.
 */
package com.talrera.lib.media.player;

import android.content.Context;
import android.content.Intent;

import com.talrera.lib.utils.MusicControlService;

public class ServiceMusicCallback implements IMusicPlayerCallback {
	
	private final IMusicPlayerCallback delegate;
	private final Context context;
	
	public ServiceMusicCallback(Context context, IMusicPlayerCallback delegate) {
		this.delegate = delegate;
		this.context = context;
	}

	@Override
	public void onMusicPlay() {
		// Runs on every play and resume; starting an already running service only delivers another
		// start command to it.
		context.startService(new Intent(context, MusicControlService.class));
		delegate.onMusicPlay();
	}

	@Override
	public void onMusicStop() {
		context.stopService(new Intent(context, MusicControlService.class));
		delegate.onMusicStop();
	}

	@Override
	public void onMusicPause() {
		context.stopService(new Intent(context, MusicControlService.class));
		delegate.onMusicPause();
	}

	@Override
	public void onMusicError() {
		context.stopService(new Intent(context, MusicControlService.class));
		delegate.onMusicError();
	}

	@Override
	public void onMusicProgressChanged(int progress) {
		delegate.onMusicProgressChanged(progress);		
	}

}
