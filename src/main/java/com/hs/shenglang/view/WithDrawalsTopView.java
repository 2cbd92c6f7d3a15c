/*
 * Draws a filled header shape: a rectangle ending distance pixels above the bottom, closed by a
 * quadratic Bézier curve that sags toward the bottom edge at mid-width. The points are recomputed
 * from the current size on each draw, while the Paint is cached and rebuilt only after setColor
 * changes the color.
 */
package com.hs.shenglang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;

public class WithDrawalsTopView extends View {
    private int color=Color.WHITE;
    private Paint mPaint;
    /**
     * Curve depth in pixels from dimension y60; the rectangle stops this far above the bottom.
     */
    private int distance;
    private Point mStartPoint;
    private Point mControlPoint;
    private Point mEndPoint;
    private Path mBezierPath;

    public WithDrawalsTopView(Context context) {
        this(context,null);
    }


    public WithDrawalsTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WithDrawalsTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        distance=getResources().getDimensionPixelOffset(R.dimen.y60);
        color =Color.parseColor("#FFDC67");

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(mPaint==null){
            mPaint=new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setDither(true);
            mPaint.setColor(this.color);
            mPaint.setStyle(Paint.Style.FILL);
        }
        if(mBezierPath==null) mBezierPath=new Path();

        if(mStartPoint==null) {
            mStartPoint = new Point();
        }
        // E.g. a 1080x300 view with distance 60 gives start (0,240), control (540,300) and end
        // (1080,240).
        mStartPoint.set(0,getHeight()-distance);//贝塞尔曲线的起点

        if(mControlPoint==null) {
            mControlPoint = new Point();
        }
        mControlPoint.set(getWidth() / 2, getHeight());//贝塞尔曲线的控制点

        if(mEndPoint==null) {
            mEndPoint = new Point();
        }
        mEndPoint.set(getWidth(),getHeight()-distance);//贝塞尔曲线的终点

//画矩形
        canvas.drawRect(0,0,getWidth(),getHeight()-distance,mPaint);
//画贝塞尔曲线
        mBezierPath.reset();
        mBezierPath.moveTo(mStartPoint.x,mStartPoint.y);
        // A quadratic curve reaches only halfway toward its control point, so with those numbers
        // its lowest point is y 270, not 300; FILL closes the path along the straight line y 240.
        mBezierPath.quadTo(mControlPoint.x,mControlPoint.y,mEndPoint.x,mEndPoint.y);
        canvas.drawPath(mBezierPath,mPaint);
    }

    public void setColor(int color){
        if(this.color!=color) {
            this.color=color;
            // Clearing mPaint makes the next onDraw rebuild it with the new color.
            mPaint=null;
            invalidate();
        }

    }
}
