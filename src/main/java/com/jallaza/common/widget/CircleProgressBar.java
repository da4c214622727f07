/*
 * Draws a circular progress indicator: a stroked outer ring and a filled pie slice that grows
 * clockwise from the top in proportion to progress over max. Colours, border width, progress and
 * max come from XML attributes or from defaults in initAttrs. onSizeChanged derives the radius and
 * pie bounds that onDraw uses. setProgress and setMax clamp negatives to zero and request a
 * redraw, and every draw reports the clamped progress to the registered listeners.
 */
package com.jallaza.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jallaza.common.R;

import java.util.ArrayList;

public class CircleProgressBar extends View{
    public int outerCircleColor;
    public int pieColor;

    // 默认颜色值
    public final int defaultOuterColor = Color.parseColor("#FFFFFF");
    public final int defaultPieColor = Color.parseColor("#FFFFFF");

    /**
     * Static, so each instance's initAttrs overwrites it with 1 dp for the current display, and
     * the value is shared by all bars.
     */
    public static int defaultBorderWidth = 3;
    public float borderWidth;
    public Paint outerPaint;
    public Paint piePaint;

    public int progress;
    public int max;
    /**
     * Stays null until the first listener is added, and onDraw checks for that.
     */
    public ArrayList<ProgressListener> progressListeners;
    public int width, height;
    public int paddingTop, paddingBottom, paddingLeft, paddingRight;
    public RectF bounds;
    public float radius;

    public CircleProgressBar(Context context) {
        super(context);
        initAttrs(null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public interface ProgressListener{
        public void onProgressUpdate(int current);
    }

    public final void initAttrs(AttributeSet attrs){
        // Must run before the attributes are read below so that the 1 dp value is the fallback
        // border width.
        defaultBorderWidth = dpToPx(getContext(), 1f);
        if (attrs != null) {
           // typedarray是资源数组的意思，就是将我们的自定义属性资源进行赋值
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
            progress = typedArray.getInt(R.styleable.CircleProgressBar_progress, 0);
            max = typedArray.getInt(R.styleable.CircleProgressBar_max, 100);
            outerCircleColor = typedArray.getColor(R.styleable.CircleProgressBar_outer_circle_color, defaultOuterColor);

            // When the parsed colour equals the default, the attribute is read again as a colour
            // resource id, with the system white as fallback.
            if (outerCircleColor != defaultOuterColor) {
                outerCircleColor = outerCircleColor;
            } else {
                int cId = typedArray.getResourceId(R.styleable.CircleProgressBar_outer_circle_color, android.R.color.white);
                outerCircleColor = getContext().getResources().getColor(cId);
            }

            pieColor = typedArray.getColor(R.styleable.CircleProgressBar_pie_color, defaultPieColor);
            if (pieColor != defaultPieColor) {
                pieColor = pieColor;
            } else {
                int cId = typedArray.getResourceId(R.styleable.CircleProgressBar_pie_color, android.R.color.white);
                pieColor = getContext().getResources().getColor(cId);
            }

            borderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_outer_circle_border_width, defaultBorderWidth);
            // The TypedArray goes back to the pool and must not be read after this.
            typedArray.recycle();
        } else {
            progress = 0;
            max = 100;
            outerCircleColor = defaultOuterColor;
            pieColor = defaultPieColor;
            borderWidth = defaultBorderWidth;
        }
        //分别设置外圈和饼图的画笔参数
        outerPaint = new Paint();
        outerPaint.setColor(outerCircleColor);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(borderWidth);
        outerPaint.setAntiAlias(true);

        piePaint = new Paint();
        piePaint.setColor(pieColor);
        piePaint.setStyle(Paint.Style.FILL);
        piePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is clamped into 0..max before drawing, so a progress of 150 with max 100 draws
        // a full pie.
        int theProgress = getProgress() < 0 ? 0 : getProgress();
        theProgress = theProgress > getMax() ? getMax() : theProgress;
        float percentage = theProgress;

        // draw outer circle
        canvas.drawCircle(width / 2, height / 2, radius, outerPaint);
        // pie
        canvas.save();
        // The pie is shrunk to 90% around the centre so it sits inside the outer ring's stroke.
        canvas.scale(0.9f, 0.9f, width / 2, height / 2);

        //根据当前进度 计算扫描角度
        float sweepAngle = percentage * 1f / getMax() * 360;
        canvas.drawArc(bounds, -90, sweepAngle, true, piePaint);
        canvas.restore();

        // 未添加监听时列表为空
        if (progressListeners != null) {
            for (ProgressListener listener : progressListeners) {
                listener.onProgressUpdate(theProgress);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // if not square
        if (widthSpecSize != heightSpecSize) {
            // A non-square spec is reduced to its smaller side in both directions.
            widthSpecSize = heightSpecSize = Math.min(widthSpecSize, heightSpecSize);
        }
        // The wrap-content fallback is 55 dp. At density 2.0 that is 55 × 2 + 0.5 = 110.5,
        // truncated to 110 pixels.
        int width  = dpToPx(getContext(), 55f);
        int height = dpToPx(getContext(), 55f);
        // An exact size in either direction wins, and both sides take the squared spec size. If
        // neither mode is EXACTLY or AT_MOST, the size set by the superclass call stays.
        if (widthSpecMode == MeasureSpec.EXACTLY || heightSpecMode == MeasureSpec.EXACTLY) {
            //精确尺寸时宽高都取测量值
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        } else if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, height);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(width, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, height);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //针对不同的尺寸，做适配
        this.width = w;
        this.height = h;
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        //计算半径和绘制区域
        int min = Math.min(width, height);
        // The radius is 98% of half the smaller side minus horizontal padding. A 110 px square
        // with no padding gives 0.98 × 55 = 53.9.
        radius = (float) (0.98 * ((min - paddingLeft - paddingRight) / 2f));
        bounds = new RectF(paddingLeft, paddingTop, width - paddingRight ,height - paddingBottom);
    }

    /**
     * postInvalidate lets these setters be called from any thread, and the redraw then runs on the
     * UI thread.
     */
    public synchronized void setMax(int max) {
        this.max = max < 0 ? 0 : max;
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress < 0 ? 0 : progress;
        //触发UI线程 刷新 执行 onDraw
        postInvalidate();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Listeners are kept in the order they are added and duplicates are not filtered, so adding
     * one twice calls it twice per draw.
     */
    public void addOnProgressUpdateListener(ProgressListener l) {
        if (progressListeners == null) progressListeners = new ArrayList<>();
        progressListeners.add(l);
    }
}
