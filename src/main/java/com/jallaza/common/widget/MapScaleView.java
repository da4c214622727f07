/*
 * Draws a map scale bar: a distance label centred above a stretched nine-patch bar. updateScale
 * reads the AMap's scale per pixel, picks a round distance, and derives the bar's pixel width. It
 * then requests layout and redraw, so onMeasure sizes the view from barWidth and the
 * label-plus-bar height, and onDraw paints into that space. Until updateScale runs, the defaults
 * from init (150 px, "10km") are shown.
 */
package com.jallaza.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.AMap;
import com.jallaza.common.R;

import app.util2.DensityUtils;

/**
 * 地图比例尺控件
 */
public class MapScaleView extends View {

    /**
     * Text drawn above the bar; always set together with barWidth so the label matches the bar
     * length.
     */
    public String label;

    /**
     * Bar length in pixels, used by both onMeasure and onDraw.
     */
    public int barWidth;

    public int barHeight;

    public int textSize;

    public int gap;

    public Paint paint;

    public Rect barBounds;

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        barWidth = 150;
        barHeight = DensityUtils.dpToPx(3.0F);
        label = "10km";
        textSize = DensityUtils.spToPx(11.0F);
        // The space between the text baseline and the bar equals the bar's thickness.
        gap = barHeight;

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        barBounds = new Rect();
    }

    /**
     * 更新比例尺
     */
    public void updateScale(AMap aMap) {
        if(aMap == null){
            return;
        }
        double scalePrePixel = aMap.getScalePerPixel();
        if (scalePrePixel <= 0) {
            return;
        }
        // Scaling by 100 lets the thresholds and numerators below be whole numbers; the factor
        // cancels in each width division.
        scalePrePixel *= 100;
        // Branches are tried in rising order, so the first bound at or above the value wins.
        // Example: a raw value of 0.3 becomes 30, lands in the 50 branch, and gives "50m" with
        // barWidth = 5000 / 30 = 166 px.
        if (scalePrePixel > 0 && scalePrePixel <= 14) {
            label = "10m";
            barWidth = (int) (1000 / scalePrePixel);
        } else if (scalePrePixel <= 25) {
            label = "25m";
            barWidth = (int) (2500 / scalePrePixel);
        } else if (scalePrePixel <= 50) {
            label = "50m";
            barWidth = (int) (5000 / scalePrePixel);
        } else if (scalePrePixel <= 100) {
            label = "100m";
            barWidth = (int) (10000 / scalePrePixel);
        } else if (scalePrePixel <= 200) {
            label = "200m";
            barWidth = (int) (20000 / scalePrePixel);
        } else if (scalePrePixel <= 500) {
            label = "500m";
            barWidth = (int) (50000 / scalePrePixel);
        } else if (scalePrePixel <= 1000) {
            label = "1km";
            barWidth = (int) (100000 / scalePrePixel);
        } else if (scalePrePixel <= 2000) {
            label = "2km";
            barWidth = (int) (200000 / scalePrePixel);
        } else if (scalePrePixel <= 5000) {
            label = "5km";
            barWidth = (int) (500000 / scalePrePixel);
        } else if (scalePrePixel <= 10000) {
            label = "10km";
            barWidth = (int) (1000000 / scalePrePixel);
        } else if (scalePrePixel <= 20000) {
            label = "20km";
            barWidth = (int) (2000000 / scalePrePixel);
        } else if (scalePrePixel <= 25000) {
            label = "25km";
            barWidth = (int) (2500000 / scalePrePixel);
        } else if (scalePrePixel <= 50000) {
            label = "50km";
            barWidth = (int) (5000000 / scalePrePixel);
        } else if (scalePrePixel <= 100000) {
            label = "100km";
            barWidth = (int) (10000000 / scalePrePixel);
        } else if (scalePrePixel <= 200000) {
            label = "200km";
            barWidth = (int) (20000000 / scalePrePixel);
        } else if (scalePrePixel <= 500000) {
            label = "500km";
            barWidth = (int) (50000000 / scalePrePixel);
        } else if (scalePrePixel <= 1000000) {
            label = "1000km";
            // Values above 1000000 match no branch, so the previous label and width are kept.
            barWidth = (int) (100000000 / scalePrePixel);
        }
        // Width depends on barWidth, so a fresh measure pass is needed before the redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制比例尺文字
        float textWidth = paint.measureText(label);
        // The y position is the text baseline at textSize, and the text is centred over the bar; a
        // label wider than the bar starts at a negative x.
        canvas.drawText(label, (barWidth - textWidth) / 2, textSize, paint);
        // 绘制比例尺图标
        barBounds.set(0, textSize + gap, barWidth, textSize + gap + barHeight);
        drawNinePatch(canvas, R.drawable.ic_scale_rule, barBounds);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int width;

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // The bar width is capped by the available width, but barWidth itself is not
                // reduced, so drawing can extend past the view.
                width = Math.min(barWidth, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                width = barWidth;
                break;
        }

        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public final int measureHeight(int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                // Content height is the text size plus the gap plus the bar thickness.
                height = textSize + gap + barHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                // With no constraint, any larger size in the spec is still honoured.
                height = Math.max(textSize + gap + barHeight, heightSize);
                break;
            default:
                height = 0;
                break;
        }
        return height;
    }

    public final void drawNinePatch(Canvas canvas, int resId, Rect rect) {
        // The resource is decoded again on every draw; its nine-patch chunk lets the bar stretch
        // to rect's width without distorting its ends.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        NinePatch p = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        p.draw(canvas, rect);
    }

}
