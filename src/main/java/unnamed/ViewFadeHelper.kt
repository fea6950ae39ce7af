/*
 * Fades a view in or out over 200 ms with a linear ValueAnimator, sliding it vertically by a given
 * distance while it fades. show and hide each create a new animator and keep it in their own
 * field. isAnimating checks both fields, so a call that arrives while either animator is running
 * or started jumps straight to the end state instead of starting another animation.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class ViewFadeHelper {

	var showAnimator: ValueAnimator? = null
	var hideAnimator: ValueAnimator? = null

	fun isAnimating(): Boolean {
		return (showAnimator != null && showAnimator?.isRunning == true) || (showAnimator != null && showAnimator?.isStarted == true)
				|| (hideAnimator != null && hideAnimator?.isRunning == true) || (hideAnimator != null && hideAnimator?.isStarted == true)
	}

	fun show(view: View?, distance: Int) {
		if (isAnimating()) {
			view?.alpha = 1f
			ViewUtils.setVisibility(view, View.VISIBLE)
			return
		}
		// Only alpha and translation are animated. Visibility is set to VISIBLE before the fade starts.
		ViewUtils.setVisibility(view, View.VISIBLE)
		showAnimator = ValueAnimator.ofFloat(0f, 1f)
		showAnimator?.interpolator = LinearInterpolator()
		showAnimator?.duration = 200
		showAnimator?.addUpdateListener(ShowUpdateListener(view, distance))
		showAnimator?.start()
	}

	fun hide(view: View?, distance: Int) {
		if (isAnimating()) {
			// Skips the fade: alpha and translation are left as they are, and only the visibility
			// becomes GONE.
			ViewUtils.setVisibility(view, View.GONE)
			return
		}
		hideAnimator = ValueAnimator.ofFloat(1f, 0f)
		hideAnimator?.interpolator = LinearInterpolator()
		hideAnimator?.duration = 200
		hideAnimator?.addUpdateListener(HideUpdateListener(view, distance))
		hideAnimator?.start()
	}

	private class ShowUpdateListener(val view: View?, val distance: Int) : ValueAnimator.AnimatorUpdateListener {
		override fun onAnimationUpdate(animation: ValueAnimator) {
			val value = animation.animatedValue as Float
			view?.alpha = value
			// Example: distance 100 at value 0.5 gives translationY 50, so the view slides from
			// distance down to 0 as it appears.
			view?.translationY = (distance * (1 - value))
		}

	}

	private class HideUpdateListener(val view: View?, val distance: Int) : ValueAnimator.AnimatorUpdateListener {
		override fun onAnimationUpdate(animation: ValueAnimator) {
			val value = animation.animatedValue as Float
			view?.alpha = value
			// As value falls from 1 to 0, the translation grows from 0 to distance.
			view?.translationY = (distance * (1 - value))
			// Visibility changes only at the end; the threshold includes the final frame, where
			// value reaches 0.
			if (value <= 0.01f) {
				ViewUtils.setVisibility(view, View.GONE)
			}
		}

	}

	companion object
}
