// Stand-in for the FaceUnity module's effect list (com.faceunity.beautycontrolview.EffectEnum): the one effect the
// app names. No effect bundle is loaded, see FURenderer.
package com.faceunity.beautycontrolview;

public enum EffectEnum {
    Effect_fengya_ztt_fu;

    public Effect effect() {
        return new Effect();
    }
}
