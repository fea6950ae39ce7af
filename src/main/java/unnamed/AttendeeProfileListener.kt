package unnamed

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity

/**
 * The profiles of the record's attendees, asked when the reader taps the permission list: the
 * detail page shows their nicks there.
 */
class AttendeeProfileListener(private val activity: FlashMinutesDetailActivity) : ApiEventListener<List<UserProfileObject>> {
    override fun onDataReceived(profiles: List<UserProfileObject>?) {
        if (!ActivityUtils.isActivityAlive(activity) || profiles.isNullOrEmpty()) {
            return
        }
        activity.findViewById<android.widget.TextView>(IdRes3.tv_permission_list)?.text =
            profiles.mapNotNull { it.nick }.joinToString("、")
    }

    override fun onException(code: String, reason: String) {
        FlashMinutesLogger.d("AttendeeProfileListener", "getUserProfiles: code = $code, reason = $reason")
    }

    override fun onProgress(progress: Any, percent: Int) {
    }
}
