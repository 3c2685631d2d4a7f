/*
 * Uploads a log file, or each file in a log directory, through QiniuUtils, then reports each
 * uploaded key to the backend. The local file is deleted once that report succeeds. onHandleIntent
 * builds a storage key from the intent's key extra and gives each file its own FileUploadCallback.
 * That callback carries the file through to the report step.
 */
package com.shopping.shenzhen.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talrera.lib.upload.IUploadCallback;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.LogUtils;

import java.io.File;

import org.json.JSONObject;

public class UploadService extends IntentService {

    public UploadService() {
        super("UploadService");
        LogUtils.logDebug("上传服务启动");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || intent.getData() == null) {
            return;
        }

        String filePath = intent.getData().getPath();
        String key = "log/" + intent.getStringExtra("key");

        Log.d("UploadService", "onHandleIntent: 上传");
        if (TextUtils.isEmpty(filePath)) return;
        File file = new File(filePath);
        if (!file.exists()) {
            Log.d("UploadService", "文件不存在");
            return;
        }
        // For a directory, each file gets an index suffix: with key log/K and two files, they
        // upload as log/K_0.txt and log/K_1.txt, in listFiles order.
        if (file.isDirectory() && file.listFiles() != null) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                QiniuUtils.upload(new QiniuType("file", "txt", key + "_" + i + ".txt", files[i].getAbsolutePath()), new FileUploadCallback(files[i]));
            }
        } else if (file.isFile()) {
            QiniuUtils.upload(new QiniuType("file", "txt", key + ".txt", file.getAbsolutePath()), new FileUploadCallback(file));
        }
    }

    /**
     * Keeps the local file so it is deleted only after both the upload and the backend report
     * succeed; a failed upload only logs the code and leaves the file in place.
     */
    private static class FileUploadCallback implements IUploadCallback {

        private final File file;

        FileUploadCallback(File file) {
            this.file = file;
        }

        @Override
        public void onUploadFail(int code) {
            Log.d("UploadService", "上传失败" + code);
        }

        @Override
        public void onComplete(String urlKey) {
            Log.d("UploadService", "----上传onComplete----" + urlKey);
            // The report sends the uploaded key together with the app name, the platform string
            // and the current user_id.
            DollService service = App.retrofit.create(DollService.class);
            service.reportLog(urlKey, App.app.getString(R.string.app_name), "Android", App.myAccount.data.user_id)
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> entity, int code) {
                            // Only a positive code counts as success; otherwise the file stays on
                            // disk inside the log directory.
                            if (code > 0) {
                                file.delete();
                                Log.d("UploadService", "----上传report成功----");
                            } else {
                                Log.d("UploadService", "----上传report失败----");
                            }
                        }
                    }.acceptNullData(true));
        }
    }

}
