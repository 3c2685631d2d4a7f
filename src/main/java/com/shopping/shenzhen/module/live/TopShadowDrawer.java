/*
 * Draws a top shadow band over a RecyclerView, but only while the list is scrolled away from its
 * top. createShader does two jobs: on its first call it attaches a RecyclerViewScrollHelper whose
 * callbacks flip shadowVisible, and it returns a vertical gradient. drawShadow only reads that
 * flag. Until createShader has run, no listener exists, the flag stays false and nothing is drawn.
 */
package com.shopping.shenzhen.module.live;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.recyclerview.widget.RecyclerView;

import com.shopping.shenzhen.utils.RecyclerViewScrollHelper;

public class TopShadowDrawer extends ScrollShadowDrawer {

    /**
     * 阴影是否显示
     */
    private boolean shadowVisible = false;

    /**
     * 滚动监听助手
     */
    private RecyclerViewScrollHelper scrollHelper;

    /**
     * Leaves shadowHeight at 0 and paint null.
     */
    public TopShadowDrawer() {
    }

    public TopShadowDrawer(float shadowHeight, Paint paint) {
        this.shadowHeight = shadowHeight;
        this.paint = paint;
    }



    @Override
    void drawShadow(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (shadowVisible) {
            // The band spans the full parent width from the top edge down shadowHeight pixels; for
            // example, a width of 1080 and a height of 12 give the rect (0,0)-(1080,12).
            c.drawRect(new RectF(0, 0, parent.getWidth() * 1.0f, shadowHeight), paint);
        }
    }

    @Override
    Shader createShader(RecyclerView parent) {
        // Attaches the helper only on the first call, so repeated calls register no extra
        // listeners and the parent passed first stays the one observed.
        if (scrollHelper == null) {
            scrollHelper = new RecyclerViewScrollHelper();
            scrollHelper.attach(parent, new RecyclerViewScrollHelper.ScrollStateListener() {
                @Override
                public void onScrolledToTop() {
                    super.onScrolledToTop();
                    shadowVisible = false;
                }

                @Override
                public void onScrolledToUp() {
                    super.onScrolledToUp();
                    shadowVisible = true;
                }
            });
        }
        // Runs from transparent at y=0 to black at y=shadowHeight; CLAMP holds the end colours
        // outside that range.
        return new LinearGradient(0, 0, 0, shadowHeight, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
    }
}
