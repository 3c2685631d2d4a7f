/*
 * Draws a row of equal round dots for a MagicIndicator pager. The dot at selectedIndex is filled
 * with selectedColor and the rest with normalColor. The dot count comes from the
 * CommonNavigatorAdapter given to setAdapter and is read again in notifyDataSetChanged. onMeasure
 * sizes the view to fit that many dots, onLayout centres the row and stores its origin in startX
 * and centerY, and onDraw places each dot from that origin. Only onPageSelected reacts to the
 * pager, so the highlight jumps to the new page without following scroll progress.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.shopping.shenzhen.utils.APPUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class DotPageIndicator extends View implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private int selectedColor = 0xFFFF5E4C;
    private int normalColor = 0xFFC6C6C6;
    /**
     * Starts at 0, so the first dot is highlighted until onPageSelected reports another page.
     */
    private int selectedIndex;

    private float dotSize = 10f;
    private float dotSpacing = 10f;
    private int count = 0;

    /**
     * One rectangle is reused for every dot, and onDraw only moves it with offsetTo, so its size
     * must be reset (as setDotSize does) whenever dotSize changes.
     */
    private RectF dotRect = new RectF();

    private Paint paint;

    /**
     * Set in onLayout. centerY holds the top edge of the dots, because offsetTo places the
     * rectangle's top-left corner at this point.
     */
    private float startX;
    private float centerY;


    public DotPageIndicator(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        dotSize = APPUtils.getWidth(context, 1.6f);
        dotSpacing = APPUtils.getWidth(context, 3.3333333f);
        dotRect.set(0, 0, dotSize, dotSize);
    }

    public void setDotSize(float size, float space) {
        dotSize = size;

        dotRect.set(0, 0, dotSize, dotSize);

        dotSpacing = space;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }


    private int measureWidth(int size) {
        int mode = MeasureSpec.getMode(size);
        int measuredWidth = MeasureSpec.getSize(size);
        // With EXACTLY the given size is kept. Otherwise the width just fits the dots: count 3,
        // dotSize 10 and dotSpacing 10 give 20*2+10 = 50, with 0.5 added so the int cast rounds.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            if (count == 0) {
                measuredWidth = 0;
            } else {
                measuredWidth = (int) ((dotSize + dotSpacing) * (count - 1) + dotSize + 0.5);
            }
        }
        return measuredWidth;
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            measuredHeight = (int) (dotSize + 0.5);
        }
        return measuredHeight;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int righ, int bottom) {
        super.onLayout(changed, left, top, righ, bottom);
        if (count < 1) {
            return;
        }
        // Uses the same row width as measureWidth. Halving the leftover space centres the row
        // horizontally, and centres a single dot's height vertically.
        float totalW = (dotSpacing + dotSize) * (count - 1) + dotSize;
        startX = (getMeasuredWidth() - totalW) / 2f;
        centerY = (getMeasuredHeight() - dotSize) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count < 1) {
            return;
        }

        float x;
        for (int i = 0; i < count; i++) {
            // Both branches below add dotSize*i, since for i > selectedIndex dotSize +
            // dotSize*(i-1) equals dotSize*i. So every dot starts at startX +
            // i*(dotSize+dotSpacing): with startX 0 and both sizes 10, dot 2 starts at 40. Only
            // the colour differs for the selected dot.
            x = startX + dotSpacing * i;
            if (selectedIndex == i) {
                x += dotSize * i;
                dotRect.offsetTo(x, centerY);
                paint.setColor(selectedColor);
                canvas.drawOval(dotRect, paint);
            } else {
                if (i < selectedIndex) {
                    x += dotSize * i;
                } else {
                    x += dotSize + dotSize * (i - 1);
                }
                dotRect.offsetTo(x, centerY);
                paint.setColor(normalColor);
                canvas.drawOval(dotRect, paint);
            }
        }
    }


    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        this.selectedIndex = arg0;
        invalidate();
    }


    @Override
    public void notifyDataSetChanged() {
        if (adapter != null) {
            // A changed count alters the measured width, so a new layout is needed, while an
            // unchanged count only needs a redraw. Nothing happens before setAdapter has stored an
            // adapter.
            int t = count;
            count = adapter.getCount();
            if (t != count) {
                requestLayout();
            } else {
                invalidate();
            }
        }
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // Reads the count at once but requests neither layout nor redraw.
        this.count = adapter.getCount();
    }

    public void setColors(int unselectedColor, int selectedColor, int backgroundColor) {
        paint.setColor(selectedColor);
        this.selectedColor = selectedColor;
        this.normalColor = unselectedColor;
    }
}
