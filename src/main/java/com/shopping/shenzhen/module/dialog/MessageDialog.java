/*
 * A configurable two-button message dialog. Callers create it with createDefault or newInstance,
 * chain setters that store text, colours, gravity and listeners in fields, then show it;
 * onViewCreated applies those fields to the inflated layout once. Every button tap goes to
 * onClick, which runs that side's listener and then either hands off to confirmListener or
 * dismisses. The setters only fill fields, so values set after the view is built are not applied,
 * and none of them are kept in the arguments.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.utils.APPUtils;

public class MessageDialog extends ExposedDialogFragment implements View.OnClickListener {

    private CharSequence titleText;
    private CharSequence leftLabel;
    private CharSequence rightLabel;
    /**
     * Starts empty. Unless a message is set, onViewCreated hides the content view and tightens the
     * spacing around the title.
     */
    private CharSequence messageText = "";
    /**
     * False by default, so a tap on bg_click does nothing unless this is turned on.
     */
    private boolean dismissOnBackgroundClick;
    private int rightTextColor;
    private int leftTextColor;
    private int messageGravity;
    /**
     * Applied after leftLabel/rightLabel and the built-in labels, so when these are non-empty they
     * win over both.
     */
    private CharSequence leftTextOverride;
    private CharSequence rightTextOverride;
    private boolean hideLeftButton;

    public MessageDialog setHideLeftButton(boolean hideLeftButton) {
        this.hideLeftButton = hideLeftButton;
        return this;
    }

    public static MessageDialog createDefault() {
        return newInstance(0);
    }

    /**
     * layoutId 0 selects dialog_msg. Any other layout must provide tv_content, tv_title, tv_left
     * and tv_right, plus space when no message is set and bg_click when background dismissal is
     * on, because onViewCreated uses them.
     */
    public static MessageDialog newInstance(int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt("layout", layoutId);
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CompatDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = getArguments().getInt("layout");
        if (layout == 0) {
            layout = R.layout.dialog_msg;
        }
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        Space space = view.findViewById(R.id.space);
        View bgClick = view.findViewById(R.id.bg_click);
        if (dismissOnBackgroundClick) {
            bgClick.setOnClickListener(v -> onBackgroundClicked(v));
        }
        if (!TextUtils.isEmpty(messageText)) {
            tvContent.setText(messageText);
            // Gravity 0 means unset and keeps the layout's own gravity.
            if (messageGravity != 0) {
                tvContent.setGravity(messageGravity);
            }
        } else {
            // With no message, the content view is hidden, the title's top margin becomes 26.5dp
            // and the space height becomes 27dp.
            tvContent.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
            params.topMargin = APPUtils.dp2px(getContext(), 26.5f);
            ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
            layoutParams.height = APPUtils.dp2px(getContext(), 27f);
        }
        if (TextUtils.isEmpty(titleText)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(titleText);
        }

        TextView tv_left = view.findViewById(R.id.tv_left);
        TextView tv_right = view.findViewById(R.id.tv_right);
        if (tv_left != null && hideLeftButton) {
            hideView(tv_left);
        }
        // Button text order of precedence: the setButtonTexts override (applied below), then
        // leftLabel/rightLabel, then the built-in label.
        tv_left.setText(TextUtils.isEmpty(leftLabel) ? "取消" : leftLabel);
        tv_right.setText(TextUtils.isEmpty(rightLabel) ? "确定" : rightLabel);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // Only non-zero values are applied. 0 keeps the layout's colour.
        if (leftTextColor != 0) {
            tv_left.setTextColor(leftTextColor);
        }
        if (rightTextColor != 0) {
            tv_right.setTextColor(rightTextColor);
        }
        if (!TextUtils.isEmpty(leftTextOverride)) {
            tv_left.setText(leftTextOverride);
        }
        if (!TextUtils.isEmpty(rightTextOverride)) {
            tv_right.setText(rightTextOverride);
        }
    }

    private void onBackgroundClicked(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * When set, it is called instead of the automatic dismiss, so the implementation decides
     * whether the dialog closes.
     */
    public interface ConfirmListener {
        void onLeftConfirm(MessageDialog dialog);

        void onRightConfirm(MessageDialog dialog);
    }

    public MessageDialog setTitle(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public MessageDialog setLeftLabel(CharSequence label) {
        leftLabel = label;
        return this;
    }

    public MessageDialog setRightLabel(CharSequence label) {
        rightLabel = label;
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.messageText = message;
        return this;
    }

    public MessageDialog setDismissOnBackgroundClick(boolean dismissOnBackgroundClick) {
        this.dismissOnBackgroundClick = dismissOnBackgroundClick;
        return this;
    }

    public MessageDialog setButtonColors(int leftTextColor, int rightTextColor) {
        this.rightTextColor = rightTextColor;
        this.leftTextColor = leftTextColor;
        return this;
    }

    private View.OnClickListener rightClickListener;

    public MessageDialog setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        return this;
    }

    private View.OnClickListener leftClickListener;

    public MessageDialog setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        return this;
    }

    public MessageDialog setButtonTexts(CharSequence leftText, CharSequence rightText) {
        leftTextOverride = leftText;
        rightTextOverride = rightText;
        return this;
    }

    public MessageDialog setMessageGravity(int gravity) {
        messageGravity = gravity;
        return this;
    }

    /**
     * Runs the side-specific listener first, then the confirm step. For confirmListener, any view
     * other than tv_left counts as the right side. Without a confirmListener every button tap
     * dismisses, so a click listener does not need to close the dialog itself. For example, the
     * left button runs leftClickListener and then closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                if (leftClickListener != null) {
                    leftClickListener.onClick(v);
                }
                break;
            case R.id.tv_right:
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                break;
        }
        if (confirmListener != null) {
            if (v.getId() == R.id.tv_left) {
                confirmListener.onLeftConfirm(this);
            } else {
                confirmListener.onRightConfirm(this);
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Checked in onClick; while it is non-null, button taps no longer dismiss the dialog.
     */
    private ConfirmListener confirmListener;

}
