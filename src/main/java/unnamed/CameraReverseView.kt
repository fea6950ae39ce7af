package unnamed

import android.widget.TextView
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.mozi.panel.title.button.AbstractCameraReverseButton
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/**
 * The camera switch of the meeting's top panel: an icon button. The panels' updates (the title
 * bar's NodeUpdateParam, the top panel's UpdateData) reach it as its own meeting and picture.
 */
open class CameraReverseView : AbstractCameraReverseButton() {

    override fun getCreatedRes(): Int = LayoutResources.teleconf_layout_mozi_video_conf_title_icon_btn

    override fun onInit(initContext: AbstractTeleConfView.InitContext) {
        super.onInit(initContext)
        rootView.findViewById<TextView>(R_id.tv_icon).setText(com.alibaba.android.rimet.R.string.conf_camera_switch)
    }

    override fun update(param: IUpdateParam?) {
        when (param) {
            is NodeUpdateParam -> super.update(SessionNodeUpdateParam(param.getSession(), param.getNode()))
            is UpdateData -> super.update(SessionNodeUpdateParam(param.getSession(), param.getNode()))
            else -> super.update(param)
        }
    }
}
