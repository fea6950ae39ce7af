package com.alibaba.dingtalk.flashminiutesinterface

import android.app.Activity
import android.content.Context
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin
import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper
import org.json.JSONObject
import unnamed.BasePlugin2
import unnamed.ConvertResult
import unnamed.LiveReplayConvertRequest
import unnamed.RequestCallback2
import unnamed.ServiceManager

/**
 * The flash-minutes module's public interface: the host and the other modules reach the module
 * through it. The module's implementation is registered in the ServiceManager at start-up, and
 * getInstance() reads it from there.
 */
@RegisterPlugin("module_flashMinutes")
abstract class FlashMinutesInterface : BasePlugin2() {

    companion object {
        @JvmStatic
        fun getInstance(): FlashMinutesInterface {
            return ServiceManager.getInstance().getService(FlashMinutesInterface::class.java)
        }

        val instance: FlashMinutesInterface
            @JvmName("instance") get() = getInstance()
    }

    /** What a bottom-bar JS call answers. */
    class JSAPIResult {
        var success: Boolean = false
        var errorMsg: String? = null

        /** What the call reads back (the bar's state), when it reads anything. */
        var data: JSONObject? = null
    }

    /** Takes the answer of a bottom-bar JS call. */
    interface JSAPIAsyncCallback {
        fun onResult(result: JSAPIResult)
    }

    abstract fun isRecordWindowAttached(): Boolean

    abstract fun onUserLogout()

    abstract fun navToFlashMinutesRecord(context: Context, data: Map<String, String>?)

    abstract fun navToFlashMinutesList(context: Context)

    abstract fun navToFlashMinutesDetail(context: Context, minutesId: String?, from: String?)

    abstract fun createFlashMinutesFromLiveReplay(context: Context, params: LiveReplayConvertRequest, callback: RequestCallback2<ConvertResult>)

    abstract fun createFlashMinutesFromLiveReplayThenNavToDetail(context: Context, params: LiveReplayConvertRequest, callback: RequestCallback2<Any>)

    abstract fun getConfDocInfo(docId: String?, callback: RequestCallback2<IFlashMinutesConfDocInfo>)

    abstract fun getConfDocInfoByMinutesUuid(flashMinutesUuid: String?, callback: RequestCallback2<IFlashMinutesConfDocInfo>)

    abstract fun getFlashMinutesInConf(creatorUid: Long?, confId: String?, callback: RequestCallback2<List<IFlashMinutesVideoInfo>>)

    abstract fun attachMeetingBottomContainer(activity: Activity, url: String, session: WebViewWrapper)

    abstract fun detachMeetingBottomContainer(activity: Activity)

    abstract fun getBottomBarState(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback)

    abstract fun updateBottomBar(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback)

    abstract fun sendBottomBarEvent(context: Context?, sortRight: Boolean?, data: JSONObject?, callback: JSAPIAsyncCallback?)

    abstract fun hideBottomBarPanel(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback)

    abstract fun showBottomBarPanel(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback)

    abstract fun setBottomBarItems(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback)

    abstract fun resetBottomBar(context: Context, visible: Boolean, data: JSONObject, callback: JSAPIAsyncCallback)

    abstract fun openMinutesList(context: Context, data: JSONObject, callback: JSAPIAsyncCallback)

    /** Opens one minutes' detail page by its uuid (the callers' name for navToFlashMinutesDetail). */
    @JvmOverloads
    fun openFlashMinutesDetail(context: Context, uuid: String?, from: String? = null) {
        navToFlashMinutesDetail(context, uuid, from)
    }

    /** Opens an offline minutes by its task (the callers' names for navToFlashMinutesRecord); null values are left out. */
    fun openOfflineMinutesDetail(context: Context, params: Map<String, String?>?) {
        navToFlashMinutesRecord(context, params?.filterValues { it != null }?.mapValues { it.value!! })
    }

    fun openOfflineMinutes(context: Context, params: Map<String, String?>?) {
        openOfflineMinutesDetail(context, params)
    }

    fun openMinutesDetail(context: Context, params: Map<String, String?>?) {
        openOfflineMinutesDetail(context, params)
    }

    fun startOfflineRecord(context: Context, params: Map<String, String?>?) {
        openOfflineMinutesDetail(context, params)
    }

    /** Starts a new offline recording for a business object (startOfflineRecord under the lists' name). */
    fun createRecord(context: Context, params: Map<String, String?>?) {
        startOfflineRecord(context, params)
    }
}
