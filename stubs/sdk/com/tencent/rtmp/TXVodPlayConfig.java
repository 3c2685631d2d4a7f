// Stand-in for Tencent LiteAVSDK's on-demand play settings (com.tencent.rtmp.TXVodPlayConfig).
// The stand-in player fetches and caches nothing, so the settings are only kept.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    int connectRetryCount = 3;
    int connectRetryInterval = 3;
    String cacheFolderPath;
    int maxCacheItems;

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }
}
