package unnamed

import android.view.View
import android.widget.TextView
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** A row of the live stream's settings: its view, made for the meeting, paused and resumed with its page. */
abstract class SettingsItem {
    var view: View? = null
        private set
    protected var initContext: AbstractTeleConfView.InitContext? = null

    /** The row's title. */
    abstract fun getTitle(): Int

    fun attach(initContext: AbstractTeleConfView.InitContext) {
        this.initContext = initContext
        view = TextView(initContext.context).apply {
            setText(getTitle())
            textSize = 16f
            setTextColor(0xFF333333.toInt())
            minHeight = ActivityUtils.dp2px(initContext.context, 48f)
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(ActivityUtils.dp2px(initContext.context, 16f), 0, 0, 0)
        }
    }

    open fun pause() {
    }

    open fun resume() {
    }
}

/** When the live stream starts. */
class LiveStartSettingsItem : SettingsItem() {
    override fun getTitle(): Int = R_string.dt_conf_live_settings_start
}

/** Whether the live stream is recorded. */
class LiveRecordSettingsItem : SettingsItem() {
    override fun getTitle(): Int = R_string.dt_conf_live_settings_record
}

/** How the live stream lays out its pictures. */
class LiveLayoutSettingsItem : SettingsItem() {
    override fun getTitle(): Int = R_string.dt_conf_live_settings_layout
}

/** Who may open the live stream's link. */
class LiveSecuritySettingsItem : SettingsItem() {
    override fun getTitle(): Int = R_string.dt_conf_live_settings_security
}

/** What the audience may do. */
class LiveAudienceSettingsItem : SettingsItem() {
    override fun getTitle(): Int = R_string.dt_conf_live_settings_audience
}
