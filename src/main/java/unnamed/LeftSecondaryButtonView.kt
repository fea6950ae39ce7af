/*
 * A title-bar button whose tap flips the session's microphone and whose label names the next
 * action. onInit wires the click and sets the label once; update rereads the session on every
 * call.
 */
package unnamed

import android.widget.TextView
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** The local-focus title bar's mic button: a tap mutes or unmutes the user in the meeting. */
class LeftSecondaryButtonView : AbstractTeleConfView(), LabeledButton, IUpdatable {

    override fun getCreatedRes(): Int = LayoutResources.teleconf_layout_mozi_video_conf_title_icon_btn

    override fun onInit(initContext: AbstractTeleConfView.InitContext) {
        super.onInit(initContext)
        rootView.setOnClickListener {
            // With no session, a tap does nothing.
            val session = initContext.session() ?: return@setOnClickListener
            session.setMicOpen(!session.isMicOpen())
            // Refreshes the label right after the change rather than waiting for another update
            // call.
            update()
        }
        update()
    }

    override fun update(param: IUpdateParam?) {
        val session = initContext?.session() ?: return
        // The label names the action: open mic shows dt_conf_mic_off, closed shows dt_conf_mic_on.
        getLabelView()?.setText(if (session.isMicOpen()) com.alibaba.android.rimet.R.string.dt_conf_mic_off else com.alibaba.android.rimet.R.string.dt_conf_mic_on)
    }

    override fun getLabelView(): TextView? = rootView?.findViewById(R_id.tv_icon)
}
