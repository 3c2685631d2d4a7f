/*
 * Shows a price after a ¥ sign, with the sign and the decimal part drawn at 0.7 of the text size.
 * getPrice returns the raw argument, not the displayed fallback.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 价格：显示 "¥" 加金额，¥ 符号和小数部分比整数部分小一号，例如 "¥12.50"
 */
public class PriceView extends AppCompatTextView {
    private static final float SMALL = 0.7f;
    private String price;

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(String price) {
        this.price = price;
        // Null or empty input shows ¥0, while getPrice still returns what was passed.
        String value = TextUtils.isEmpty(price) ? "0" : price;
        SpannableString text = new SpannableString("¥" + value);
        text.setSpan(new RelativeSizeSpan(SMALL), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The search runs on the full text, so the index counts the ¥. For ¥12.50 the index is 3
        // and the span covers .50. dot can never be 0 because index 0 is the ¥, so the check only
        // skips prices with no dot.
        int dot = text.toString().indexOf('.');
        if (dot > 0) {
            text.setSpan(new RelativeSizeSpan(SMALL), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    /**
     * 最近一次 setPrice 传入的金额
     */
    public String getPrice() {
        return price;
    }
}
