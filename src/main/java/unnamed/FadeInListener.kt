/*
 * Per-frame fade-in: applies the animated Float as the layout's alpha and shifts it down by
 * dp2px(48) times (1 - alpha), so it slides up into place.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.FrameLayout

internal class FadeInListener constructor(private val layout: FrameLayout?) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val alpha = animation?.getAnimatedValue() as Float
        layout?.setAlpha(alpha)
        layout?.setTranslationY(ActivityUtils.dp2px(layout?.context, 48.0F) * (1 - alpha))
    }
}
