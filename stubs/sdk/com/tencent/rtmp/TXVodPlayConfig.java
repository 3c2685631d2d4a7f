// Stand-in for Tencent LiteAVSDK's on-demand play settings (com.tencent.rtmp.TXVodPlayConfig).
// The stand-in player fetches and caches nothing, so the settings are accepted and have nothing to act on.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    public void setConnectRetryCount(int count) {
    }

    public void setConnectRetryInterval(int seconds) {
    }

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }
}
