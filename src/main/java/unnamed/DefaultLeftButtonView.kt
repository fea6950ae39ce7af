package unnamed

import android.widget.TextView
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** The local-focus title bar's left button: a tap leaves the picture focused on this device. */
open class DefaultLeftButtonView : AbstractTeleConfView(), LabeledButton {

    override fun getCreatedRes(): Int = LayoutResources.teleconf_layout_mozi_video_conf_title_icon_btn

    override fun onInit(initContext: AbstractTeleConfView.InitContext) {
        super.onInit(initContext)
        getLabelView()?.setText(com.alibaba.android.rimet.R.string.conf_exit_local_focus)
        rootView.setOnClickListener { LocalFocusManager.of(initContext.session())?.setFocusedNode(null) }
    }

    override fun getLabelView(): TextView? = rootView?.findViewById(R_id.tv_icon)
}
