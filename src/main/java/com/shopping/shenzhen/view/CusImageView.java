/*
 * Clips an image view to a rounded rectangle, a circle, or a rectangle with only its top corners
 * rounded, chosen by the cusShape attribute. On API 21 and later the constructor installs a
 * RoundDrawable background whose outline supplies the shape and turns on outline clipping, so
 * onDraw just draws normally. On older versions, and in the layout editor, onDraw instead clips
 * the canvas to a path that onSizeChanged rebuilds from the current size, shape and radius. The
 * radius is read in pixels from attributes, while setRadius takes dp.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.shopping.shenzhen.R;

public class CusImageView extends AppCompatImageView {
    private Shape shape;
    private float radius;
    private Path path = new Path(); // 裁剪路径,api21以下或编辑模式使用
    /**
     * Turns on anti-aliasing and bitmap filtering for the path-clipped branch of onDraw.
     */
    private DrawFilter drawFilter;
    /**
     * 支持的形状
     */
    static final Shape[] shapes = {Shape.Round, Shape.Circle,Shape.TopRound};

    public CusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CusImageView);
        // The radius is in pixels, defaulting to 3dp (for example 9 px at
        // density 3).
        radius = a.getDimension(R.styleable.CusImageView_cusRadius, 3 * context.getResources().getDisplayMetrics().density);
        // The cusShape value indexes shapes: 0 is Round, 1 Circle, 2 TopRound; a value outside
        // 0..2 throws ArrayIndexOutOfBoundsException on the next line.
        int typeIdx = a.getInt(R.styleable.CusImageView_cusShape, 0);
        shape = shapes[typeIdx];
        // Recycling returns the TypedArray to its pool, so it must come after every attribute
        // read.
        a.recycle();

        if (isLollipop()) {
            // TopRound's outline rounds only the top corners.
            setBackgroundDrawable(new RoundDrawable(shape == Shape.Circle, shape == Shape.TopRound, radius));
            // Outline clipping makes the background's getOutline shape cut the view's content, so
            // this branch needs no path clipping.
            setClipToOutline(true);
        } else {
            // Without outline clipping, a software layer makes canvas.clipPath in onDraw apply,
            // since older hardware rendering does not support path clipping.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Rebuilds the clip path for the new size on every API level, though only onDraw's clipping
     * branch reads it.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final RectF rect = new RectF(0, 0, w, h);
        path.reset();

        if (shape == Shape.TopRound) {
            // With radius 9 the top two corners get 9 by 9 arcs and the bottom two stay square.
            float[] radii = {radius, radius, radius, radius,0,0,0,0  };// (x, y) pairs: top-left, top-right, bottom-right, bottom-left
            path.addRoundRect(rect, radii, Path.Direction.CCW);
        }else if (shape == Shape.Round) {
            path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        } else if (shape == Shape.Circle) {
            path.addOval(rect, Path.Direction.CCW);
        }

        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Real devices on API 21 and later rely on the outline clip; the layout editor and older
        // versions fall through to manual path clipping.
        if (!isInEditMode() && isLollipop()) {
            super.onDraw(canvas);
        } else {
            canvas.setDrawFilter(drawFilter);
            // Saving before clipping and restoring to that count afterward keeps the clip from
            // leaking into later drawing on the shared canvas.
            final int sc = canvas.save();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restoreToCount(sc);
        }
    }

    /**
     * 设置圆角Rect的半径
     *
     * @param radiusDp dp单位的半径
     */
    public void setRadius(float radiusDp) {
        // Converts dp to pixels, e.g. 4dp at density 2.5 gives 10 px; the clip path picks up the
        // new value at the next onSizeChanged.
        this.radius = radiusDp * getContext().getResources().getDisplayMetrics().density;
    }

    enum Shape {
        Round,    // 圆角正方形
        Circle,   // 圆形
        TopRound
    }

    /**
     * Background that paints nothing and exists to provide the view's outline; its bounds follow
     * the view through onBoundsChange.
     */
    static class RoundDrawable extends Drawable {
        private final boolean circle;
        private final boolean topRound;
        private float cornerRadius; // 圆角半径
        private final RectF rectF; // 绘制区域，圆角相关
        private final Rect bounds; // 边界
        private final Paint paint; // 画笔

        /**
         * 构造函数
         */
        public RoundDrawable(boolean circle, boolean topRound, float cornerRadius) {
            this.circle = circle;
            this.topRound = topRound;
            this.cornerRadius = cornerRadius;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            this.rectF = new RectF();
            this.bounds = new Rect();
        }

        /**
         * Null falls back to the drawable's current bounds; the copies in rectF and bounds are
         * what getOutline reads.
         */
        private void updateBounds(Rect bds) {
            if (bds == null) {
                bds = getBounds();
            }
            rectF.set(bds.left, bds.top, bds.right, bds.bottom);
            bounds.set(bds);
        }

        @Override
        protected void onBoundsChange(Rect bds) {
            super.onBoundsChange(bds);
            updateBounds(bds);
        }

        /**
         * Draws nothing, so no background color shows; only the outline shape matters.
         */
        @Override
        public void draw(Canvas canvas) {
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void getOutline(Outline outline) {
            if (circle) {
                // Half the shorter side, e.g. 200 by 120 bounds give radius 60: a circle for
                // square bounds, a pill shape otherwise.
                final float outerRadius = Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
                outline.setRoundRect(bounds, outerRadius);
            } else if (topRound) {
                // The rect reaches one radius below the view, so the bottom corners fall outside
                // it and stay square.
                outline.setRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom + (int) cornerRadius, cornerRadius);
            } else {
                outline.setRoundRect(bounds, cornerRadius);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent so this empty background is not treated as covering what
            // lies behind it.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
