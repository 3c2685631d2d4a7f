/*
 * Builds one styled text from a list of pieces. addPiece only queues a piece, and nothing changes
 * on screen until display joins the queued texts in a SpannableStringBuilder. During that join,
 * each piece with a non-zero color gets its own foreground span. reset empties both the queue and
 * the shown text, so a refresh is reset, then several addPiece calls, then display.
 */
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
 * reset() clears, addPiece(piece) adds, display() shows the pieces in order.
 * A piece is built with new BabushkaText.Piece.Builder(text).textColor(color).build().
 */
public class BabushkaText extends AppCompatTextView {
    /**
     * The list is kept across display calls. Calling display twice without reset shows the same
     * pieces again, and pieces added after display appear only on the next display.
     */
    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 添加一段
     */
    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /**
     * 显示已添加的各段
     */
    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // start is recorded before appending, so the span covers exactly this piece's
            // characters.
            int start = builder.length();
            builder.append(piece.text);
            // A color of 0 is treated as no color. The span is skipped and the view's own text
            // color applies.
            if (piece.textColor != 0) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto the text appended next to
                // it.
                builder.setSpan(new ForegroundColorSpan(piece.textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * 清空各段
     */
    public void reset() {
        pieces.clear();
        setText(null);
    }

    /**
     * 一段文字；0 表示沿用控件的文字颜色
     */
    public static class Piece {
        private final String text;
        private final int textColor;

        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
        }

        /**
         * The color defaults to 0, which means the view's own color.
         */
        public static class Builder {
            private final String text;
            private int textColor;

            public Builder(String text) {
                this.text = text;
            }

            /**
             * 文字颜色
             */
            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
