/*
 * Dims the image while it is pressed and fades it back when the touch ends. This happens only for
 * enabled views that have a click listener. The animator is built once in every constructor and
 * reused on each release, and setOnClickListener keeps the gating flag in step with the listener.
 */
package com.jallaza.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description 透明度修改的ImageView
 */
public class AlphaImageView extends AppCompatImageView{

    public ObjectAnimator alphaAnimator;
    public boolean hasClickListener = false;

    public AlphaImageView(Context context) {
        super(context);
        initAnimator();
    }

    public AlphaImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public AlphaImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    public final void initAnimator() {
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1f);
        alphaAnimator.setDuration(100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or when the view is disabled, touches pass straight to the
        // superclass with no alpha change.
        if (hasClickListener && isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAlpha(0.3f);
                    break;
                // Falls through on purpose, so a release and a cancel both run the 0.3-to-1 fade
                // over 100 ms.
                case MotionEvent.ACTION_UP:

                case MotionEvent.ACTION_CANCEL:
                    alphaAnimator.start();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Passing null turns the press effect off again.
        hasClickListener = l != null;
        super.setOnClickListener(l);
    }
}
