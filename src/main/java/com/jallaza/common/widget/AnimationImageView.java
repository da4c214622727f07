/*
 * Plays a frame animation resource once and reports its start and end through a callback. The end
 * is timed by summing every frame's duration and posting onEnd after that delay.
 */
package com.jallaza.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Description 扩展ImageView，用于播放Animation
 */
public class AnimationImageView extends AppCompatImageView {

  public AnimationImageView(Context context) {
    super(context);
  }

  public AnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AnimationImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void loadAnimation(int animationResId, AnimationCallback callback) {
    int time = 0;
    setImageResource(animationResId);
    // The resource must inflate to an AnimationDrawable, otherwise this cast throws.
    AnimationDrawable frameAnimation = (AnimationDrawable) getDrawable();
    frameAnimation.setOneShot(true);
    frameAnimation.start();
    if (callback != null) {
      callback.onStart();
    }
    // For example, ten frames of 50 ms each give a 500 ms delay before onEnd.
    for (int i = 0; i < frameAnimation.getNumberOfFrames(); i++) {
      time += frameAnimation.getDuration(i);
    }
    // The Handler is bound to the calling thread's Looper, so this must run on a thread that has
    // one, such as the UI thread.
    new Handler().postDelayed(() -> {
      if (callback != null) {
        callback.onEnd();
      }
    }, time);
  }

  public interface AnimationCallback {

    void onEnd();

    void onStart();
  }
}
