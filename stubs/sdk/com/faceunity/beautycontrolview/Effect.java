// Stand-in for the FaceUnity module's effect description (the object EffectEnum.effect() hands to the FURenderer
// builder). Only the name of the effect bundle is kept; no bundle is loaded.
package com.faceunity.beautycontrolview;

public class Effect {
    private final String bundleName;

    Effect(String bundleName) {
        this.bundleName = bundleName;
    }
}
