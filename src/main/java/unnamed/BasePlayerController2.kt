package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

/**
 * The views of a video kit's control bar, bound by the page that inflates them; the kit's player
 * controller (VideoPlayerController) drives them.
 */
open class BasePlayerController2 {
    lateinit var controllerLayout: View
    var playLayout: View? = null
    var playButton: ImageView? = null
    var currentTimeView: TextView? = null
    var totalTimeView: TextView? = null
    lateinit var seekBar: SeekBar
    var fullscreenButton: ImageView? = null
    var pauseIconRes = 0
    var startIconRes = 0
    var fullscreenIconRes = 0
    var unfullscreenIconRes = 0

    /** The seek bar, under the name the player reads the position bar by; null before it is bound. */
    val progressBar: SeekBar?
        get() = if (this::seekBar.isInitialized) seekBar else null

    /** The bar's outermost view, null before it is bound. */
    fun getControllerView(): View? =
        if (this::controllerLayout.isInitialized) controllerLayout else null
}
