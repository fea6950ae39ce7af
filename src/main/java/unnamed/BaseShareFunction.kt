package unnamed

import android.app.Activity
import com.alibaba.dingtalk.flashminutes.detail.share.IShareFunction

/** A way to share a record from a page: by default the app's own, sending it into a chat. */
abstract class BaseShareFunction(private val activityContext: Activity) : IShareFunction {
    fun getActivity(): Activity = activityContext

    override fun getLabel(): String? = activityContext.getString(StringRes2.dt_flash_minutes_share_to_chat)

    override fun getDrawableRes(): Int? = null

    override fun getIconRes(): Int? = StringRes2.icon_share_chat

    override fun isEnable(): Boolean = true

    override fun destroy() {}
}
