/*
 * Pager title tab for MagicIndicator. It inflates a caller-supplied layout into a FrameLayout and
 * picks out a text view (android.R.id.text1), an optional image (R.id.img) and an optional red-dot
 * view (R.id.view_red). Selection callbacks switch the text size, the bold typeface, the activated
 * state, and the image's selected state and drawable level. onEnter and onLeave blend or snap the
 * text colour between normalColor and selectedColor. The index passed to the constructor is
 * compared with the callback index, so activation and image resets apply only to callbacks about
 * this tab.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shopping.shenzhen.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class RedDotTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    protected int selectedColor;
    protected int normalColor;
    protected boolean useGradient = true;
    protected boolean useBold = false;
    protected boolean useImg = false;
    /**
     * Position of this tab, fixed at construction and matched against the index given to
     * onSelected and onDeselected.
     */
    private final int index;
    /**
     * Sizes are in pixels. A value of 0 makes the selection callbacks leave the text size
     * untouched.
     */
    protected float selectedSize;
    protected float normalSize;
    /**
     * -1 disables the image reset on deselection, so the image keeps whatever state its last
     * selection left.
     */
    protected int multiImgPos = -1;


    private TextView textView;
    private ImageView imageView;
    private View viewRed;

    public RedDotTitleView(Context context, int resId,int index) {
        super(context);
        this.index = index;
        View root = LayoutInflater.from(context).inflate(resId, this);
        textView = root.findViewById(android.R.id.text1);
        // findViewById returns null when the inflated layout lacks that id, which is why imageView
        // is null-checked below.
        imageView = root.findViewById(R.id.img);
        viewRed = root.findViewById(R.id.view_red);
    }

    public void setMulitImgPos(int pos){
        multiImgPos = pos;
    }

    public void setUseImg(boolean useImg) {
        // Visibility changes at once, and the flag also gates the image handling in onSelected and
        // resetImage.
        if (imageView != null) {
            imageView.setVisibility(useImg ? VISIBLE : GONE);
        }
        this.useImg = useImg;
    }

    public void setUseBold(boolean useBold) {
        this.useBold = useBold;
    }

    public void setUseGrandient(boolean useGradient) {
        this.useGradient = useGradient;
    }

    public void setSelectedSize(float selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setNormalSize(float normalSize) {
        this.normalSize = normalSize;
    }


    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int contentWidth = bound.width();
        // The measured text width is centred inside textView and shifted into parent coordinates
        // by this view's left and textView's left. getContentRight uses the same calculation.
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (this.index == index) {
            textView.setActivated(true);
        }
        if (selectedSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        }
        if (useBold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (useImg && imageView != null) {
            // Toggles rather than sets. A first selection gives selected true and level 2, and
            // another onSelected without a reset in between flips it to false and level 1.
            // resetImage returns it to level 0.
            imageView.setSelected(!imageView.isSelected());
            imageView.setImageLevel(imageView.isSelected() ? 2 : 1);
        }
    }

    private void resetImage(){
        if (useImg && imageView != null) {
            imageView.setSelected(false);
            imageView.setImageLevel(0);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (this.index == index) {
            textView.setActivated(false);
        }
        if (normalSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
        }
        if (useBold) {
            textView.setTypeface(Typeface.DEFAULT);
        }

        // Runs only when multiImgPos has been set and the callback concerns this tab.
        if (multiImgPos != -1 && this.index == index) {
            resetImage();
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (useGradient) {
            int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
            textView.setTextColor(color);
        } else {
            // Without the gradient, the colour snaps to normalColor on the first onLeave call,
            // whatever leavePercent is.
            textView.setTextColor(normalColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (useGradient) {
            int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
            textView.setTextColor(color);
        } else {
            // Without the gradient, the colour snaps to selectedColor on the first onEnter call.
            textView.setTextColor(selectedColor);
        }
    }

    public View getViewRed() {
        return viewRed;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void updateTextSize(boolean isSelected) {
        // Applies the stored size directly, without the zero check used by the selection
        // callbacks.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? selectedSize : normalSize);
    }
}
