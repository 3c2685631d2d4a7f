package com.talrera.lib.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * 文件或目录是否存在, an empty path never exists.
     */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
