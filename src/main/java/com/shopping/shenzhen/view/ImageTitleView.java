/*
 * Pager title tab for MagicIndicator, laid out as a centred horizontal row: an ImageView (hidden
 * until a caller shows it through getImageView) followed by a single-line, end-ellipsized
 * TextView. The navigator calls onSelected and onDeselected to swap the text background between
 * selectedDrawable and transparent, optionally toggling fake bold. During scrolling it calls
 * onEnter and onLeave, which blend the text colour between normalColor and selectedColor and scale
 * the whole view between 1 and minScale. The getContent methods report the text's bounds, so an
 * indicator can be sized to the text rather than the whole tab.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ImageTitleView extends LinearLayout implements IMeasurablePagerTitleView {

    protected Drawable selectedDrawable;
    /**
     * Both colours stay 0 until their setters run, so blending between them gives a transparent
     * text colour until then.
     */
    protected int selectedColor;
    protected int normalColor;
    /**
     * Scale reached at full leave. The default 1.0 keeps onEnter and onLeave at scale 1.
     */
    private float minScale = 1.0f;

    private TextView titleText;
    private ImageView titleImage;

    /**
     * Set only by the two-argument constructor or setNeedBold. While false, selection never
     * changes the text weight.
     */
    private boolean boldText;

    public ImageTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        titleText = new TextView(context);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);

        titleImage = new ImageView(context);
        titleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        titleImage.setVisibility(GONE);

        // Added first, so the image sits to the left of the text in the horizontal row.
        addView(titleImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageTitleView(Context context,boolean boldText) {
        super(context);
        this.boldText = boldText;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        titleText = new TextView(context);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);

        titleImage = new ImageView(context);
        titleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        titleImage.setVisibility(GONE);

        addView(titleImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setNeedBold(boolean needBold){
        this.boldText = needBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // A null selectedDrawable removes the background.
        titleText.setBackground(selectedDrawable);
        if (boldText){
            titleText.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleText.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (boldText){
            titleText.getPaint().setFakeBoldText(false);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        titleText.setTextColor(color);
        // Scale falls linearly from 1 to minScale as leavePercent goes from 0 to 1. With minScale
        // 0.8 and leavePercent 0.5 it is 0.9.
        setScaleX((minScale - 1f) * leavePercent + 1);
        setScaleY((minScale - 1f) * leavePercent + 1);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        titleText.setTextColor(color);
        // Mirror of onLeave: the scale rises from minScale to 1, so enterPercent 0.5 with minScale
        // 0.8 also gives 0.9.
        setScaleX(minScale + (1 - minScale) * enterPercent);
        setScaleY(minScale + (1 - minScale) * enterPercent);
    }

    public void setManScale(float minScale) {
        this.minScale = minScale;
    }

    public TextView getTextView() {
        return titleText;
    }

    public ImageView getImageView() {
        return titleImage;
    }

    @Override
    public int getContentLeft() {
        // Centres the measured text width inside titleText, then moves to parent coordinates by
        // adding this view's left and titleText's left. For example, getLeft 100, titleText left
        // 20, width 80 and text width 60 give 100+20+40-30 = 130, and getContentRight gives 190.
        Rect bound = new Rect();
        titleText.getPaint().getTextBounds(titleText.getText().toString(), 0, titleText.getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + titleText.getLeft() + titleText.getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        // The height spans the font metrics from top to bottom and is centred on this view's own
        // height. Unlike getContentLeft, no getTop offset is added.
        Paint.FontMetrics metrics = titleText.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        titleText.getPaint().getTextBounds(titleText.getText().toString(), 0, titleText.getText().length(), bound);
        int contentWidth = bound.width();
        return getLeft() + titleText.getLeft() + titleText.getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = titleText.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedDrawable(Drawable selectedDrawable) {
        this.selectedDrawable = selectedDrawable;
    }
}
