/*
 * Renders one of three text-overlay templates for a live room from a LiveGroupInfo and reports how
 * far the overlay may be moved. fullData stores the info, sets this view's percent width in its
 * ConstraintLayout parent, shows the block matching style 0, 1 or 2 with its texts, and tints that
 * block's background. getMaxDistance turns the width and the visible block's height into fractions
 * of the available space. getChildHeight posts a height measurement and notifies the single
 * registered MeasureChildListener when it lands. The parent must be a ConstraintLayout, because
 * fullData casts the layout params.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;

import java.math.BigDecimal;

public class LiveStyleLayout extends FrameLayout {
    @BindView(R.id.et_style1_1)
    TextView etStyle11;
    @BindView(R.id.et_style1_2)
    TextView etStyle12;
    @BindView(R.id.et_style1_3)
    TextView etStyle13;
    @BindView(R.id.et_style1_4)
    TextView etStyle14;
    @BindView(R.id.et_style1_5)
    TextView etStyle15;
    @BindView(R.id.cl_style1)
    ConstraintLayout clStyle1;
    @BindView(R.id.et_style2_1)
    TextView etStyle21;
    @BindView(R.id.et_style2_2)
    TextView etStyle22;
    @BindView(R.id.cl_style2)
    ConstraintLayout clStyle2;
    @BindView(R.id.et_style3_1)
    TextView etStyle31;
    @BindView(R.id.et_style3_2)
    TextView etStyle32;
    @BindView(R.id.et_style3_3)
    TextView etStyle33;
    @BindView(R.id.cl_style3)
    ConstraintLayout clStyle3;

    /**
     * Last data passed to fullData; while it is null, getMaxDistance returns zeros.
     */
    public LiveGroupInfo info;

    private double[] distances = new double[2];

    /**
     * Height in pixels of the visible style block, set only by the runnable posted from
     * getChildHeight; it is 0 before that runs.
     */
    protected int childHeight;

    public LiveStyleLayout(Context context) {
        super(context);
        inflateLayout();
    }

    public LiveStyleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public LiveStyleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Binding before addView points the fields at the inflated child; the landscape subclass binds
     * again to its own layout.
     */
    private void inflateLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_style, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void fullData(LiveGroupInfo info) {
        this.info = info;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        // Width percent per style: 1 gets 0.223, 2 gets 0.192, and anything else, including 0,
        // gets 0.197. getMaxDistance uses the same values.
        if (info.style == 1) {
            params.matchConstraintPercentWidth = 0.223f;
        } else if (info.style == 2) {
            params.matchConstraintPercentWidth = 0.192f;
        } else {
            params.matchConstraintPercentWidth = 0.197f;
        }
        setLayoutParams(params);
        GradientDrawable drawable = null;
        // Style 0 reads txt[0..4], style 1 reads txt[0..1] and style 2 reads txt[0..2]; a shorter
        // array throws ArrayIndexOutOfBoundsException.
        if (info.style == 0) {
            showView(clStyle1);
            hideViews(clStyle2, clStyle3);
            drawable = (GradientDrawable) clStyle1.getBackground();
            setTextColor(etStyle11);
            etStyle11.setText(info.txt[0]);
            etStyle12.setText(info.txt[1]);
            etStyle13.setText(info.txt[2]);
            etStyle14.setText(info.txt[3]);
            etStyle15.setText(info.txt[4]);
        } else if (info.style == 1) {
            showView(clStyle2);
            hideViews(clStyle1, clStyle3);
            drawable = (GradientDrawable) clStyle2.getBackground();
            // A second line of seven characters or fewer is centred; a longer one is left-aligned.
            if(info.txt[1].length() <= 7){
                etStyle22.setGravity(Gravity.CENTER);
            }else {
                etStyle22.setGravity(Gravity.LEFT);
            }
            etStyle21.setText(info.txt[0]);
            etStyle22.setText(info.txt[1]);
        } else if (info.style == 2) {
            showView(clStyle3);
            hideViews(clStyle1, clStyle2);
            drawable = (GradientDrawable) clStyle3.getBackground();
            setTextColor(etStyle32, etStyle33);
            etStyle31.setText(info.txt[0]);
            etStyle32.setText(info.txt[1]);
            etStyle33.setText(info.txt[2]);
        } else {
            // Unknown style: all blocks are hidden and no background tint is applied.
            hideViews(clStyle1, clStyle2, clStyle3);
        }
        if (drawable == null) {
            return;
        }

        // Style 1 reads colors as a single solid colour. The other styles split colors on a comma
        // into a two-stop gradient and need both parts. With colors empty, color is used as a
        // solid fill. Color.parseColor throws IllegalArgumentException on a malformed string.
        if (info.style == 1) {
            if(!TextUtils.isEmpty(info.colors)){
                drawable.setColor(Color.parseColor(info.colors));
            }else{
                drawable.setColor(Color.parseColor(info.color));
            }
        }else {
            if(!TextUtils.isEmpty(info.colors)){
                String[] strings = info.colors.split(",");
                drawable.setColors(new int[]{Color.parseColor(strings[0]), Color.parseColor(strings[1])});
            }else {
                drawable.setColor(Color.parseColor(info.color));
            }
        }
    }

    /**
     * Applies textColor to each given view and does nothing when it is empty. An unparseable value
     * throws on the first view, and the exception is swallowed, so no view is recoloured.
     */
    private void setTextColor(TextView... textViews){
        if(TextUtils.isEmpty(info.textColor)) {
            return;
        }
        try {
            for (TextView textView : textViews){
                textView.setTextColor(Color.parseColor(info.textColor));
            }
        }catch (Exception e){
        }
    }

    /**
     * Returns {x, y} fractions. x is 1 minus the width percent, e.g. style 1: 1 - 0.223 = 0.777.
     * For y, 40/75 of the screen width is the reference length, e.g. 750 gives 400, and a 100 px
     * block gives (400 - 100) / 400 = 0.75. Heights are read straight from the block, so before
     * layout y comes out as 1. The returned array is the shared field and is overwritten on each
     * call.
     */
    public double[] getMaxDistance() {
        if(info == null) {
            return new double[2];
        }
        double width = 0.197;
        if (info.style == 1) {
            width = 0.223;
        } else if (info.style == 2) {
            width = 0.192;
        }
        BigDecimal b = new BigDecimal(1 - width);
        distances[0] = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        int layoutWidth = App.screen_width * 40 / 75;
        double height;
        if (info.style == 1) {
            height = ((layoutWidth - clStyle2.getHeight()) * 1.0d) / layoutWidth;
        } else if (info.style == 2) {
            height = ((layoutWidth - clStyle3.getHeight()) * 1.0d) / layoutWidth;
        } else {
            height = ((layoutWidth - clStyle1.getHeight()) * 1.0d) / layoutWidth;
        }
        BigDecimal c = new BigDecimal(height);
        distances[1] = c.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return distances;
    }

    private void showView(View view) {
        view.setVisibility(VISIBLE);
    }

    private void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Measuring inside a post lets the block be laid out with its new visibility first; the result
     * goes into childHeight, then finish is called.
     */
    public void getChildHeight(LiveGroupInfo info) {
        View target = clStyle1;
        if (info.style == 1) {
            target = clStyle2;
        } else if (info.style == 2) {
            target = clStyle3;
        }
        final View measuredView = target;
        measuredView.post(new Runnable() {
            @Override
            public void run() {
                childHeight = measuredView.getHeight();
                if (measureListener != null) {
                    measureListener.finish();
                }
            }
        });
    }

    private MeasureChildListener measureListener;

    /**
     * Only the first listener is kept; later calls are ignored while one is set.
     */
    public void setListener(MeasureChildListener listener) {
        if (this.measureListener == null) {
            this.measureListener = listener;
        }
    }


    public interface MeasureChildListener {
        void finish();
    }
}
