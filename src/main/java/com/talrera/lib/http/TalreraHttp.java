package com.talrera.lib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载. The file is written to "name.tmp" next to its target and renamed when complete, so a
 * file with the target name is always whole. Callbacks are posted to the main thread.
 */
public class TalreraHttp {

    /**
     * Application context for the library's recorder; nothing in the app sets it.
     */
    public static Context application;

    private static final String TEMP_SUFFIX = ".tmp";
    private static OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TalreraHttp createHttp() {
        return new TalreraHttp();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 下载文件
     *
     * @param url       下载地址
     * @param dir       保存目录
     * @param fileName  保存的文件名
     * @param resume    断点续传: a partial download left by an earlier call is continued
     * @param overwrite 覆盖: a finished file with the same name is downloaded again; without it that
     *                  file is reported finished at once
     * @param callback  下载回调
     */
    public void download(String url, String dir, String fileName, boolean resume, boolean overwrite,
                         final DownloadCallback callback) {
        final File target = new File(dir, fileName);
        final File temp = new File(dir, fileName + TEMP_SUFFIX);
        if (target.isFile() && !overwrite) {
            postFinish(callback, target);
            return;
        }
        Request request;
        final long localSize;
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            if (!resume && temp.exists() && !temp.delete()) {
                throw new IOException("cannot delete " + temp);
            }
            localSize = temp.isFile() ? temp.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (localSize > 0) {
                builder.header("Range", "bytes=" + localSize + "-");
            }
            request = builder.build();
        } catch (Exception e) {
            postError(callback, e);
            return;
        }

        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                    }
                    // 206 continues the partial file; a full answer (200) starts it over.
                    boolean append = localSize > 0 && response.code() == 206;
                    final long existing = append ? localSize : 0;
                    final long startSize = body.contentLength();
                    final boolean isFakeMedia = response.header("Content-Type", "").startsWith("text/html");
                    final TalreraHeaders headers = new TalreraHeaders();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart(isFakeMedia, startSize, headers, existing);
                        }
                    });

                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp, append)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                    if (target.exists() && !target.delete()) {
                        throw new IOException("cannot replace " + target);
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot rename " + temp + " to " + target);
                    }
                    postFinish(callback, target);
                } catch (Exception e) {
                    postError(callback, e);
                }
            }
        });
    }

    private void postFinish(final DownloadCallback callback, final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFinish(file.getAbsolutePath());
            }
        });
    }

    private void postError(final DownloadCallback callback, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDownloadError(e);
            }
        });
    }
}
