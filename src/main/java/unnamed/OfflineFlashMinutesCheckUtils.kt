/*
 * Runs permission and ownership checks for offline flash-minutes screens, shows blocking dialogs,
 * and pre-checks whether a meeting recording can be created. Each check returns a Boolean, and on
 * refusal it shows a toast built from string resources, so callers only need to branch on the
 * result. Both dialog methods share the single dialogBuilder field. Each new dialog first
 * dismisses the one before it, so only the latest dialog is tracked. The pre-check sends a query
 * to the server and reports through the listener, delivering one conflicting record or null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2
import com.alibaba.dingtalk.flashminutes.list.local.auth.OfflineFlashMinutesUserRole
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode

public class OfflineFlashMinutesCheckUtils {

    companion object {

    }

    /**
     * Holds the builder of the most recently shown dialog so the next dialog, a button click, or
     * dismissDialog can close it; it is null until a dialog has been shown.
     */
    private var dialogBuilder: DDAppCompatAlertDialog.Builder? = null

    /**
     * Only the OnlyViewer and Reader roles are refused, with a note that names their limited
     * rights; every other role maps to an empty note and passes, and bizType is used only in the
     * log line.
     */
    public fun checkEditAuth(bizType: OfflineFlashMinutesBizType?, userRole: OfflineFlashMinutesUserRole): Boolean {
        val authNote = when (userRole) {
            OfflineFlashMinutesUserRole.OnlyViewer -> ContextUtils.getString(R.string.dt_flash_minutes_view_rights_note)
            OfflineFlashMinutesUserRole.Reader -> ContextUtils.getString(R.string.dt_flash_minutes_download_rights_note)
            else -> ""
        }
        if (authNote.isNullOrEmpty()) {
            return true
        }
        val message = java.lang.String.format(ContextUtils.getString(R.string.dt_flash_minutes_disable_edit), authNote)
        ToastUtils.showToast(message)
        Logger7.log("OfflineFlashMinutesCheckUtils", "checkEditAuth bizType: $bizType, message: $message")
        return false
    }

    /**
     * Only the None role is refused; the refusal message is filled with the meeting or doc title,
     * or an empty string for any other or null bizType, and every other role returns true.
     */
    public fun checkViewAuth(bizType: OfflineFlashMinutesBizType?, userRole: OfflineFlashMinutesUserRole): Boolean {
        val bizText = when (bizType) {
            OfflineFlashMinutesBizType.FlashMeeting -> {
                ContextUtils.getString(R.string.dt_flash_minutes_meeting_title)
            }
            OfflineFlashMinutesBizType.Doc -> {
                ContextUtils.getString(R.string.dt_flash_minutes_doc_title)
            }
            else -> {
                ""
            }
        }
        Logger7.log("OfflineFlashMinutesCheckUtils", "checkViewAuth bizType: $bizType")
        when (userRole) {
            OfflineFlashMinutesUserRole.None -> {
                val message = java.lang.String.format(ContextUtils.getString(R.string.dt_flash_minutes_disable_view), bizText)
                ToastUtils.showToast(message)
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Returns true without any uid check unless the record is a FlashMeeting with status text "1".
     * A null data also passes, because its null businessType never equals the FlashMeeting type.
     */
    public fun checkRecordingOwnership(data: FlashTaskDetailV2?): Boolean {
        if (data?.businessType != OfflineFlashMinutesBizType.FlashMeeting.type ||
                data?.status?.toString() != "1") {
            return true
        }

        val uid = data?.flashUserInfo?.uid
        val currentUid = UserEngineInterface.getInterfaceImpl().getCurrentUid()
        // A missing owner uid is treated as another user's recording, and the toast then names the
        // owner from flashUserInfo, which may be null.
        if (uid == null || uid != currentUid) {
            val message = java.lang.String.format(ContextUtils.getString(R.string.dt_flash_minutes_view_recording_others), data?.flashUserInfo?.name)
            ToastUtils.showToast(message)
            return false
        }

        return true
    }

    public fun showRecordTimeoutDialog(context: Context) {
        // Closes any dialog still open from an earlier call before this builder replaces the
        // field.
        dialogBuilder?.getDialog()?.dismiss()
        val timeoutHint = ContextUtils.getString(R.string.dt_flash_minutes_record_timeout_auto_end)
        val builder = DDAppCompatAlertDialog.Builder(context)
        dialogBuilder = builder
        builder.setMessage(timeoutHint)
                ?.setPositiveButton(R.string.dt_biz_auth_ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialogBuilder?.getDialog()?.dismiss()
                        val localEventService = FlashMinutesManager.getEventService()
                        localEventService.onEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS)
                    }
                })
                ?.setCancelable(false)
                ?.show()
    }

    public fun showAuthChangeDialog(activity: Activity) {
        dialogBuilder?.getDialog()?.dismiss()
        val hint = ContextUtils.getString(R.string.dt_flash_minutes_meeting_auth_change)
        val builder = DDAppCompatAlertDialog.Builder(activity)
        dialogBuilder = builder
        builder.setMessage(hint)
                ?.setPositiveButton(R.string.dt_biz_auth_ok, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialogBuilder?.getDialog()?.dismiss()
                        // The page is exited first, and then the manager is released.
                        FlashMinutesNavigator.exitPage(activity)
                        FlashMinutesManager.release()
                    }
                })
                ?.setCancelable(false)
                ?.show()
    }

    /**
     * Never reports a failure to the listener. A query error and an empty result both arrive as
     * null, and a non-null value is the first record that blocks creation.
     */
    public fun preCheckCreateFlashMeetingRecord(businessType: Int?, businessOrder: String?, listener: ApiEventListener<FlashTaskDetailV2?>) {
        val req = QueryBizMinutesRequest()
        req.businessType = businessType
        req.businessOrder = businessOrder
        val api = FlashMinutesApi()
        api.queryBizMinutesV3(req, PreCheckCallback(businessType, businessOrder, listener))
    }

    public fun dismissDialog() {
        dialogBuilder?.getDialog()?.dismiss()
    }

    /**
     * bizType and bizOrder are kept only so that failures can be logged with the request that
     * caused them.
     */
    private class PreCheckCallback(private val bizType: Int?, private val bizOrder: String?, private val listener: ApiEventListener<FlashTaskDetailV2?>) : LoadCallback<QueryBizMinutesResponseV2?>() {
        override fun onLoadSuccess(response: QueryBizMinutesResponseV2?) {
            // 保留未结束（状态不为4）且不属于当前用户的妙记，返回其中第一条
            val data = response?.details?.filter {
                // A record with no uid counts as not belonging to the current user, so it is kept.
                // For example, details [status 4, any uid; status 2, uid null] yields the second
                // record.
                it.status?.toString() != "4" &&
                        (it.flashUserInfo?.uid == null || it.flashUserInfo?.uid != UserEngineInterface.getInterfaceImpl().getCurrentUid())
            }
            if (data.isNullOrEmpty()) {
                listener.onDataReceived(null)
            } else {
                listener.onDataReceived(data[0])
            }
        }

        override fun onException(code: String?, reason: String?, throwable: Throwable?) {
            Logger7.log("OfflineFlashMinutesCheckUtils", "[preCheckCreateFlashMeetingRecord]: bizType: $bizType,bizOrder: $bizOrder" +
                    ",  code: $code, reason: $reason")
            listener.onDataReceived(null)
        }

    }

}
