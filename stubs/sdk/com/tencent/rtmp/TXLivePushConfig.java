// Stand-in for Tencent LiteAVSDK's push settings (com.tencent.rtmp.TXLivePushConfig).
// The stand-in pusher captures and encodes nothing, so these settings are accepted and have nothing to act on.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void setConnectRetryCount(int count) {
    }

    public void setConnectRetryInterval(int seconds) {
    }

    public void setEnableZoom(boolean enable) {
    }

    public void setTouchFocus(boolean touchFocus) {
    }

    public void setFrontCamera(boolean front) {
    }

    public void setHardwareAcceleration(int mode) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setLocalVideoMirrorType(int type) {
    }

    public void setVolumeType(int type) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setVideoEncoderXMirror(boolean mirror) {
    }
}
