/*
 * Stores string values as one UTF-8 file per key in an ACache folder under the app's files
 * directory. get hands out one shared instance per directory from a static map, and the instance
 * methods are synchronized, so reads and writes made through that instance do not interleave.
 * Files are named from the key's hash code, and a null value deletes the entry instead of storing
 * it.
 */
package com.shopping.shenzhen.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：每个key一个文件，放在应用的files目录下，清理缓存(CacheUtils)时不会被删掉。
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Keyed by absolute directory path; guarded by synchronizing on the map itself.
     */
    private static final Map<String, ACache> instances = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "ACache");
        // Lookup and insert share one synchronized block, so two threads can't create separate
        // instances for the same directory.
        synchronized (instances) {
            ACache cache = instances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                instances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The directory is created on first write; a read before that simply finds no file and
        // returns null.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // FileOutputStream truncates the old file, so each put replaces the whole previous value;
        // write errors are only printed.
        try (OutputStream out = new FileOutputStream(newFile(key))) {
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或读取失败时返回null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.isFile()) {
            return null;
        }
        // The buffer is sized from the file length; the loop is needed because read may return
        // fewer bytes than asked, and an early end of stream keeps just the bytes read.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized void remove(String key) {
        File file = newFile(key);
        if (file.exists()) {
            file.delete();
        }
    }

    private File newFile(String key) {
        // The name is the key's String.hashCode in decimal, so a negative hash gives a name
        // starting with a minus sign.
        return new File(cacheDir, key.hashCode() + "");
    }
}
