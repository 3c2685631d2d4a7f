/*
 * Plays a floating like animation: each addLikeView call adds an ImageView holding one of four
 * drawables picked at random, bottom-centred above the layout's existing children. The icon first
 * fades and scales in, then flies along a random cubic Bézier curve from just above those children
 * to the top edge while fading out, and is removed when the sequence ends. Icon size comes from
 * the first drawable, the bottom offset from child heights summed in onMeasure, and the path
 * endpoints from the size cached in onSizeChanged, so addLikeView should run only after layout.
 */
package com.shopping.shenzhen.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.shopping.shenzhen.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlowLikeView extends RelativeLayout {
    /**
     * 点赞图片
     */
    private List<Drawable> drawables;

    /**
     * 图片大小，用于初始化位置。
     */
    private int itemWidth, itemHeight;

    /**
     * 配置初始化参数，保证从公准位置向上移动。
     */
    private LayoutParams layoutParams;

    /**
     * 子控件高度之和，作为底部边距
     */
    private int childrenHeight;

    /**
     * Cached in onSizeChanged; the flight's start, end and control points are all computed from
     * them.
     */
    private int viewWidth, viewHeight;

    private Random random;

    public FlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDrawables();
    }

    /**
     * 初始化点击可选的图片
     */
    private void initDrawables() {
        drawables = new ArrayList<>();
        drawables.add(loadDrawable(R.drawable.dianzan_1));
        drawables.add(loadDrawable(R.drawable.dianzan_2));
        drawables.add(loadDrawable(R.drawable.dianzan_3));
        drawables.add(loadDrawable(R.drawable.dianzan_4));

        // Every icon is laid out at the first drawable's intrinsic size, whichever drawable it
        // shows.
        itemWidth = drawables.get(0).getIntrinsicWidth();
        itemHeight = drawables.get(0).getIntrinsicHeight();
        // One LayoutParams object is shared by every added icon; onMeasure fills in its
        // bottomMargin.
        layoutParams = new LayoutParams(itemWidth, itemHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        random = new Random();
    }

    private Drawable loadDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Once the sum is positive it is never recomputed, so icons added later do not change it.
        // Example: two children 40 and 60 px high give a 100 px bottom margin.
        if (childrenHeight <= 0) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                childrenHeight += childView.getMeasuredHeight();
            }
            layoutParams.bottomMargin = childrenHeight;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * 每次点击触发执行
     */
    public void addLikeView() {
        //创建动画视图
        ImageView im = new ImageView(getContext());
        //设置图片
        im.setImageDrawable(drawables.get(random.nextInt(drawables.size())));
        // The shared params place the icon bottom-centred above the children until the flight
        // animator starts moving it.
        im.setLayoutParams(layoutParams);
        //添加视图
        addView(im);
        //开始动画
        startAnimation(im);
    }

    /**
     * 每个动画独立播放。
     *
     * @param target 需要动画的视图
     */
    private void startAnimation(final View target) {
        // Played in sequence: the 150 ms fade and scale runs before the 2000 ms flight, so one
        // like lasts about 2.15 s.
        AnimatorSet s1 = createFadeScaleSet(target);
        ValueAnimator anim = createFlightAnimator(target);

        AnimatorSet set = new AnimatorSet();
        set.setTarget(target);
        set.playSequentially(s1, anim);
        // Removal at the end keeps finished icons from piling up as children of the layout.
        set.addListener(new RemoveOnEndListener(target));
        set.start();
    }

    /**
     * 创建透明放大动画
     *
     * @return 返回动画播放对象
     */
    private AnimatorSet createFadeScaleSet(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1f);

        AnimatorSet s1 = new AnimatorSet();
        s1.playTogether(alpha, scaleX, scaleY);
        s1.setDuration(150);
        s1.setTarget(target);
        return s1;
    }

    /**
     * 创建飞行动画
     */
    private ValueAnimator createFlightAnimator(View target) {
        //动画坐标计算器，初始化参数
        BezierEvaluator evaluator = new BezierEvaluator(randomControlPoint(1), randomControlPoint(2));

        // 结束位置取决于控件的水平中分点,这里仅仅让视图偏离垂直坐标多一些。
        // 起始位置和结束位置在动画开始时设置为目标View的属性更新最初值。
        ValueAnimator anim = ValueAnimator.ofObject(evaluator, new PointF((viewWidth - itemWidth) / 2, viewHeight - childrenHeight - itemHeight), new PointF(viewWidth / 2 + (random.nextBoolean() ? 1 : -1) * random.nextInt(100), 0));
        // Example: a 400 by 800 view with 100 px of children and 60 by 60 icons starts at (170,
        // 640) and ends at y 0, with x at 200 plus or minus up to 99.
        anim.setDuration(2000);
        // PositionUpdater writes each curve point to the view's x and y, so the LayoutParams
        // position only matters before the flight starts.
        anim.addUpdateListener(new PositionUpdater(target));
        anim.setTarget(target);
        return anim;
    }

    /**
     * 随机获取控制点，决定视图动画路径。
     *
     * @param val 这个值控制点相对位置，否则控制点容易在水平方向重合，出现‘直线’。
     */
    private PointF randomControlPoint(int val) {
        PointF runPoint = new PointF();
        // x lands up to 99 px left of centre; y falls in [0, viewHeight/val), so the second
        // control point (val 2) stays in the upper half.
        runPoint.x = viewWidth / 2 - random.nextInt(100);
        int bond = viewHeight / val;
        // A zero or negative bound becomes 1 because Random.nextInt needs a positive argument;
        // this happens before the view has a size.
        runPoint.y = random.nextInt(bond <=0 ? 1 : bond);
        return runPoint;
    }

    /**
     * 动画到达终点时，移除动画视图。
     */
    private class RemoveOnEndListener extends AnimatorListenerAdapter {
        private View target;

        public RemoveOnEndListener(View destroyTarget) {
            target = destroyTarget;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(target);
        }
    }

    /**
     * 实现动画中视图的属性动画实现
     */
    private class PositionUpdater implements ValueAnimator.AnimatorUpdateListener {
        private View target;

        public PositionUpdater(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            ViewCompat.setX(target, pointF.x);
            ViewCompat.setY(target, pointF.y);
            // Alpha falls linearly from 1 to 0 over the flight, e.g. 0.75 a quarter of the way
            // through, replacing the 1 left by the fade-in.
            ViewCompat.setAlpha(target, 1 - animation.getAnimatedFraction());
        }

    }

    /**
     * 动画坐标计算器
     */
    private class BezierEvaluator implements TypeEvaluator {
        private PointF controlPoint1;
        private PointF controlPoint2;

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            PointF start = (PointF) startValue;
            PointF end = (PointF) endValue;
            PointF point = bezierPoint(t, start, end);
            return point;
        }

        /**
         * 三阶贝塞尔曲线简化公式:
         * P = (1-t)^3 P1 + 3 (1-t)^2 t P2 + 3 (1-t) t^2 P3 + t^3 P4
         */
        public PointF bezierPoint(float t, PointF startPoint, PointF endPoint) {
            float omt = 1 - t;
            PointF point = new PointF();
            // At t=0 this gives the start point and at t=1 the end point; the two control points
            // bend the path in between.
            point.x = (float) Math.pow(omt, 3) * startPoint.x + 3 * (float) Math.pow(omt, 2) * t * controlPoint1.x + 3 * (1 - t) * (float) Math.pow(t, 2) * controlPoint2.x

                    + (float) Math.pow(t, 3) * endPoint.x;

            point.y = (float) Math.pow(omt, 3) * startPoint.y + 3 * (float) Math.pow(omt, 2) * t * controlPoint1.y + 3 * (1 - t) * (float) Math.pow(t, 2) * controlPoint2.y

                    + (float) Math.pow(t, 3) * endPoint.y;
            return point;
        }

        public BezierEvaluator(PointF point1, PointF point2) {
            this.controlPoint1 = point1;
            this.controlPoint2 = point2;
        }
    }
}
