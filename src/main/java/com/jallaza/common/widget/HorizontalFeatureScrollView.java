/*
 * Adds an elastic drag to a horizontal scroll view. While a touch moves, its first child is laid
 * out shifted by a third of each finger movement. On release, the child is laid back at the
 * position saved when the drag began. onFinishInflate captures that child, onTouchEvent feeds
 * every event to handleTouchMove before normal scrolling, and a non-empty originalRect marks a
 * drag in progress. Flings run at half speed.
 */
package com.jallaza.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

public class HorizontalFeatureScrollView extends HorizontalScrollView {
    public Rect originalRect = new Rect();
    public boolean isMoved = false;
    public boolean canMove = false;

    public float lastX;
    public View child;
    public int lastOffset, offsetX;

    public View contentViewRef;

    public HorizontalFeatureScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void restorePosition() {
        int start = offsetX + 200;
        int end = lastOffset + 200;
        TranslateAnimation anim = new TranslateAnimation(0,0, start, end);
        anim.setDuration(200);

        // The child slides from its current left edge back to the saved one over 200 ms, while the
        // layout call below puts it there at once.
        TranslateAnimation anim2 = new TranslateAnimation(child.getLeft(), originalRect.left, 0, 0);
        anim2.setDuration(200);
        child.startAnimation(anim2);
        child.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        // Clearing the rectangle and resetting isMoved and lastX makes the next gesture start
        // fresh.
        originalRect.setEmpty();
        isMoved = false;
        lastX = 0;

    }

    public void handleTouchMove(MotionEvent ev){
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:
                float x = lastX;
                float moveX = ev.getX();
                //计算水平移动的距离
                int movedX = (int) (moveX - x);
                // 首次移动不偏移
                if (!isMoved) {
                    movedX = 0;
                }

                checkAtTop();
                if (canMove) {
                    // 1. 保存原始的位置
                    if (originalRect.isEmpty())
                        originalRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    // For example, a 30 px finger move shifts the child 10 px and adds 5 to
                    // offsetX.
                    child.layout(child.getLeft() + movedX / 3, child.getTop(), child.getRight() + movedX / 3, child.getBottom());
                    offsetX += movedX / 6;
                }
                isMoved = true;
                lastX = moveX;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.canMove = false;
                // Restores only when a drag actually moved the child.
                if (hasSavedRect()) {
                    restorePosition();
                }
                break;
        }
    }


    public void checkAtTop(){
        if (HorizontalFeatureScrollView.this.getScrollY() == 0) {
            this.canMove = true;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            child = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (child != null) {
            handleTouchMove(ev);
        }
        return super.onTouchEvent(ev);
    }

    public boolean hasSavedRect() {
        return !originalRect.isEmpty();
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX / 2);
    }

    public void setContextView(View view){
        this.contentViewRef = view;
    }

}
