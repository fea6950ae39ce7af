/*
 * Per-frame fade-out: applies the animated alpha with the same dp2px(48) times (1 - alpha)
 * downward shift, then sets the layout GONE once alpha is 0.01 or less, which hideFloatLayout
 * checks.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout

internal class FadeOutListener constructor(private val layout: FrameLayout?) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val alpha = animation?.getAnimatedValue() as Float
        layout?.setAlpha(alpha)
        layout?.setTranslationY(ActivityUtils.dp2px(layout?.context, 48.0F) * (1 - alpha))
        if (alpha <= 0.01f) {
            layout?.setVisibility(View.GONE)
        }
    }
}
