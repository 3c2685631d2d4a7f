// Stand-in for Tencent LiteAVSDK's live play settings (com.tencent.rtmp.TXLivePlayConfig).
// The stand-in player opens no connection, so the retry settings are only kept.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    int connectRetryCount = 3;
    int connectRetryInterval = 3;

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }
}
