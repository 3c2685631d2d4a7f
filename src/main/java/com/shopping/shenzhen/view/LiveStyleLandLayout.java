/*
 * Landscape variant of the style overlay. It swaps the base layout for live_style_land, uses
 * narrower percent widths, and computes the movement limits from a child height captured after
 * layout. fullData must run first: it sets info and posts the height measurement, and
 * getMaxDistance reads both.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;

import java.math.BigDecimal;

public class LiveStyleLandLayout extends LiveStyleLayout {

    /**
     * This is separate from the base class's private array; every call to getMaxDistance
     * overwrites and returns this same instance.
     */
    private double[] distances = new double[2];

    public LiveStyleLandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public LiveStyleLandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        // The base constructor has already inflated live_style; it is removed, and binding again
        // repoints the shared fields to this layout's views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_style_land, this, false);
        ButterKnife.bind(this, view);
        removeAllViews();
        addView(view);
    }

    @Override
    public void fullData(LiveGroupInfo info) {
        super.fullData(info);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        // Percent of the parent width per style; style 0 and any unknown style share 0.093.
        if (info.style == 1) {
            params.matchConstraintPercentWidth = 0.108f;
        } else if (info.style == 2) {
            params.matchConstraintPercentWidth = 0.089f;
        } else {
            params.matchConstraintPercentWidth = 0.093f;
        }
        setLayoutParams(params);
        // Posts a measurement of the visible style block; childHeight keeps its old value until
        // that runnable runs and notifies the listener.
        getChildHeight(info);
    }

    @Override
    public double[] getMaxDistance() {
        if (info == null) {
            return new double[2];
        }
        double width = 0.093;
        if (info.style == 1) {
            width = 0.108;
        } else if (info.style == 2) {
            width = 0.089;
        }
        // Horizontal limit is 1 minus the width fraction, kept to three decimals, e.g. style 2: 1
        // - 0.089 = 0.911.
        BigDecimal b = new BigDecimal(1 - width);
        distances[0] = b.setScale(3, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        // The reference length is 220/1334 of the screen height, using integer division. The
        // vertical limit is the share left after the child height, e.g. a 1334 px height gives
        // 220, and a childHeight of 66 gives (220 - 66) / 220 = 0.7.
        int layoutWidth = App.screen_height * 220 / 1334;
        double height;
        if (info.style == 1) {
            height = ((layoutWidth - childHeight) * 1.0d) / layoutWidth;
        } else if (info.style == 2) {
            height = ((layoutWidth - childHeight) * 1.0d) / layoutWidth;
        } else {
            height = ((layoutWidth - childHeight) * 1.0d) / layoutWidth;
        }
        BigDecimal c = new BigDecimal(height);
        distances[1] = c.setScale(3, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        return distances;
    }
}
