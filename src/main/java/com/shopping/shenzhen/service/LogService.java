/*
 * Appends timestamped text lines to a per-user log file in app-private storage, and hands that
 * user's log directory to UploadService. sendLog and log run on the caller's thread and only pack
 * the line into an intent. onHandleIntent does the file write on the service's worker thread. Both
 * sides need App.myAccount and its data, because user_id names the directory and currentTime names
 * the file.
 */
package com.shopping.shenzhen.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogService extends IntentService {
    /**
     * SimpleDateFormat is not thread-safe, so every format call is made under a lock on this
     * shared instance.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");

    public static void sendLog(Context context, Object log) {
        if (log == null || context == null) return;

        String des;
        if (log instanceof String)
            des = (String) log;
        else
            des = log.toString();

        // With no logged-in account there is no user_id to name the file, so the line is dropped
        // here rather than in the service.
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }

        try {
            Intent intent = new Intent(context, LogService.class);
            String date;
            synchronized (dateFormat) {
                date = dateFormat.format(new Date());
            }
            // The timestamp is joined straight to the text with no separator, and the trailing
            // newline keeps each call on its own line.
            intent.putExtra("l_o_g", date + des + "\n");
            context.startService(intent);
        } catch (Exception ignored) {

        }
    }

    public static void log(Object des) {
        if (des instanceof String)
            LogUtils.logDebug((String) des);
        else
            LogUtils.logDebug(des == null ? "null" : des.toString());

        sendLog(App.mContext, des);
    }

    public static void uploadLog(Context context) {
        if (context == null) return;

        Intent intent = new Intent(context, UploadService.class);
        APPUtils.checkAccount();
        // The key combines the current millisecond time with user_id, so repeated uploads by one
        // user get distinct keys.
        intent.putExtra("key", System.currentTimeMillis() + "_" + App.myAccount.data.user_id);

        String fileName = "log_" + App.myAccount.data.user_id;
        // This points at the per-user directory, not at a single file; UploadService uploads each
        // file inside it.
        File file = new File(context.getDir("l_o_g", MODE_PRIVATE), fileName);
        intent.setData(Uri.fromFile(file));

        try {
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    public LogService() {
        super("log_oper");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) return;

        String des = intent.getStringExtra("l_o_g");
        if (TextUtils.isEmpty(des)) return;

        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }

        FileOutputStream fout;

        try {
            String f = "log_" + App.myAccount.data.user_id;
            File savePath = new File(getDir("l_o_g", MODE_PRIVATE), f);
            if (!savePath.isDirectory()) {
                savePath.mkdirs();
            }

            if (!savePath.isDirectory()) {
                LogUtils.logDebug("创建日志文件失败");
                return;
            }

            String path_all = App.myAccount.data.currentTime + "_" + App.myAccount.data.user_id + ".txt";
            File man = new File(savePath, path_all);
            if (!man.isFile())
                man.createNewFile();

            // Append mode keeps earlier lines; closing the writer also closes this stream.
            fout = new FileOutputStream(man, true);
            OutputStreamWriter writer = new OutputStreamWriter(fout, "UTF-8");
            try {
                writer.write(des);
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (Exception ignored) {
        }
    }
}
