/*
 * Keeps the loaded record's meeting information and renames it on the server. A single view object
 * serves all readers: it returns the new title after a successful rename and otherwise the info
 * given at construction. Listeners hear of each successful rename and are dropped on destroy.
 */
package com.alibaba.dingtalk.flashminutes.engine.info

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesServiceBase
import unnamed.LoadCallback

/** Keeps the meeting information of the loaded record. */
class FlashMinutesInfoServiceImpl(flashMinutes: IFlashMinutes, private val info: IFlashMinutesInfo?) :
    FlashMinutesServiceBase(flashMinutes), IFlashMinutesInfoService {
    private var renamed: String? = null
    private val listeners = mutableListOf<IFlashMinutesInfoService.OnFlashMinutesInfoChangedListener>()
    private val current = object : IFlashMinutesInfo {
        // With server title "A", a rename to "B" answered with status 200 makes this return "B";
        // any other status leaves "A".
        override fun getTitle(): String? = renamed ?: info?.title

        override fun getStartTime(): Long? = info?.startTime

        override fun needShowFeedBackView(): Boolean? = info?.needShowFeedBackView()

        override fun hasExpired(): Boolean? = info?.hasExpired()

        override fun getEndTime(): Long? = info?.endTime

        override fun getRemainDays(): Int? = info?.remainDays
    }

    /**
     * Without info at construction there is nothing to show, and a later rename does not change
     * that.
     */
    override fun getInfo(): IFlashMinutesInfo? = if (info == null) null else current

    override fun addOnFlashMinutesInfoChangedListener(listener: IFlashMinutesInfoService.OnFlashMinutesInfoChangedListener) {
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeOnFlashMinutesInfoChangedListener(listener: IFlashMinutesInfoService.OnFlashMinutesInfoChangedListener) {
        listeners -= listener
    }

    override fun updateTitle(title: String?, callback: LoadCallback<MinutesLastModifiedResponseModel>) {
        val request = MinutesUpdateRequestModel().apply {
            this.title = title
            taskId = getFlashMinutes().uniqueInfo?.taskId
            // The creator is the current user's uid as a string. The task id comes from the
            // record's unique info and is null when that is absent.
            creator = UserEngineInterface.getInterfaceImpl().getCurrentUid().toString()
        }
        FlashMinutesApi().updateMinutesTitle(request, object : LoadCallback<MinutesLastModifiedResponseModel>() {
            override fun onLoadSuccess(result: MinutesLastModifiedResponseModel?) {
                if (result?.statusCode == 200) {
                    renamed = title
                    listeners.toList().forEach { it.onFlashMinutesInfoChanged(current) }
                }
                // The caller is answered on every success reply, including ones whose status is
                // not 200, so it gets the status to act on itself.
                callback.onLoadSuccess(result)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                callback.onException(code, reason, cause)
            }
        })
    }

    override fun onDestroy() {
        listeners.clear()
    }
}
