/*
 * Draws a rounded line indicator under pager tab titles. The navigator passes title positions to
 * onPositionDataProvide. Each onPageScrolled call then recomputes the line rectangle and color
 * from the current page and the scroll fraction, and invalidates the view. onDraw only paints that
 * rectangle. lineRect starts empty, so nothing visible is drawn until positions exist and a scroll
 * event arrives.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Variant of LinePagerIndicator: a line of fixed width with round ends, centered under the
 * title. While paging it stretches toward the next title (the front edge leads, the back edge
 * follows) and shrinks back when it arrives.
 */
public class LinePagerIndicator2 extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * The left edge uses an accelerating curve (starts slow) and the right edge a decelerating one
     * (starts fast). When paging to the right, the right edge leads and the line stretches. The
     * left edge then catches up, and at offset 1 both edges have moved the same distance, so the
     * width is lineWidth again.
     */
    private final Interpolator startInterpolator = new AccelerateInterpolator();
    private final Interpolator endInterpolator = new DecelerateInterpolator(2.0f);
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    /**
     * Optional. When it is null or empty, the paint keeps its current color.
     */
    private List<Integer> colors;
    private List<PositionData> positions;

    public LinePagerIndicator2(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            // Colors cycle by page index modulo the list size, and Math.abs keeps the index
            // non-negative.
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            // The scroll fraction blends from this page's color toward the next page's color.
            paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, from, to));
        }
        int last = positions.size() - 1;
        // Both indices are clamped to the available titles. On the last page, next equals current
        // and the line does not move.
        float current = positions.get(Math.max(0, Math.min(position, last))).horizontalCenter();
        float next = positions.get(Math.max(0, Math.min(position + 1, last))).horizontalCenter();
        float half = lineWidth / 2;
        // Example with current 100, next 300, lineWidth 40 and offset 0.5. The accelerating curve
        // gives 0.25, so left = 80 + 50 = 130. The decelerating curve with factor 2 gives 1 -
        // 0.5^4 = 0.9375, so right = 120 + 187.5 = 307.5. The line is 177.5 wide instead of 40.
        lineRect.left = current - half + (next - current) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = current + half + (next - current) * endInterpolator.getInterpolation(positionOffset);
        // The line sits yOffset above the view's bottom edge and extends lineHeight upward.
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the line height gives fully rounded ends.
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint);
    }
}
