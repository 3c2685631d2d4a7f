/*
 * Draws its drawable scaled to the view's width and aligned to the bottom edge. The matrix is
 * rebuilt whenever the view size or the drawable changes, and onDraw applies it in place of
 * ImageView's own drawing.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ScImageView extends AppCompatImageView {

    private Matrix imageMatrix;

    public ScImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageMatrix();
    }

    private void updateImageMatrix() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before the first layout the size is zero, so the work waits for onSizeChanged.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (imageMatrix == null) {
            imageMatrix = new Matrix();
        }
        imageMatrix.reset();
        float intrinsicHeight = drawable.getIntrinsicHeight();
        float intrinsicWidth = drawable.getIntrinsicWidth();
        // The reset comes before this check, so an image with no intrinsic size is left with an
        // identity matrix.
        if (intrinsicHeight == 0 || intrinsicWidth == 0) {
            return;
        }
        // fit width and align the image to the bottom
        float scale = viewWidth * 1f / intrinsicWidth;
        imageMatrix.setScale(scale, scale);
        // For a 1080x600 view and a 540x400 drawable, the scale is 2 and the scaled height is 800.
        // The shift is 600-800 = -200, so the top 200 pixels are cut off. If the scaled image is
        // shorter than the view, the gap shows at the top.
        imageMatrix.postTranslate(0, viewHeight - scale * intrinsicHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int save = canvas.save();
            // The math treats the drawable as spanning its intrinsic size from the origin.
            canvas.concat(imageMatrix);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        }

    }
}
