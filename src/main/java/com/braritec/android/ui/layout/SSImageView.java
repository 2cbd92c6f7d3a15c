package com.braritec.android.ui.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can clip its image to rounded corners and draw a border of the same shape.
 * <p>
 * setShowOval(true) turns the clipping on: with corner radii set by setCornerRadiiDP the image
 * gets those corners, without them it is clipped to an oval. The border (2dp) is drawn only while
 * its colour is not transparent.
 */
public class SSImageView extends AppCompatImageView {
    private boolean mShowOval;
    private float[] mRadii;
    private int mBorderColor = Color.TRANSPARENT;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public SSImageView(@NonNull Context context) {
        this(context, null);
    }

    public SSImageView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSImageView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setShowOval(boolean showOval) {
        mShowOval = showOval;
        invalidate();
    }

    /**
     * Corner radii in dp, clockwise from the top left.
     */
    public void setCornerRadiiDP(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float d = getResources().getDisplayMetrics().density;
        mRadii = new float[]{topLeft * d, topLeft * d, topRight * d, topRight * d,
                bottomRight * d, bottomRight * d, bottomLeft * d, bottomLeft * d};
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean border = Color.alpha(mBorderColor) != 0;
        if (!mShowOval && !border) {
            super.onDraw(canvas);
            return;
        }
        float inset = border ? mBorderPaint.getStrokeWidth() / 2 : 0;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPath.reset();
        if (mRadii != null) {
            mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        } else if (mShowOval) {
            mPath.addOval(mRect, Path.Direction.CW);
        } else {
            mPath.addRect(mRect, Path.Direction.CW);
        }
        if (mShowOval) {
            canvas.save();
            canvas.clipPath(mPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (border) {
            canvas.drawPath(mPath, mBorderPaint);
        }
    }
}
