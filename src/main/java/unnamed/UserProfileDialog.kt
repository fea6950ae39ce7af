/*
 * Shows a plain alert titled with a user's nick once the contact module returns that user's
 * profile. The dialog is built only when the asynchronous answer arrives, so the page it is shown
 * on must still be alive then.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** A speaker's card from the transcript: their nick, once the contact profile has loaded. */
class UserProfileDialog(
    private val flashMinutes: IFlashMinutes?,
    private val activity: Activity?,
    private val uid: Long?,
    private val from: String
) {
    fun show() {
        // A null uid ends here without a request, so nothing is shown.
        val uid = uid ?: return
        ContactInterface.getInstance().getUserProfile(uid, object : ApiEventListener<UserProfileObject> {
            override fun onDataReceived(profile: UserProfileObject?) {
                val page = activity ?: return
                // The answer can arrive after the page has finished, and a dialog needs a live
                // activity. So a null profile or an invalid page shows nothing.
                if (profile == null || !ActivityUtils.isActivityValid(page)) return
                AlertDialog.Builder(page).setTitle(profile.nick).setPositiveButton(android.R.string.ok, null).show()
            }

            override fun onException(code: String, reason: String) {
                // Errors are shown as a toast made from the code and reason, not as a dialog.
                ActivityUtils.showErrorToast(code, reason)
            }

            override fun onProgress(data: Any, progress: Int) {}
        })
    }
}
