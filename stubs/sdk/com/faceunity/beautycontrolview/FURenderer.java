// Stand-in for the FaceUnity beauty renderer (com.faceunity.beautycontrolview.FURenderer), whose module and native
// Nama SDK are not in the project. It applies no effect: every frame is passed through unchanged.
// The builder (FURenderer.Builder, ending in build()) keeps the shortened setter names the app's call site uses (a/b/c),
// because their real names cannot be recovered; each setter is accepted and has nothing to act on.
package com.faceunity.beautycontrolview;

import android.content.Context;

public class FURenderer {

    private FURenderer() {
    }

    public void onSurfaceCreated() {
    }

    public void onSurfaceDestroyed() {
    }

    /**
     * @return the input texture itself: no beauty pass is drawn.
     */
    public int onDrawFrameSingleInputTex(int textureId, int width, int height) {
        return textureId;
    }

    public void onCameraChange(int cameraFacing, int orientation) {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder a(int value) {
            return this;
        }

        public Builder a(boolean value) {
            return this;
        }

        public Builder b(boolean value) {
            return this;
        }

        public Builder c(boolean value) {
            return this;
        }

        public Builder a(Effect effect) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
