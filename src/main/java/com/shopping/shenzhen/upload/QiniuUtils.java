/*
 * Uploads a local file as a multipart form to an endpoint resolved against the app's Retrofit base
 * URL, and downloads an address-data file into the app's files directory. upload checks the file,
 * builds the form and sends it through Retrofit's own call factory, so it uses that client's
 * configuration. It then parses the JSON reply and reports through IUploadCallback, with both
 * outcomes posted to the main thread by one shared Handler. downAddress writes to the same file
 * getAddressFile returns, and records the version through SPUtils only when the download finishes.
 */
package com.shopping.shenzhen.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.SPUtils;
import com.talrera.lib.http.DownloadCallback;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.upload.IUploadCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传与地址库文件下载。
 * 上传：以multipart表单POST到后台的 upload/file.html（走App.retrofit的网络客户端，带登录态），
 * 表单字段 type、end(扩展名)、key(可空，为空时由后台生成) 和 file；后台返回 {code:200, data:"文件key/地址"}。
 * 回调都在主线程。
 */
public class QiniuUtils {

    private static final String UPLOAD_PATH = "upload/file.html";
    private static final String ADDRESS_FILE = "address.json";
    /**
     * Built on the main Looper when the class loads, so results can be posted to the UI thread
     * from OkHttp's background callback threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void upload(QiniuType type, final IUploadCallback callback) {
        // A null or empty path is treated like a missing file; a directory also fails isFile and
        // ends with code -1.
        File file = TextUtils.isEmpty(type.filePath) ? null : new File(type.filePath);
        if (file == null || !file.isFile()) {
            LogUtils.logError("上传文件不存在: " + type.filePath);
            fail(callback, -1);
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", type.type == null ? "" : type.type)
                .addFormDataPart("end", type.end == null ? "" : type.end);
        if (!TextUtils.isEmpty(type.key)) {
            builder.addFormDataPart("key", type.key);
        }
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder()
                .url(App.retrofit.baseUrl().resolve(UPLOAD_PATH))
                .post(builder.build())
                .build();
        App.retrofit.callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.logError("上传失败: " + e);
                // Network failures such as no connection or a timeout map to -1, the same code as
                // a missing file.
                fail(callback, -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    // HTTP errors are reported as the negated status, e.g. 500 becomes -500; a 2xx
                    // reply with no body becomes -200, distinct from the server's own codes.
                    fail(callback, -Math.abs(response.code()));
                    response.close();
                    return;
                }
                int code;
                String url;
                try {
                    // string() reads and closes the body; unparseable text or a null root object
                    // lands in the catch and becomes -2.
                    JSONObject json = JSON.parseObject(response.body().string());
                    code = json.getIntValue("code");
                    url = json.getString("data");
                } catch (Exception e) {
                    code = -2;
                    url = null;
                }
                // Success needs both code 200 and non-empty data; a 200 reply with empty data
                // reaches onUploadFail with code 200.
                if (code == 200 && !TextUtils.isEmpty(url)) {
                    final String result = url;
                    mainHandler.post(() -> {
                        if (callback != null) callback.onComplete(result);
                    });
                } else {
                    fail(callback, code);
                }
            }
        });
    }

    /**
     * 下载好的地址库文件（应用files目录下的address.json）
     */
    public static File getAddressFile(Context context) {
        // The application context gives the same path whichever Context the caller passes.
        return new File(context.getApplicationContext().getFilesDir(), ADDRESS_FILE);
    }

    /**
     * 从媒体地址(App.LOADIMAGE_URL)下载地址库文件，存进files目录（TalreraHttp写完再替换，读的一方
     * 不会读到半个文件）；成功后记下版本号"addr_vv"，MyContext.requestAddress 据此改用这份文件。
     */
    public static void downAddress(Context context, String fileName, final String version) {
        final Context appContext = context.getApplicationContext();
        File target = getAddressFile(appContext);
        // Directory and name come from getAddressFile, so the download and every reader of
        // getAddressFile point at the same file.
        TalreraHttp.createHttp().download(App.LOADIMAGE_URL + fileName, target.getParent(), target.getName(),
                false, true, new DownloadCallback() {
                    @Override
                    public void onFinish(String path) {
                        // Only this callback saves the version; the error path just logs, so a
                        // failed download leaves the stored version unchanged.
                        SPUtils.put(appContext, "addr_vv", version);
                    }

                    @Override
                    public void onDownloadError(Exception e) {
                        LogUtils.logError("地址库下载失败: " + e);
                    }
                });
    }

    /**
     * A null callback is tolerated, and the code is delivered on the main thread like a success
     * result.
     */
    private static void fail(final IUploadCallback callback, final int code) {
        mainHandler.post(() -> {
            if (callback != null) callback.onUploadFail(code);
        });
    }
}
