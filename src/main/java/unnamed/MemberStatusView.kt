/*
 * Shows a centred white line naming the member whose camera last turned on or off. getView makes
 * the TextView once, and only after an activity is set; until then, changes find no view and are
 * dropped. pause and resume gate the updates. destroy drops the view and the activity, so a later
 * getView builds a new one.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession

/**
 * The control panel's line of the members' cameras: who turned a camera on or off last. It hears
 * the changes only while resumed.
 */
class MemberStatusView {
    private var activity: Activity? = null
    private var session: IConfSession? = null
    private var textView: TextView? = null
    private var paused = false

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setSession(session: IConfSession?) {
        this.session = session
    }

    fun getView(): View? {
        if (textView == null) {
            val context = activity ?: return null
            textView = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(0xFFFFFFFF.toInt())
                visibility = View.GONE
            }
        }
        return textView
    }

    fun onMemberStateChange(change: ConfMember.StateChangeEvent?) {
        // Events with no member, of another state type, or arriving while paused are dropped; the
        // line stays GONE until the first camera change.
        val member = change?.getMember() ?: return
        if (paused || change.getType() != ConfMember.StateType.Camera) {
            return
        }
        val view = textView ?: return
        view.text = view.context.getString(
            if (member.isCameraOpen()) com.alibaba.android.rimet.R.string.conf_member_camera_on else com.alibaba.android.rimet.R.string.conf_member_camera_off,
            member.getDisplayName()
        )
        view.visibility = View.VISIBLE
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun destroy() {
        textView = null
        activity = null
    }
}
