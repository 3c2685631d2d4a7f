/*
 * Base for objects that paint a shadow band over a RecyclerView; subclasses supply the drawing
 * step and the shader, and share the height and paint fields.
 */
package com.shopping.shenzhen.module.live;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollShadowDrawer {

    /**
     * 阴影高度
     */
    protected float shadowHeight;
    /**
     * 画笔
     */
    protected Paint paint;

    /**
     * Package-private, so only classes in this package can implement or call it.
     */
    abstract void drawShadow(Canvas c, RecyclerView parent, RecyclerView.State state);

    abstract Shader createShader(RecyclerView parent);


}
