package unnamed

import android.widget.TextView
import com.alibaba.android.teleconf.mozi.panel.title.button.AbstractCameraReverseButton
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** The camera switch of the meeting's top panel: an icon button. */
open class CameraReverseView : AbstractCameraReverseButton() {

    override fun getCreatedRes(): Int = LayoutResources.teleconf_layout_mozi_video_conf_title_icon_btn

    override fun onInit(initContext: AbstractTeleConfView.InitContext) {
        super.onInit(initContext)
        rootView.findViewById<TextView>(R_id.tv_icon).setText(com.alibaba.android.rimet.R.string.conf_camera_switch)
    }
}
