/*
 * Swaps two views with a horizontal squash animation, and plays a shake animation on an image.
 * scaleOut squeezes the target's width from full to zero over 150 ms, and its listener then hides
 * the target and shows the second view. scaleIn stretches the target from zero back to full. Its
 * listener shows the target and hides the second view as the animation starts, so the target is
 * visible while it grows. The listeners change only visibility; after scaleOut the target keeps
 * scaleX 0 until scaleIn runs.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.ralnenex.drone.R

object AnimationHelper {

    fun scaleOut(viewTarget: View, secondView: ImageView) {
        val animator =
            ObjectAnimator.ofFloat(
                viewTarget,
                "scaleX",
                1.0f, 0.0f
            ) //如果想实现x轴方向动画，这里使用ScaleX即可
        animator.duration = 150
        animator.interpolator = LinearInterpolator() //插值器
        // The swap waits for the end, so the shrink is seen before the target disappears.
        animator.addListener(FadeOutListener(viewTarget, secondView)) //添加动画监听器（这里我们使用适配器，而不用继承方式）
        animator.start()
    }

    fun scaleIn(viewTarget: View, secondView: ImageView) {
        val animator =
            ObjectAnimator.ofFloat(
                viewTarget,
                "scaleX",
                0f, 1f
            ) //如果想实现x轴方向动画，这里使用ScaleX即可
        animator.duration = 150
        animator.interpolator = LinearInterpolator() //插值器
        animator.addListener(FadeInListener(viewTarget, secondView)) //添加动画监听器（这里我们使用适配器，而不用继承方式）
        animator.start()
    }

    fun playAnimation(context: Context, imageView: ImageView) {
        val shake = AnimationUtils.loadAnimation(context, R.anim.shake) //加载动画资源文件
        imageView.startAnimation(shake) //给组件播放动画效果
    }

    class FadeOutListener(private val viewTarget: View, private val secondView: ImageView) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            viewTarget.visibility = View.GONE
            secondView.visibility = View.VISIBLE
        }
    }

    class FadeInListener(private val viewTarget: View, private val secondView: ImageView) :
        AnimatorListenerAdapter() {
        /**
         * This runs at start, because showing the target only at the end would hide the whole
         * stretch.
         */
        override fun onAnimationStart(animation: Animator?) {
            viewTarget.visibility = View.VISIBLE
            secondView.visibility = View.GONE
        }
    }
}
