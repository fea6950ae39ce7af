/*
 * Adapts a live-setting request result to an optional DDCallback: any load success, even a null
 * result, reports onSuccess(null), and any exception reports onFail(null) after logging code and
 * message, so callers learn only the outcome.
 */
package com.alibaba.android.teleconf.mozi.live

import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziUpdateLiveSettingResultModel
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.mozisdk.utils.RequestCallback
import unnamed.ConfLogger

class UpdateLiveSettingCallback(private val callback: DDCallback<Any?>?): RequestCallback<MoziUpdateLiveSettingResultModel?>() {

    override fun onLoadSuccess(resultModel: MoziUpdateLiveSettingResultModel?) {
        ConfLogger.log("LiveManager", "updateLiveSetting success")
        callback?.onSuccess(null)
    }

    override fun onException(code: String?, msg: String?, e: Throwable?) {
        ConfLogger.log("LiveManager", "updateLiveSetting failure $code $msg")
        callback?.onFail(null)
    }

}
