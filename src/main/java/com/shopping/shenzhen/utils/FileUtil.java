/*
 * Writes a bitmap as a full-quality JPEG into App.SAVE_PIC_PATH, asks the media scanner to index
 * it, and reports the absolute path, or null, to FilePathListener on the calling thread.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.shopping.shenzhen.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileUtil {

    public interface FilePathListener {
        /**
         * @param path 保存后的文件路径，失败时为null
         */
        void getPath(String path);
    }

    /**
     * 把图片存为jpg放到App.SAVE_PIC_PATH（相册目录），并通知系统图库扫描。
     *
     * @param name 文件名（不含扩展名），为空时用当前时间
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name, FilePathListener listener) {
        String path = null;
        // A null or recycled bitmap skips saving, but the listener is still called with null.
        if (bitmap != null && !bitmap.isRecycled()) {
            File dir = new File(App.SAVE_PIC_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // An existing file with the same name is overwritten. With no name given, the
            // millisecond timestamp becomes the file name.
            File file = new File(dir, (TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name) + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                // path is set only after compress and flush have run, and the catch resets it, so
                // an exception while writing leaves the listener with null.
                path = file.getAbsolutePath();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
                path = null;
            }
        }
        if (listener != null) {
            listener.getPath(path);
        }
    }
}
