/*
 * Keeps a lazily built TextView in step with the leading member's node and a visible flag. Set the
 * activity before getView(), because the view is only built once an activity exists. setSession,
 * onColChanged and setVisible update the state, and refresh() then shows the member's name or
 * hides the strip.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.IConfSession

/**
 * The control panel's strip over the bar while a member leads a collaboration: it names the
 * member; it is gone while there is none or while the keyboard is up.
 */
class CollaborativeView {
    private var activity: Activity? = null
    private var session: IConfSession? = null
    private var textView: TextView? = null
    private var node: ConfMemberNode? = null
    private var visible = true

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setSession(session: IConfSession?) {
        this.session = session
        // Reads the current collaboration node from the session's ShareController. A null
        // controller leaves node null, which hides the strip.
        node = ShareController.getInstance(session)?.getCollaborativeNode()
    }

    fun getView(): View? {
        if (textView == null) {
            // Without an activity no view is made and null is returned. A later call tries again.
            val context = activity ?: return null
            textView = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(0xFFFFFFFF.toInt())
                setBackgroundColor(0xFF3370FF.toInt())
            }
            // Brings the new view in line with node and visible at once.
            refresh()
        }
        return textView
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        refresh()
    }

    fun onColChanged(oldNode: ConfMemberNode?, newNode: ConfMemberNode?) {
        node = newNode
        refresh()
    }

    fun destroy() {
        // After this, getView() builds a new view only once setActivity is called again.
        textView = null
        activity = null
    }

    private fun refresh() {
        val view = textView ?: return
        val member = node?.getMember()
        // Hidden while no member leads or while visible is false.
        if (member == null || !visible) {
            view.visibility = View.GONE
            return
        }
        view.text = view.context.getString(com.alibaba.android.rimet.R.string.conf_collaborating, member.getDisplayName())
        view.visibility = View.VISIBLE
    }
}
