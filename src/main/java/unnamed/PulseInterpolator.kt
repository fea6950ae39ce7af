package unnamed

import android.view.animation.Interpolator

/** A pulse: rises from the start value to the end one and falls back within each cycle. */
class PulseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = Math.sin(Math.PI * input).toFloat()
}
