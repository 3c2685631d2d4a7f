/*
 * Draws a configurable shape behind a text view's text: a rectangle or rounded rectangle, an oval,
 * a horizontal line, or a rectangle with only the top or only the bottom corners rounded. The
 * constructor reads the radius, colors, stroke width, draw mode, shape and an optional gradient
 * from XML. onSizeChanged computes the bounds, the corner path and the gradient. onDraw paints the
 * fill paint, then the stroke paint, then the text. State changes recolor the paints from their
 * color state lists.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.shopping.shenzhen.R;

public class ShapeText extends AppCompatTextView {
    private Paint strokePaint = new Paint();
    /**
     * Created only in fill-and-stroke mode; when it is null, onDraw skips the fill pass.
     */
    private Paint fillPaint;

    private float strokeWidth;
    private float cornerRadius;
    private RectF bounds = new RectF();
    Path path = new Path();
    private ColorStateList strokeColors;
    private ColorStateList fillColors;

    private int[] gradientColors;
    private Paint currentPaint;
    private Shape shape;

    private enum Shape {
        Round, Circle, Line, TopRound, BotRound
    }

    /**
     * XML shape values index this array in order, so 0 is Round and 4 is BotRound.
     */
    private static final Shape[] shapes = {
            Shape.Round, Shape.Circle, Shape.Line, Shape.TopRound, Shape.BotRound
    };

    public ShapeText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);

    }

    public ShapeText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeText);

        cornerRadius = array.getDimension(R.styleable.ShapeText_stRadius, 0);
        strokeColors = array.getColorStateList(R.styleable.ShapeText_stForeColor);
        fillColors = array.getColorStateList(R.styleable.ShapeText_stSolidColor);
        // The stroke width defaults to the s0_5 dimension when the attribute is absent.
        strokeWidth = array.getDimensionPixelSize(R.styleable.ShapeText_stStrokeWidth, getResources().getDimensionPixelSize(R.dimen.s0_5));
        if (strokeColors == null) {
            strokeColors = ColorStateList.valueOf(Color.BLACK);
        }
        if (fillColors == null) {
            fillColors = ColorStateList.valueOf(Color.BLACK);
        }


        strokePaint.setColor(strokeColors.getDefaultColor());
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);

        int mode = array.getInt(R.styleable.ShapeText_stDrawMode, 0);
        // The draw mode is an index: 0 strokes, 1 fills with strokePaint itself, and 2 uses a
        // separate fill paint under the stroke.
        Paint.Style[] styles = {Paint.Style.STROKE, Paint.Style.FILL, Paint.Style.FILL_AND_STROKE};
        if (styles[mode] == Paint.Style.FILL_AND_STROKE) {
            strokePaint.setStyle(Paint.Style.STROKE);
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(fillColors.getDefaultColor());
        } else {
            strokePaint.setStyle(styles[mode]);
        }
        int shape = array.getInt(R.styleable.ShapeText_stShape, 0);
        this.shape = shapes[shape];

        // comma-separated gradient colors
        String arrayResourceName = array.getString(R.styleable.ShapeText_stGradient);
        if (!TextUtils.isEmpty(arrayResourceName)) {
            // Each part goes through Color.parseColor, for example "#FF0000,#0000FF". One bad
            // entry drops the whole gradient, and a single color is ignored.
            String[] colors = arrayResourceName.split(",");
            if (colors.length > 1) {
                gradientColors = new int[colors.length];
                try {
                    for (int i = 0; i < colors.length; i++) {
                        gradientColors[i] = Color.parseColor(colors[i]);
                    }
                } catch (Exception e) {
                    gradientColors = null;
                    e.printStackTrace();
                }
            }

        }
        array.recycle();
        setIncludeFontPadding(false);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean state = false;
        int[] drawableState = getDrawableState();
        // Only stateful lists are applied, so a plain color set with setColor is not overwritten
        // here.
        if (strokeColors.isStateful()) {
            int stroke = strokeColors.getColorForState(drawableState, 0);
            strokePaint.setColor(stroke);
            state = true;
        }
        if (fillColors.isStateful() && fillPaint != null) {
            int fill = fillColors.getColorForState(drawableState, 0);
            fillPaint.setColor(fill);
            state = true;
        }

        if (state) {
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bounds == null) {
            bounds = new RectF();
        }
        float v = strokeWidth / 2;
        // Pure fill uses the full view. Otherwise the rect is inset by half the stroke width, so
        // the stroke stays inside the view.
        if (strokePaint.getStyle() == Paint.Style.FILL) {
            bounds.set(0, 0, w, h);
        } else {
            bounds.set(v, v, w - v, h - v);
        }

        if (path != null) {
            path.reset();
            if (shape == Shape.TopRound) {
                // Radii come in x,y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. The path is built only for the two partly rounded shapes.
                this.path.addRoundRect(this.bounds, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CCW);
            } else if (shape == Shape.BotRound) {
                this.path.addRoundRect(this.bounds, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CCW);
            }
        }
        if (gradientColors != null) {
            float[] pos = new float[gradientColors.length];
            // There are always at least two colors here, so the divisor is at least 1. Three
            // colors give positions 0, 0.5 and 1.
            final float v1 = pos.length - 1;
            for (int i = 0; i < pos.length; i++) {
                pos[i] = i / v1;
            }
            Shader gradient = new LinearGradient(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(),
                    gradientColors, pos, Shader.TileMode.CLAMP);
            // The horizontal gradient goes only on the stroke paint, which draws it even in pure
            // fill mode.
            strokePaint.setShader(gradient);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape != null) {
            for (int i = 0; i < 2; i++) {
                // Pass 0 fills and pass 1 strokes, so the outline is drawn on top of the fill.
                currentPaint = i == 0 ? fillPaint : strokePaint;
                if (currentPaint == null) {
                    continue;
                }
                switch (shape) {
                    case Round:
                        if (cornerRadius == 0) {
                            canvas.drawRect(bounds, currentPaint);
                        } else {
                            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, currentPaint);
                        }
                        break;
                    case Circle:
                        canvas.drawOval(bounds, currentPaint);
                        break;
                    case Line:
                        // The line runs from x 0 to the right bound at the vertical center.
                        canvas.drawLine(0, bounds.centerY(), bounds.right, bounds.centerY(), currentPaint);
                        break;
                    case TopRound:
                    case BotRound:
                        canvas.drawPath(this.path, currentPaint);
                        break;
                }
            }
        }
        // The text is drawn last, above the shape.
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        // Changes only the stroke paint's color.
        strokePaint.setColor(color);
        invalidate();
    }
}
