package unnamed

import android.animation.ValueAnimator

/**
 * One bar of a voice wave: its height in percent of the wave's height, its place, its colour
 * (null keeps the paint's colour) and the animator that scales it.
 */
data class WaveNode(
    var percent: Float,
    var index: Int,
    var color: Int?,
    var animator: ValueAnimator?,
) {
    var scale: Float = 1f
}
