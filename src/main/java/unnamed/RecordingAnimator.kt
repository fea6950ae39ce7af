package unnamed

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

/** Makes a list row's recording dot blink while the recording goes on. */
class RecordingAnimator {
    fun start(view: ImageView?) {
        view ?: return
        view.startAnimation(AlphaAnimation(1f, 0.2f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }
}
