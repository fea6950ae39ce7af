/*
 * Fetches the session's share info and passes its text, with the meeting title, to the share
 * sheet. A null activity or session, a failed fetch, or a result without text shares nothing.
 */
package com.alibaba.android.teleconf.mozi.dialog

import android.app.Activity
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.ShareService
import com.alibaba.android.mozisdk.utils.DDCallback
import unnamed.DDError
import unnamed.ShareLauncher

/** Shares the meeting's invitation to a chat: its message, through the app's share sheet. */
object ConfShareHelper {

    @JvmStatic
    fun shareToChat(activity: Activity?, session: IConfSession?) {
        if (activity == null || session == null) {
            return
        }
        val title = session.getConfInfo()?.title
        session.getAPI(ShareService::class.java)?.getShareInfoV2(object : DDCallback<ShareService.ShareInfo> {
            override fun onSuccess(result: ShareService.ShareInfo?) {
                // The message comes first, and the link is the fallback; with neither, the share
                // is dropped.
                val text = result?.shareMsg ?: result?.shareLink ?: return
                ShareLauncher.shareText(activity, title, text, false)
            }

            override fun onFail(error: DDError?) {
            }
        })
    }
}
