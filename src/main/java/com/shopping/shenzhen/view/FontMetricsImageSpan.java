/*
 * Image span that centres its drawable on the middle of the text's ascent-to-descent band rather
 * than on the line box.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class FontMetricsImageSpan extends ImageSpan {
    public FontMetricsImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    public FontMetricsImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public FontMetricsImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of the ascent and descent lines around baseline y, less half the
        // drawable height read from bounds.bottom. With y = 100, ascent -40, descent 10 and height
        // 20, this gives (110 + 60) / 2 - 10 = 75.
        int baseline=(fm.descent+y + y + fm.ascent) / 2-b.getBounds().bottom / 2;
        canvas.save();

        canvas.translate(x, baseline);
        b.draw(canvas);
        canvas.restore();
    }
}
