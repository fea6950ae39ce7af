/*
 * Answers a synchronous query on whether the current meeting's screen is being shared, and pushes
 * an event when that changes. The first status query registers an observer with TelConfInterface
 * and seeds the cached state from it. After that, the observer keeps the cache current and posts
 * an event carrying the same "isCasting" flag as the query reply. Calls in callback form are
 * always rejected with code 1001.
 */
package com.alibaba.android.rimet.extension.api

import android.os.Bundle
import com.alibaba.android.dingtalk.extension.api.ApiCallback
import com.alibaba.android.dingtalk.extension.api.ApiResponse
import com.alibaba.android.dingtalk.extension.api.ExtensionApi
import com.alibaba.android.rimet.extension.event.BundleEventManager
import com.alibaba.dingtalk.telebase.TelConfInterface
import com.alibaba.dingtalk.telebase.api.ScreenShareObserver
import com.alibaba.dingtalk.telebase.api.ScreenShareState
import unnamed.ApiRequest
import unnamed.Logger

class Conference : ExtensionApi() {

    /**
     * The method name is matched in process and registered in init; SCREEN_SHARING and SCREEN_IDLE
     * are the "isCasting" values used in both the reply and the change event.
     */
    companion object {
        const val METHOD_GET_SCREENCAST_STATUS: String = "dd.conference.getScreenCastStatus"
        const val EVENT_SCREENCAST_CHANGE: String = "conference.screenshare.change"
        const val SCREEN_SHARING: String = "1"
        const val SCREEN_IDLE: String = "0"
    }

    /**
     * Stays null until the first status query; once set, it stops the observer from being
     * registered again.
     */
    private var mTelScreenObserver: ScreenShareObserver? = null
    /**
     * Read from the meeting when the observer is registered, then kept by the observer's callbacks.
     */
    private var mTelScreenState: ScreenShareState = ScreenShareState.NotSharing

    /**
     * Synchronous entry point: only the status method is handled here, and every other name goes
     * to the base class.
     */
    override fun process(bundleId: String, request: ApiRequest): ApiResponse {
        return when (request.apiName) {
            METHOD_GET_SCREENCAST_STATUS -> return getScreenCastStatus()
            else -> super.process(bundleId, request)
        }
    }

    /**
     * The callback form refuses every request, so the status can only be read synchronously.
     */
    override fun process(bundleId: String, request: ApiRequest, callback: ApiCallback<ApiResponse>) {
        callback.onException("1001", "not support")
    }

    override fun init() {
        addApi(ExtensionApi.ApiDefinition(METHOD_GET_SCREENCAST_STATUS, true))
    }

    private fun getScreenCastStatus(): ApiResponse {
        // The observer is registered lazily on the first status query
        if (mTelScreenObserver == null) {
            mTelScreenObserver = object : ScreenShareObserver {
                override fun onScreeShareStateChange(screenShareState: ScreenShareState) {
                    mTelScreenState = screenShareState
                    val data = Bundle().apply {
                        // Any state other than Sharing maps to "0", the same rule the query reply
                        // uses.
                        putString("isCasting", if (mTelScreenState == ScreenShareState.Sharing) SCREEN_SHARING else SCREEN_IDLE)
                    }
                    BundleEventManager.getInstance().post(EVENT_SCREENCAST_CHANGE, data)
                    Logger.instance.debug("tel screen change:${screenShareState.name}")
                }
            }
            TelConfInterface.getInstance().addScreenShareObserver(mTelScreenObserver)
            // Seeds the cache so the first reply shows the meeting's current state rather than the
            // NotSharing default.
            mTelScreenState = TelConfInterface.getInstance().screenShareState
            Logger.instance.debug("register tel screen observer")
        }
        // Example: while sharing, the reply map is {isCasting=1}; in any other state it is
        // {isCasting=0}.
        val resultMap: MutableMap<String, String> = LinkedHashMap()
        if (mTelScreenState == ScreenShareState.Sharing) {
            resultMap["isCasting"] = SCREEN_SHARING
        } else {
            resultMap["isCasting"] = SCREEN_IDLE
        }
        return ApiResponse(resultMap)
    }
}
