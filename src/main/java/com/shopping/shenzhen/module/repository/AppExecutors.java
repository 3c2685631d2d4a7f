/*
 * Lazily built singleton that pairs a cached thread pool for background work with an executor that
 * posts onto the Android main thread. Callers reach both through the static diskIO and mainThread
 * accessors, and each accessor goes through get().
 */
package com.shopping.shenzhen.module.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

	private static volatile AppExecutors app;
	private Executor ioExecutor;
	private MainExecutor mainExecutor;

	/**
	 * Double-checked locking: the volatile field makes the fully built instance visible to other
	 * threads, and the second null check inside the lock stops two racing callers from each
	 * creating one.
	 */
	public static AppExecutors get() {
		if(app == null) {
			synchronized(AppExecutors.class){
				if(app == null) {
					app = new AppExecutors();
				}
			}
		}
		return app;
	}

	private AppExecutors() {
		this(Executors.newCachedThreadPool(), new MainExecutor());
	}

	private AppExecutors(Executor ioExecutor, MainExecutor mainExecutor) {
		this.ioExecutor = ioExecutor;
		this.mainExecutor = mainExecutor;

	}

	public static Executor diskIO() {
		return get().ioExecutor;
	}

	public static MainExecutor mainThread() {
		return get().mainExecutor;
	}

	public static class MainExecutor implements Executor {
		private Handler handler = new Handler(Looper.getMainLooper());

		@Override
		public void execute(@NonNull Runnable command) {
			handler.post(command);
		}

		/**
		 * Like execute, but the command runs on the main thread after delayMills milliseconds.
		 */
		public void post(@NonNull Runnable command,long delayMills){
			handler.postDelayed(command,delayMills);
		}
	}

}
