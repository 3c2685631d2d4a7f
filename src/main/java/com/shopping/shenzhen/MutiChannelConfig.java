/*
 * Works out which distribution channel the installed package belongs to and stores channel data
 * locally. getChannelFromMeta scans the APK's own zip entries for a META-INF entry whose name
 * carries "channel_" and returns the text after the first underscore, falling back to
 * DEFAULT_CHANNEL. initDistribution places that result in App.Distribution. saveChannel is
 * separate: it writes the given channel and a "V"-prefixed version name into the private "channel"
 * preferences file.
 */
package com.shopping.shenzhen;

import android.content.Context;
import android.content.SharedPreferences;

import com.shopping.shenzhen.base.App;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MutiChannelConfig {

    public static final String Channel_File = "channel";
    public static final String Channel = "channel";
    public static final String Version = "version";
    public static final String DEFAULT_CHANNEL = "apk.360.cn";

    /**
     * Both keys go into the same editor, and commit writes them synchronously, so the version
     * string and the channel are saved together, for example "V1.3.1" with the given channel.
     */
    public static void saveChannel(Context context, String channel) {
        SharedPreferences preferences = context.getSharedPreferences(Channel_File, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(Version, "V" + BuildConfig.VERSION_NAME);
        edit.putString(Channel, channel);
        edit.commit();
    }

    public static void initDistribution(Context context) {
        App.Distribution = getChannelFromMeta(context);
    }

    /**
     * Opens the installed APK at sourceDir as a zip file and keeps the first matching entry name.
     * An IOException is printed, and the name stays empty so the default is used.
     */
    public static String getChannelFromMeta(Context context) {
        String channel = "";
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first entry that both starts with META-INF and contains "channel_" is
                // kept. Any later entries are ignored.
                if (entryName.startsWith("META-INF") && entryName.contains("channel_")) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // With no match, channel is "", so split returns one element and DEFAULT_CHANNEL is
        // returned. For an entry "META-INF/channel_abc", split[0] is "META-INF/channel", and the
        // substring after it plus one character is "abc". For "META-INF/channel_a_b", the result
        // is "a_b".
        String[] split = channel.split("_");
        if (split == null || split.length < 2) {
            return DEFAULT_CHANNEL;
        }
        return channel.substring(split[0].length() + 1);
    }

}
