// Stand-in for the FaceUnity module's effect description (the object EffectEnum.effect() hands to the FURenderer
// builder). No effect bundle is loaded, see FURenderer, so it holds nothing.
package com.faceunity.beautycontrolview;

public class Effect {

    Effect() {
    }
}
