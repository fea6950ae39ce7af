/*
 * Tooltip bubble used by ConfPushNotificationPopup's tooltip path. It inflates an action-tooltip
 * layout and shows the action text only when both a button name and a schema were given; a tap
 * opens the schema through openScheme on the activity the popup was built with.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup

/**
 * 会中推送消息样式气泡 <br></br>
 */
internal class ConfPushTipPopup(private val activity: Activity, private val buttonName: String?, private val schema: String?) : TeleToolTipPopup(activity) {

    override fun onCreateContentView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.layout_tele_conf_action_tool_tip, parent, false)
    }

    override fun onBindView(bindView: View, popup: TeleToolTipPopup) {
        // The base binding runs first, and then this method adjusts the action view.
        super.onBindView(bindView, popup)
        val actionView: TextView = bindView.findViewById<View>(R.id.tool_tip_action) as TextView
        // GONE rather than INVISIBLE, so a hidden action takes no space in the bubble.
        if (!buttonName.isNullOrEmpty() && !schema.isNullOrEmpty()) {
            actionView.setText(this.buttonName)
            actionView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Uses the constructor's activity, unlike the remind path, which opens schemes
                    // on the top activity.
                    onActionClick(activity, schema, v)
                }
            })
            actionView.setVisibility(View.VISIBLE)
        } else {
            actionView.setVisibility(View.GONE)
        }
    }

    private companion object {
        private fun onActionClick(activity: Activity, schema: String, view: View) {
            ConfPushNotificationPopup.openScheme(activity, schema)
        }
    }
}
