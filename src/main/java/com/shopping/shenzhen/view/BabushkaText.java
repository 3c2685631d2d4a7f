package com.shopping.shenzhen.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView built from pieces, each with its own text color. Usage:
 * b() clears, a(piece) adds, a() shows the pieces in order.
 * A piece is built with new BabushkaText.a.a_2(text).a(color).a().
 */
public class BabushkaText extends AppCompatTextView {
    private final List<a> pieces = new ArrayList<>();

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加一段
     */
    public void a(a piece) {
        pieces.add(piece);
    }

    /**
     * 显示已添加的各段
     */
    public void a() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (a piece : pieces) {
            int start = builder.length();
            builder.append(piece.text);
            if (piece.textColor != 0) {
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * 清空各段
     */
    public void b() {
        pieces.clear();
        setText(null);
    }

    /**
     * 一段文字；0 表示沿用控件的文字颜色
     */
    public static class a {
        private final String text;
        private final int textColor;

        private a(a_2 builder) {
            text = builder.text;
            textColor = builder.textColor;
        }

        public static class a_2 {
            private final String text;
            private int textColor;

            public a_2(String text) {
                this.text = text;
            }

            /**
             * 文字颜色
             */
            public a_2 a(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public a a() {
                return new a(this);
            }
        }
    }
}
