/*
 * A teleconf title-bar button whose tap clears the session's local focus, and whose visibility
 * mirrors whether LocalFocusManager holds a focused node. onInit sets the label and the click, and
 * sets the first visibility. resume adds this view as a focus listener and reads the state again;
 * pause removes the listener. A focus change made while paused is therefore picked up on the next
 * resume rather than through the callback.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.ConfNode
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/**
 * The local-focus title bar's left button: a tap leaves the picture focused on this device. It
 * shows only while a picture is focused (it follows the focus while resumed).
 */
open class DefaultLeftButtonView : AbstractTeleConfView(), LabeledButton, ISuspendable,
    LocalFocusManager.OnLocalFocusedNodeChangeListener {

    override fun getCreatedRes(): Int = LayoutResources.teleconf_layout_mozi_video_conf_title_icon_btn

    override fun onInit(initContext: AbstractTeleConfView.InitContext) {
        super.onInit(initContext)
        getLabelView()?.setText(com.alibaba.android.rimet.R.string.conf_exit_local_focus)
        // Setting the focused node to null clears the focus. If the view is resumed,
        // onLocalFocusedNodeChange then hides the button. When the session has no manager, the tap
        // does nothing.
        rootView.setOnClickListener { LocalFocusManager.of(initContext.session())?.setFocusedNode(null) }
        refreshVisibility()
    }

    override fun getLabelView(): TextView? = rootView?.findViewById(R_id.tv_icon)

    override fun resume(context: IResumeContext?) {
        LocalFocusManager.of(initContext?.session())?.addListener(this)
        // Reading the state here covers any focus change that happened while paused, since no
        // callback arrived then.
        refreshVisibility()
    }

    override fun pause(context: IPauseContext?) {
        LocalFocusManager.of(initContext?.session())?.removeListener(this)
    }

    override fun onLocalFocusedNodeChange(old: ConfNode?, new: ConfNode?) {
        refreshVisibility()
    }

    private fun refreshVisibility() {
        // A missing manager counts as not focused, so the button is GONE.
        val focused = LocalFocusManager.of(initContext?.session())?.getFocusedNode() != null
        rootView?.visibility = if (focused) View.VISIBLE else View.GONE
    }
}
