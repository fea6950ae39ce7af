/*
 * Shows a delete confirmation for a record. When the user confirms, it sends a delete request with
 * the record's uuid and taskId. onDeleted runs only when the server replies with status 200. Any
 * other reply, or an exception, shows a toast instead.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDeleteRequestModel

/** Asks to confirm deleting a record; once the server has deleted it, the done action runs. */
class ActionDialog(
    private val activity: Activity?,
    private val params: TaskActionParams?,
    private val title: String?,
    private val onDeleted: Runnable
) {
    var dialog: AlertDialog? = null
        private set

    fun show() {
        // With a null or invalid activity nothing is shown, and dialog stays null.
        val activity = activity ?: return
        if (!ActivityUtils.isActivityValid(activity)) return
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(StringRes2.dt_flash_minutes_detail_delete_confirm)
            .setNegativeButton(StringRes2.dt_common_cancel, null)
            .setPositiveButton(StringRes2.dt_common_delete) { _, _ -> delete() }
            .show()
    }

    private fun delete() {
        val request = MinutesDeleteRequestModel().apply {
            // A null params still sends the request, with a null uuid and taskId.
            uuid = params?.uuid
            taskId = params?.taskId
        }
        FlashMinutesApi().deleteMinutes(request, object : LoadCallback<MinutesCommonResponseModel>() {
            override fun onLoadSuccess(result: MinutesCommonResponseModel?) {
                // Only 200 counts as deleted. A null result also lands in the else branch.
                if (result?.statusCode == 200) {
                    onDeleted.run()
                } else {
                    // Shows the server's message, or the generic failure text when the result or
                    // its message is null.
                    ActivityUtils.showToast(result?.message ?: ResourceUtils.getString(StringRes2.dt_flash_minutes_request_fail))
                }
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                // onDeleted does not run on this path.
                ActivityUtils.showErrorToast(code, reason)
            }
        })
    }
}
