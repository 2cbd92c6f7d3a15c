/*
 * RadioButton that draws, at the right edge of its top compound drawable, either a plain red dot
 * or a red pill holding white tip text. Two flags choose the mode. Each public setter leaves at
 * most one of them true and calls postInvalidate, and onDraw reads the flags to paint the badge
 * after the normal button drawing. Nothing extra is drawn when the button has no top drawable.
 */
package com.hs.shenglang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.hs.shenglang.R;

public class RedPointRadioButton extends BaseRadioButton {

    /**
     * Red fill paint used for the dot and for the pill's rectangle and end circles.
     */
    private Paint mPaint;
    /**
     * White text paint, created on the first draw in tip mode.
     */
    private Paint mNumPaint;
    /**
     * Dot radius: half of the x29 dimension in pixels.
     */
    private int mRadius = getResources().getDimensionPixelOffset(R.dimen.x29) / 2;
    private boolean isNeedRedPoint = false;
    private boolean isNeedTipText = false;
    /**
     * Text shown in tip mode; read only while isNeedTipText is true.
     */
    private String mTip;

    public RedPointRadioButton(Context context) {
        super(context);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#F45C52"));
    }

    public RedPointRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#F45C52"));
    }

    public RedPointRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#F45C52"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable[] drawables = getCompoundDrawables();
        // Index 1 of getCompoundDrawables is the top drawable; every badge position is computed
        // from its bounds.
        if (drawables[1] != null) {
            if (isNeedRedPoint) {
                // X of the drawable's right edge when the drawable is centred in the padded width;
                // e.g. width 200, no padding and a drawable 60 wide give (200 − 60) / 2 + 60 =
                // 130.
                int startX = (getWidth() + getPaddingLeft() - getPaddingRight() - drawables[1].getBounds().width()) / 2 + drawables[1].getBounds().width();
                int startY = drawables[1].getBounds().top + getPaddingTop() / 2;
                // The mRadius terms cancel, so the dot is centred on that right edge, one radius
                // below startY.
                canvas.drawCircle(startX - mRadius + mRadius, startY + mRadius, mRadius, mPaint);
            } else if (isNeedTipText) {
                if (mNumPaint == null) {
                    mNumPaint = new Paint();
                    mNumPaint.setAntiAlias(true);
                    mNumPaint.setDither(true);
                    mNumPaint.setStyle(Paint.Style.FILL);
                    mNumPaint.setColor(Color.parseColor("#ffffff"));
                    mNumPaint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.ts29));
                }
                Rect result = new Rect();
                // The text bounds give the pill's width between its two end circles.
                mNumPaint.getTextBounds(mTip, 0, mTip.length(), result);
                Paint.FontMetricsInt fontMetrics = mNumPaint.getFontMetricsInt();
                // The rectangle spans from baseline minus ascent to baseline plus descent (the
                // bottom expression reduces to y3 + |top| + |descent|), and horizontally from the
                // drawable's right edge across the text width.
                canvas.drawRect((getWidth() + getPaddingLeft() - getPaddingRight() - drawables[1].getBounds().width()) / 2 + drawables[1].getBounds().width()
                        , getResources().getDimensionPixelOffset(R.dimen.y3) + Math.abs(fontMetrics.top) - Math.abs(fontMetrics.ascent)
                        , (getPaddingLeft() - getPaddingRight()) / 2 + (getWidth() - drawables[1].getBounds().width()) / 2 + drawables[1].getBounds().width() + result.width()
                        , getResources().getDimensionPixelOffset(R.dimen.y3) + Math.abs(fontMetrics.top) + Math.abs(fontMetrics.bottom) - (Math.abs(fontMetrics.bottom) - Math.abs(fontMetrics.descent)), mPaint);
                // Circles of radius (ascent + descent) / 2, centred at the rectangle's vertical
                // middle, round off its left and right ends.
                canvas.drawCircle((getWidth() + getPaddingLeft() - getPaddingRight() - drawables[1].getBounds().width()) / 2 + drawables[1].getBounds().width()
                        , getResources().getDimensionPixelOffset(R.dimen.y3) + Math.abs(fontMetrics.top) - Math.abs(fontMetrics.ascent)
                                + (Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent)) / 2
                        , (Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent)) / 2, mPaint);
                canvas.drawCircle((getWidth() + getPaddingLeft() - getPaddingRight() - drawables[1].getBounds().width()) / 2 + drawables[1].getBounds().width() + result.width()
                        , getResources().getDimensionPixelOffset(R.dimen.y3) + Math.abs(fontMetrics.top) - Math.abs(fontMetrics.ascent)
                                + (Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent)) / 2
                        , (Math.abs(fontMetrics.ascent) + Math.abs(fontMetrics.descent)) / 2, mPaint);
                // The baseline sits |top| below the y3 offset, so the tallest glyphs start at y3.
                canvas.drawText(mTip, (getWidth() + getPaddingLeft() - getPaddingRight() - drawables[1].getBounds().width()) / 2 + drawables[1].getBounds().width()
                        , getResources().getDimensionPixelOffset(R.dimen.y3) + Math.abs(fontMetrics.top), mNumPaint);
            }
        }
    }

    /**
     * Setting the dot on or off also clears tip mode.
     */
    public void needRedPoint(boolean isNeedRedPoint) {
        this.isNeedRedPoint = isNeedRedPoint;
        isNeedTipText = false;
        postInvalidate();
    }

    /**
     * Counts above 99 show "99+"; zero or a negative count hides every badge, including a dot set
     * earlier, though mTip still becomes the count text.
     */
    public void setUnReadCount(int count) {
        if (count > 0) {
            isNeedTipText = true;
            isNeedRedPoint = false;
        } else {
            isNeedRedPoint = false;
            isNeedTipText = false;
        }
        mTip = getTipText(count);
        postInvalidate();
    }

    /**
     * An empty or null tip hides every badge; any other string, numeric or not, is drawn as given.
     */
    public void setTipText(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            isNeedTipText = true;
            isNeedRedPoint = false;
        } else {
            isNeedRedPoint = false;
            isNeedTipText = false;
        }
        mTip = tip;
        postInvalidate();
    }

    private String getTipText(int length) {
        return length > 99 ? "99+" : String.valueOf(length);
    }
}
