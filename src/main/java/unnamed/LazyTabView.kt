package unnamed

import android.widget.FrameLayout
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/**
 * The control panel's tab area that is filled only when a tab is asked for: an empty frame above
 * the bar (the first commit names no tab that fills it).
 */
class LazyTabView : AbstractTeleConfView() {

    fun initialize(initContext: AbstractTeleConfView.InitContext) {
        rootView = FrameLayout(initContext.context)
        init(initContext)
    }
}
