// Stand-in for Tencent LiteAVSDK's live play settings (com.tencent.rtmp.TXLivePlayConfig).
// The stand-in player opens no connection, so the retry settings are accepted and have nothing to act on.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setConnectRetryCount(int count) {
    }

    public void setConnectRetryInterval(int seconds) {
    }
}
