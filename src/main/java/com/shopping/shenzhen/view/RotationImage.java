/*
 * Spins the image drawable endlessly about the view's center while the view is attached to a
 * window. An animator sweeps an angle from 0 to 360, each update rebuilds the shared rotation
 * matrix and invalidates, and onDraw paints the drawable through that matrix.
 */
package com.shopping.shenzhen.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RotationImage extends AppCompatImageView {
    private Matrix rotationMatrix;
    private final ValueAnimator rotationAnimator;

    public RotationImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FIT_XY makes ImageView size the drawable's bounds to the whole view, which onDraw
        // depends on because it draws the drawable directly.
        setScaleType(ScaleType.FIT_XY);
        rotationMatrix = new Matrix();
        rotationAnimator = ValueAnimator.ofFloat(0f, 360);
        rotationAnimator.setDuration(3000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        // One turn per 3000 ms at constant speed, restarting at 0 forever; at 1500 ms the angle is
        // 180.
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Width and height are read on every frame, so the pivot follows size changes.
                rotationMatrix.setRotate((Float) animation.getAnimatedValue()
                        , getWidth() / 2f, getHeight() / 2f);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            int save = canvas.save();
            canvas.concat(rotationMatrix);
            getDrawable().draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rotationAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless redraws once the view leaves its window.
        rotationAnimator.cancel();
    }
}
