/*
 * Custom view that paints one of five shapes from XML attributes: a rectangle with optional
 * rounded corners, an oval, a horizontal line, or a rectangle rounded only at the top or only at
 * the bottom. The constructor reads the attributes into paints and fields. onSizeChanged derives
 * the drawing bounds, the corner path and the gradient from the new size, and onDraw paints with
 * those results. The fill paint exists only for the fill-and-stroke style and is drawn before the
 * stroke, so the outline lies on top.
 */
package com.shopping.shenzhen.view;

import android.content.Context;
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
import android.view.View;

import androidx.annotation.Nullable;

import com.shopping.shenzhen.R;

public class ShapeView extends View {

    private enum Shape {
        Round,
        Circle,
        Line,
        TopRound,
        BotRound
    }

    /**
     * Indexed by the svShape attribute, so the enum order here is the attribute's value mapping.
     */
    private static final Shape[] shapes = new Shape[]{
            Shape.Round,
            Shape.Circle,
            Shape.Line,
            Shape.TopRound,
            Shape.BotRound
    };

    private Shape shape;
    private Paint fillPaint;
    private Paint strokePaint =new Paint();
    private Paint currentPaint;
    private int solidColor;
    private int fillColor;
    private float strokeWidth;
    private float cornerRadius;
    private RectF bounds =new RectF();
    private int[] gradientColors;
    private int gradientDirection;
    Path roundPath =new Path();

    public ShapeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        cornerRadius = ta.getDimension(R.styleable.ShapeView_svRadius, 0f);
        solidColor = ta.getColor(R.styleable.ShapeView_svForeColor, Color.WHITE);
        fillColor = ta.getColor(R.styleable.ShapeView_svSolidColor, Color.WHITE);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeView_svStrokeWidth, 3);
        strokePaint.setColor(solidColor);
        gradientDirection = ta.getInt(R.styleable.ShapeView_svAxis, 0);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        int style= ta.getInt(R.styleable.ShapeView_svDrawStyle,0);
        // svDrawStyle values map by position: 0 is stroke, 1 is fill, and 2 is fill and stroke.
        final Paint.Style[] styles =new Paint.Style[] {
                Paint.Style.STROKE,
                Paint.Style.FILL,
                Paint.Style.FILL_AND_STROKE,
        };
        // Fill-and-stroke is split into two paints, so the fill can use svSolidColor while the
        // outline keeps svForeColor and its own width.
        if(styles[style]==Paint.Style.FILL_AND_STROKE){
            strokePaint.setStyle(Paint.Style.STROKE);
            fillPaint =new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(fillColor);
        }else{
            strokePaint.setStyle(styles[style]);
        }

        int shapeId = ta.getInt(R.styleable.ShapeView_svShape, 0);
        shape = shapes[shapeId];

        // svGradient is a comma-separated list of colour strings. A single colour sets no
        // gradient, and if any entry fails to parse, the whole gradient is dropped.
        String colors = ta.getString(R.styleable.ShapeView_svGradient);
        if (!TextUtils.isEmpty(colors)) {
            String[] gc = colors.split(",");
            if (gc.length > 1) {
                gradientColors = new int[gc.length];
                try {
                    for (int i = 0; i < gc.length; i++) {
                        gradientColors[i] = Color.parseColor(gc[i]);
                    }
                } catch (Exception e) {
                    gradientColors =null;
                    e.printStackTrace();
                }
            }
        }

        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (bounds == null) {
            bounds = new RectF();
        }
        float strokeOffset = strokeWidth / 2;
        // Strokes are centred on the path, so stroked shapes are inset by half the stroke width to
        // keep the outline inside the view; a width of 4 insets each edge by 2.
        if(strokePaint.getStyle() == Paint.Style.FILL) {
            bounds.set(0, 0, w, h);
        }else{
            bounds.set(strokeOffset, strokeOffset, w - strokeOffset, h - strokeOffset);
        }
        if (roundPath != null) {
            roundPath.reset();
            if (shape == Shape.TopRound) {
                // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so the first four values round only the top corners.
                roundPath.addRoundRect(bounds, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CCW);
            } else if (shape == Shape.BotRound) {
                roundPath.addRoundRect(bounds, new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CCW);
            }

        }

        // The gradient spans the bounds, so it is rebuilt here whenever the size changes.
        if (gradientColors != null) {
            applyGradient();
        }
    }

    /**
     * @return true if the gradient is horizontal, false otherwise.
     */
    public boolean isHorizontal() {
        return gradientDirection == 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (shape == null) {
            return;
        }
        for(int i=0;i<2;i++) {
            currentPaint = (i == 0) ? fillPaint : strokePaint;
            if (currentPaint == null) {
                continue;
            }
            switch (shape) {
                case Round:
                    if (0 == cornerRadius) {
                        canvas.drawRect(bounds, currentPaint);
                    } else {
                        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, currentPaint);
                    }
                    break;
                case Circle:
                    canvas.drawOval(bounds, currentPaint);
                    break;
                case Line:
                    // Draws across from x = 0 to the right edge of the bounds at their vertical
                    // centre; the line's thickness comes from the stroke width.
                    canvas.drawLine(0, bounds.centerY(), bounds.right, bounds.centerY(), currentPaint);
                    break;
                case BotRound:
                case TopRound:
                    canvas.drawPath(roundPath, currentPaint);
                    break;
            }
        }

    }

    private void applyGradient() {
        // Colour stops are evenly spaced: three colours give positions 0, 0.5 and 1.
        float[] position = new float[gradientColors.length];
        float denom = position.length-1;
        for (int i = 0; i < position.length; i++) {
            position[i] = i/ denom;
        }

        // svAxis 0 runs the gradient left to right across the vertical centre. Any other value
        // runs it top to bottom across the horizontal centre.
        boolean horizontal = isHorizontal();

        float startPointX = horizontal ? bounds.left : bounds.centerX();
        float startPointY = horizontal ? bounds.centerY() : bounds.top;
        float endPointX = horizontal ? bounds.right : bounds.centerX();
        float endPointY = horizontal ? bounds.centerY() : bounds.bottom;
        LinearGradient linearGradient = new LinearGradient(startPointX, startPointY,
                endPointX, endPointY, gradientColors, position, Shader.TileMode.CLAMP);
        // Only the stroke paint takes the shader, so in fill-and-stroke style the fill stays a
        // solid colour.
        strokePaint.setShader(linearGradient);
    }
}
