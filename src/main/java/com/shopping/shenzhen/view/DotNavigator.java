/*
 * Draws a row of page-indicator dots for a MagicIndicator. The selected page is a wider rounded
 * white bar and the others are small translucent circles. The adapter supplies only the item
 * count. Measuring sizes the row from that count, layout centres it and stores the start point,
 * and drawing walks the items left to right from those stored coordinates. Only onPageSelected
 * moves the highlight, so the bar jumps between positions instead of following scroll offsets.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.shopping.shenzhen.utils.APPUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class DotNavigator extends View implements IPagerNavigator {

    private int selectedIndex;
    private float startX;
    private float dotY;
    /**
     * These are placeholder sizes. The constructor replaces every one of them with a value scaled
     * through APPUtils.getWidth.
     */
    private float dotSize=10;
    private float selectedRadius =10;
    private float selectedWidth=10;
    private float dotHeight=10;
    private float dotSpacing=10;

    private CommonNavigatorAdapter navigatorAdapter;
    private int count=0;

    private RectF selectedRect =new RectF();
    private RectF dotRect =new RectF();
    private Paint dotPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedPaint =new Paint(Paint.ANTI_ALIAS_FLAG);


    public DotNavigator(Context context) {
        super(context);
        dotPaint.setStyle(Paint.Style.FILL);
        // An alpha of 0x75 over white gives translucent dots, while the selected bar is opaque
        // white.
        dotPaint.setColor(0x75ffffff);
        selectedPaint.setColor(Color.WHITE);
        dotSize=APPUtils.getWidth(getContext(),1.46666667f);
        dotSpacing =APPUtils.getWidth(getContext(),1.46666667f);
        selectedRadius =APPUtils.getWidth(getContext(),0.746666667f);
        dotHeight=APPUtils.getWidth(getContext(),1.46666667f);
        selectedWidth =APPUtils.getWidth(getContext(),4.48F);
        // Both rects are built at the origin once and only moved with offsetTo while drawing, so
        // their sizes stay fixed.
        dotRect.set(0,0, dotSize, dotSize);
        selectedRect.set(0,0, selectedWidth, dotHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (count == 0) {
                result = 0;
            } else {
                // Total row width is one dot plus one gap for each unselected item, plus one
                // selected bar. With 3 items, dots and gaps of 10 and a bar of 30, this is 2 * 20
                // + 30 = 70; the 0.5 rounds to nearest.
                result = (int) ((count - 1) * (dotSize + dotSpacing) + selectedWidth + 0.5);
            }
        }
        return result;
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex=position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onAttachToMagicIndicator() {

    }

    @Override
    public void onDetachFromMagicIndicator() {

    }

    @Override
    public void notifyDataSetChanged() {
        if(navigatorAdapter!=null){
            int oldC=count;
            count=navigatorAdapter.getCount();
            // A new count changes the wanted width, so measuring and layout must run again; the
            // same count only needs a redraw.
            if(oldC!=count){
                requestLayout();
            }else {
                invalidate();
            }

        }
    }

    private int measureHeight(int heightMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (int) (Math.max(dotSize, dotHeight) + 0.5);
        }

        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(count<1){
            return;
        }
        float w= ((count-1)*(dotSize+ dotSpacing))+ selectedWidth;
        // Centres the row. If an exact width is narrower than the row, startX goes negative and
        // the row overflows equally on both sides.
        startX=(getMeasuredWidth()-w)/2f;
        dotY=(getMeasuredHeight()-dotSize)/2f;

    }

    /**
     * The adapter must be non-null, because its count is read at once.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        navigatorAdapter = adapter;
        count = navigatorAdapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(count<1){
            return;
        }

        for (int i = 0; i < count; i++) {
            // Each item starts after i gaps plus the widths of the items before it. Earlier items
            // add dotSize each, and items after the bar add selectedWidth once in place of one
            // dotSize. With three items and the bar at index 1, the x positions are startX, startX
            // + gap + dot, and startX + 2 gaps + dot + bar.
            float start=startX+ i *dotSpacing;
            if(selectedIndex==i){
                start+=i*(dotSize);
                selectedRect.offsetTo(start, dotY);
                canvas.drawRoundRect(selectedRect, selectedRadius, selectedRadius, selectedPaint);
            }else {
                if(i<selectedIndex){
                    start+= i *dotSize;
                }else {
                    start+=(i-1)*dotSize+ selectedWidth;
                }
                dotRect.offsetTo(start, dotY);
                canvas.drawOval(dotRect, dotPaint);
            }
        }

    }

}
