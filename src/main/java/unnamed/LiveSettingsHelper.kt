package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.live.LiveManager

/** The live settings page's helpers: its tracking, the user agreement's text and the live status. */
object LiveSettingsHelper {
    @JvmStatic
    fun trackAction(action: String) {
        Analytics.trackClick("a21hs.b63869427", action)
    }

    /** The agreement's text, whose rules part opens the live stream's rules. */
    @JvmStatic
    fun bindDescription(context: Context?, session: IConfSession?, textView: TextView) {
        context ?: return
        val rules = context.getString(R_string.dt_conf_live_user_agreement_rules)
        val text = context.getString(R_string.dt_conf_live_user_agreement, rules)
        val span = SpannableString(text)
        val start = text.indexOf(rules)
        if (start >= 0) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LiveManager.getInstance(session)?.openRegulations(widget.context)
                }
            }, start, start + rules.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = span
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The live stream runs (started, not ended). */
    @JvmStatic
    fun isLiveStatusOn(status: Int): Boolean = LiveLayoutHelper.isLiveActive(status)
}
