/*
 * Gives the process one pair of executors: a cached thread pool for background work and an
 * executor that posts runnables to the main thread's message queue. The static getters build the
 * singleton lazily on first call, so callers never construct either executor themselves.
 */
package com.shopping.shenzhen.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 控制普通线程和主线程的统一入口
 */
public class AppExecutors {

    /**
     * Volatile so a thread reading it outside the lock sees a fully built instance.
     */
    private static volatile AppExecutors instance;

    public static AppExecutors getInstance() {
        if (instance == null) {
            // The second null check under the lock stops two racing first callers from each
            // building a pool.
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }

        return instance;
    }


    private Executor executor;
    private MainThreadExecutor mainExecutor;


    /**
     * 构造器创建一个线程池
     */
    private AppExecutors() {
        this(Executors.newCachedThreadPool(), new MainThreadExecutor());
    }

    private AppExecutors(Executor executor, MainThreadExecutor mainExecutor) {
        this.executor = executor;
        this.mainExecutor = mainExecutor;
    }

    public static Executor getExecutor() {
        return getInstance().executor;
    }

    public static MainThreadExecutor getMainExecutor() {
        return getInstance().mainExecutor;
    }


    public static class MainThreadExecutor implements Executor {

        private Handler handler;

        public MainThreadExecutor() {
            // Bound to the main looper, so every posted command runs on the UI thread whatever
            // thread calls execute.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }

        public void postDelayed(@NonNull Runnable command, long delayMillis) {
            handler.postDelayed(command, delayMillis);
        }
    }

}
