// Stand-in for the FaceUnity beauty renderer (com.faceunity.beautycontrolview.FURenderer), whose module and native
// Nama SDK are not in the project. It applies no effect: every frame is passed through unchanged.
// The builder keeps the shortened names the app's call site uses (FURenderer.a with a/b/c setters and a() to build),
// because the module's real names cannot be recovered; each setter is accepted and has nothing to act on.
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

    /** Builder, under its shortened name. */
    public static class a {

        public a(Context context) {
        }

        public a a(int value) {
            return this;
        }

        public a a(boolean value) {
            return this;
        }

        public a b(boolean value) {
            return this;
        }

        public a c(boolean value) {
            return this;
        }

        public a a(Effect effect) {
            return this;
        }

        public FURenderer a() {
            return new FURenderer();
        }
    }
}
