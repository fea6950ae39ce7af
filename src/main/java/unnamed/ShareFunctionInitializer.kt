/*
 * Adds share-sheet entries for a flash-minutes record: initialize appends a copy-link entry to the
 * caller's list only when sharePermission is true and flashMinutes is non-null. That entry copies
 * the share params' title and URL to the clipboard, shows a toast, then reports the share done.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.alibaba.dingtalk.flashminutes.detail.share.IShareFunction
import com.alibaba.dingtalk.flashminutes.detail.share.IShareParams
import com.alibaba.dingtalk.flashminutes.detail.share.OnShareDoneListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/**
 * Adds the ways of sharing beyond the app's own chat to the share sheet's list: copying the
 * record's link, when its viewers may share it on.
 */
class ShareFunctionInitializer(
    private val flashMinutes: IFlashMinutes?,
    private val functions: MutableList<IShareFunction>,
    private val callback: ShareActivityCallback,
    private val sharePermission: Boolean
) {
    /**
     * Each call appends one more entry, and nothing checks for duplicates, so call it once per
     * list.
     */
    fun initialize() {
        if (sharePermission && flashMinutes != null) {
            functions.add(CopyLinkFunction(callback))
        }
    }

    private class CopyLinkFunction(private val callback: ShareActivityCallback) : IShareFunction {
        override fun getLabel(): String? = callback.activity.getString(StringRes2.dt_flash_minutes_copy_link)

        override fun getDrawableRes(): Int? = null

        override fun getIconRes(): Int? = StringRes2.icon_copy_link

        override fun isEnable(): Boolean = true

        override fun doShare(shareParams: IShareParams, shareDoneListener: OnShareDoneListener) {
            // The activity in callback supplies the clipboard service here and, in getLabel, the
            // label text.
            val clipboard = callback.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(shareParams.getShareTitle(), shareParams.getShareUrl()))
            ActivityUtils.showToast(StringRes2.dt_flash_minutes_link_copied)
            // The share is reported done right after the toast, with no separate outcome for the
            // copy.
            shareDoneListener.onShareDone()
        }

        override fun destroy() {}
    }
}
