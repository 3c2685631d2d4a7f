/*
 * Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a line
 * under the current title that slides and changes color with the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line has the set width, centered under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;
    private List<Integer> colors;
    private List<PositionData> positions;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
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

    /**
     * One color per page, repeated when there are more pages than colors.
     */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (colors != null && !colors.isEmpty()) {
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, from, to));
        }
        // Positions past either end are clamped to the first or last title in this stub, while the
        // library extrapolates an imagined position beyond the row.
        PositionData current = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float currentLeft = left(current);
        float currentRight = right(current);
        float nextLeft = left(next);
        float nextRight = right(next);
        // The line moves linearly with positionOffset here, while the library eases the left and
        // right edges through interpolators that can be set.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        lineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;
        invalidate();
    }

    private float left(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.mContentLeft;
        } else if (mode == MODE_EXACTLY) {
            return data.horizontalCenter() - lineWidth / 2;
        }
        return data.mLeft;
    }

    private float right(PositionData data) {
        if (mode == MODE_WRAP_CONTENT) {
            return data.mContentRight;
        } else if (mode == MODE_EXACTLY) {
            return data.horizontalCenter() + lineWidth / 2;
        }
        return data.mRight;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is drawn with square corners because this stub has no round radius, unlike the
        // library, which draws a rounded rectangle.
        canvas.drawRect(lineRect, paint);
    }
}
