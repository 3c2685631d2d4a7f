/*
 * Shows one share or follow notice as a floating bubble that fades in from mid-screen, drifts to
 * rest, then slides off to the left. setDataAndPlay builds the text with a leading icon span,
 * tints the bubble background and starts a chain of three animators, each started from the
 * previous one's end listener. The showing flag turns true when the first animation starts and
 * false when the last one ends, and at that point a LiveDanmuDismiss event is posted on the
 * default EventBus for its subscribers.
 */
package com.shopping.shenzhen.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.chat.CustomMessage;

import de.greenrobot.event.EventBus;

public class LiveDanmuLayout extends FrameLayout {

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.space)
    View space;

    /**
     * True from the start of the entrance animation until the slide-out ends or reset is called;
     * hide does not clear it.
     */
    private boolean showing = false;

    /**
     * Resting x offset in pixels (dimension s25) where the entrance ends and the slow drift
     * begins.
     */
    private float margin;

    public boolean isShowing() {
        return showing;
    }

    public LiveDanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        margin = App.mContext.getResources().getDimension(R.dimen.s25);
        inflateLayout(false);
    }

    public LiveDanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        margin = App.mContext.getResources().getDimension(R.dimen.s25);
        inflateLayout(false);
    }

    /**
     * Inflates the portrait or landscape layout into this view and rebinds tvMsg and space to the
     * new children. Only the landscape path removes existing children first, so the portrait path
     * is meant for an empty view, as in the constructors. The view ends hidden either way.
     */
    public void inflateLayout(boolean isLandscape) {
        if (isLandscape) {
            removeAllViews();
        }
        ButterKnife.bind(this, LayoutInflater.from(getContext())
                .inflate(isLandscape ? R.layout.live_danmu_land : R.layout.live_danmu, this));
        hide();
    }

    private void hide() {
        setVisibility(INVISIBLE);
    }

    private void show() {
        showing = true;
        setVisibility(VISIBLE);
    }

    public void setDataAndPlay(CustomMessage msg) {
        String content = "";
        int drawable = R.drawable.m_zhibo_fenxiang_icon;

        // Defaults for a type other than share or follow: the share icon and a translucent black
        // background (ARGB with alpha 0x33).
        int color = 0x33000000;
        if(TextUtils.equals(msg.type, "share")){
            content = "  " + App.mContext.getString(R.string.my_live_share, msg.nick);
            color = 0xb3e47cd7;
        }else if (TextUtils.equals(msg.type, "follow")){
            drawable = R.drawable.m_zhibo_guanzhu_icon;
            content = "  " + App.mContext.getString(R.string.my_live_follow, msg.nick);
            color = 0xb3d47a71;
        }
        SpannableString spannableString = new SpannableString(content);
        FontMetricsImageSpan span = new FontMetricsImageSpan(getContext(), drawable);
        // The span covers characters 0 and 1, the two spaces prefixed to the message, so the icon
        // is drawn in their place before the nickname text.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);
        int lineCount = tvMsg.getLineCount();
        // Chooses the single-line or multi-line bubble shape from the line count.
        tvMsg.setBackgroundResource(lineCount <= 1 ? R.drawable.live_chat_msg_1 : R.drawable.live_chat_msg_2);
        // Both bubble drawables must be shape drawables for this cast; the tint colour is applied
        // to whichever shape was chosen.
        final GradientDrawable drawable1 = (GradientDrawable) tvMsg.getBackground();
        drawable1.setColor(color);
        playEnterAnimation();
    }

    /**
     * First stage, 500 ms: alpha 0 to 1 while translationX goes from half the screen width to
     * margin. show runs on start so the view is visible during the fade, and the end listener
     * starts the drift.
     */
    private void playEnterAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0F, 1F);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(this, "translationX", App.screen_width * 0.5F, margin);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                show();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playSlideInAnimation();
            }
        });
        animatorSet.setDuration(500L);
        animatorSet.playTogether(animator, animator1);
        animatorSet.start();
    }

    /**
     * Second stage: a 1500 ms linear drift from margin back to 0, followed by the slide-out.
     */
    private void playSlideInAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", margin, 0);
        animator.setDuration(1500L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playSlideOutAnimation();
            }
        });
        animator.start();
    }

    private void playSlideOutAnimation() {
        // Last stage, 700 ms: translationX runs from getX() to minus the view width, so the bubble
        // ends fully past its own left edge. getX() is the layout left plus translationX, which is
        // 0 after the drift.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getX(), -getWidth());
        animator.setDuration(700L);
        animator.setInterpolator(new androidx.interpolator.view.animation.FastOutLinearInInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The flag is cleared before the event is posted, so a subscriber that checks
                // isShowing sees the view as free.
                showing = false;
                EventTypes.LiveDanmuDismiss dismiss = new EventTypes.LiveDanmuDismiss();
                EventBus.getDefault().post(dismiss);
            }
        });
        animator.start();
    }

    /**
     * Clears the flag only; animators that are already running go on and still post the dismiss
     * event.
     */
    public void reset(){
        showing = false;
    }
}
