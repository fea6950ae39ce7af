/*
 * Handles the user's answer to the real-name dialog shown after a failed createLive: agreement
 * opens the real-name flow with the stored context, and refusal is only logged.
 */
package com.alibaba.android.teleconf.mozi.live

import android.content.Context
import com.alibaba.android.mozisdk.utils.DDCallback
import unnamed.ConfAccount
import unnamed.ConfLogger
import unnamed.DDError

class RealNameAuthCallback(private val context: Context): DDCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        ConfLogger.log("LiveManager", "showRealNameAuthDialog user agreed real name auth")
        ConfAccount.openRealNameAuth(context)
    }

    override fun onFail(error: DDError?) {
        ConfLogger.log("LiveManager", "showRealNameAuthDialog user rejected real name auth")
    }

}
