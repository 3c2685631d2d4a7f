/*
 * Stand-in for the bm PhotoView library (com.bm.library), which no registry serves: an ImageView
 * that, once enabled, zooms with pinch and double tap and pans while zoomed, and that can grow
 * out of, or shrink back into, the place another PhotoView's picture had (animaFrom/animaTo).
 */
package com.bm.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final long ANIMA_DURATION = 300;

    private boolean enabled;
    private float scale = 1f;
    private final Matrix zoomMatrix = new Matrix();
    // The picture's matrix and scale type from before zooming, put back by resetZoom.
    private Matrix baseMatrix;
    private ScaleType baseScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Where this view's picture stands in the window now.
     */
    public Info getInfo() {
        int[] location = new int[2];
        getLocationInWindow(location);
        RectF imageRect = imageRectInView();
        imageRect.offset(location[0], location[1]);
        return new Info(imageRect);
    }

    private RectF imageRectInView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    /**
     * Turns on pinch and double-tap zoom; a single tap still clicks the view.
     */
    public void enable() {
        if (enabled) {
            return;
        }
        enabled = true;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    resetZoom();
                } else {
                    zoomBy(MAX_SCALE / 2, e.getX(), e.getY());
                }
                return true;
            }

            // Panning here moves the picture only while the finger moves; this stub adds no fling,
            // unlike bm PhotoView, which keeps the picture sliding after a fast swipe.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyZoom();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix != null) {
            resetZoom();
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = next / scale;
        if (baseScaleType == null) {
            baseMatrix = new Matrix(getImageMatrix());
            baseScaleType = getScaleType();
            setScaleType(ScaleType.MATRIX);
        }
        scale = next;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyZoom();
    }

    private void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        if (baseScaleType != null) {
            setScaleType(baseScaleType);
            baseScaleType = null;
        }
    }

    /**
     * Keeps the zoomed picture covering the view's width and height where it is larger than the
     * view, and centered where it is smaller.
     */
    private void applyZoom() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * Grows the picture out of the place given by info into its own place.
     */
    public void animaFrom(final Info info) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    animaFrom(info);
                }
            });
            return;
        }
        resetZoom();
        setStartState(info);
        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                .setDuration(ANIMA_DURATION).setListener(null).start();
    }

    /**
     * Shrinks the picture back into the place given by info, then runs completeCallback.
     */
    public void animaTo(final Info info, final Runnable completeCallback) {
        resetZoom();
        float[] state = stateFor(info);
        animate().scaleX(state[0]).scaleY(state[0]).translationX(state[1]).translationY(state[2])
                .setDuration(ANIMA_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        if (completeCallback != null) {
                            completeCallback.run();
                        }
                        setScaleX(1f);
                        setScaleY(1f);
                        setTranslationX(0);
                        setTranslationY(0);
                    }
                }).start();
    }

    private void setStartState(Info info) {
        float[] state = stateFor(info);
        setScaleX(state[0]);
        setScaleY(state[0]);
        setTranslationX(state[1]);
        setTranslationY(state[2]);
    }

    /**
     * The scale and translation (about the view's top left corner) that put this view's picture
     * over info's picture.
     */
    private float[] stateFor(Info info) {
        setPivotX(0);
        setPivotY(0);
        RectF own = imageRectInView();
        if (info == null || own.width() <= 0 || own.height() <= 0) {
            return new float[]{1f, 0, 0};
        }
        float s = Math.min(info.imageRect.width() / own.width(), info.imageRect.height() / own.height());
        int[] location = new int[2];
        getLocationInWindow(location);
        // The window position without the current translation.
        float originX = location[0] - getTranslationX();
        float originY = location[1] - getTranslationY();
        float tx = info.imageRect.centerX() - originX - s * own.centerX();
        float ty = info.imageRect.centerY() - originY - s * own.centerY();
        return new float[]{s, tx, ty};
    }
}
