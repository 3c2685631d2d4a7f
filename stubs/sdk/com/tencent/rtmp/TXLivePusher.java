// Stand-in for Tencent LiteAVSDK's pusher (com.tencent.rtmp.TXLivePusher).
// The SDK is not served and pushes with native code and a camera. This pusher opens no camera and sends nothing.
// Licence: the SDK refuses to push until a valid licence has been set, and startPusher then answers -5. The app has
// no licence (MyConstants.licenceURL and licenceKey are empty) and nothing here can set one, so startPusher always
// answers -5; MBLiveRoomImp reports that as "启动失败" and attaches no push listener. No push event is sent.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    /** startPusher: licence check failed */
    private static final int ERR_LICENSE_CHECK_FAIL = -5;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
    }

    /**
     * No push is ever started (see startPusher), so this listener hears no event.
     */
    public void setPushListener(ITXLivePushListener listener) {
    }

    /**
     * Frames would be handed to this listener on the GL thread; no camera runs here, so it is never called.
     */
    public void setVideoProcessListener(VideoCustomProcessListener listener) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
    }

    public void stopCameraPreview(boolean clearLastFrame) {
    }

    public int startPusher(String url) {
        return ERR_LICENSE_CHECK_FAIL;
    }

    public void stopPusher() {
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public boolean isPushing() {
        return false;
    }

    public void switchCamera() {
    }

    public boolean setMirror(boolean mirror) {
        return true;
    }

    public void setRenderRotation(int rotation) {
    }

    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }
}
