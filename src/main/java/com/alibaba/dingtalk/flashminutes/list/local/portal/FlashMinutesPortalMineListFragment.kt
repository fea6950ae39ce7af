/*
 * Lists the current user's minutes page by page and reloads when a selection flow reports that it
 * has finished. In onActivityCreated the fragment subscribes itself to the select-live unique
 * channel for selectFinish, and it unsubscribes in onDestroy. loadData sends a 20-item request
 * using the inherited page as the offset. Its callback replaces taskList on the first page or
 * appends to it, then stores the server's returned offset in page for the next call.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.os.Bundle
import android.widget.Toast
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllRequest
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesListAllResponse
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import com.alibaba.fastjson.JSONObject
import com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel
import unnamed.ActivityUtils
import unnamed.FeatureFlags
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesLog
import unnamed.FlashMinutesStatistics
import unnamed.LoadCallback
import unnamed.RequestFilter

class FlashMinutesPortalMineListFragment: FlashMinutesPortalBaseListFragment(), IUniSubscriber {

    companion object {
        private const val TAG = "FlashMinutesPortalMineListFragment"
        const val SELECT_LIVE_CHAT = "flashminutes-select-live"
        const val EVENT_SELECT_FINISH = "selectFinish"
    }

    override fun getTrackingTag() = "flash_minutes_portal_mine_empty"
    override fun getTrackingScene() = "flash_minutes_portal_mine_load_fail"

    /**
     * The channel is looked up by name each time. If the runtime returns no channel, nothing is
     * subscribed and null is returned.
     */
    fun subscribeSelectEvent(eventType: String): IUniqueChannel? {
        val channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel(SELECT_LIVE_CHAT)
        channel?.subscribe(eventType, true, this)
        return channel
    }

    /**
     * This uses the same channel name and subscriber as subscribeSelectEvent, so the pair only
     * matches when called with the same eventType.
     */
    fun unsubscribeSelectEvent(eventType: String) {
        val channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel(SELECT_LIVE_CHAT)
        channel?.unsubscribe(eventType, this)

    }

    /**
     * Only selectFinish is acted on; every other event is ignored.
     */
    override fun handleEvent(channelName: String?, eventName: String?, isPublish: Boolean, tag: String?, payload: JSONObject?) {
        when(eventName) {
            EVENT_SELECT_FINISH -> {
                var error = payload?.getString("error")
                // A missing or empty error means the selection succeeded, so the list reloads from
                // its start; otherwise the error text is shown as a toast.
                if (error.isNullOrEmpty()) {
                    reloadFromStart()
                } else {
                    DtToastTool.showToast(payload?.getString("error"), Toast.LENGTH_SHORT)
                }
                return
            }
            else -> {
                return
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Subscribing after the activity exists pairs with the unsubscribe in onDestroy.
        subscribeSelectEvent(EVENT_SELECT_FINISH)
    }

    override fun onDestroy() {
        unsubscribeSelectEvent(EVENT_SELECT_FINISH)
        super.onDestroy()
    }

    override fun loadData() {
        val request = MinutesListAllRequest()
        request.pageSize = 20
        // page holds the offset the server returned last time, not a page count.
        request.offset = page
        request.bizTypeList = refreshTypes
        if (FeatureFlags.isScreenEnabled()) {
            request.enableScreen = true
        }
        if (FeatureFlags.isCloudMeetingEnabled()) {
            request.enableCloudMeeting = true
        }

        val loadCb = object : LoadCallback<MinutesListAllResponse>() {
            override fun onLoadSuccess(result: MinutesListAllResponse?) {
                // This returns before finishRefresh, so the refresh indicator is not stopped when
                // the activity has gone.
                if (!ActivityUtils.isActivityActive(activity)) {
                    FlashMinutesLog.log(TAG, "[minutesList]: activity not active")
                    return
                }
                refreshableView?.finishRefresh()
                // A null result leaves the list, page and statistics untouched.
                if (result == null) {
                    FlashMinutesLog.log(TAG, "[minutesList]: result empty")
                    return
                }
                // Page 0 is a first load: the old items are dropped. An empty first page shows the
                // empty view and returns before page is updated or success is reported.
                if (page == 0) {
                    taskList.clear()
                    if (result.itemList.isNullOrEmpty()) {
                        showEmptyView()
                        return
                    }
                    taskList.addAll(result.itemList ?: mutableListOf())
                    refreshAdapter()
                    FlashMinutesLog.log(TAG, "[minutesList]: init load")
                } else {
                    appendTasks(result.itemList)
                    FlashMinutesLog.log(TAG, "[minutesList]: next page: " + result.itemList?.size)
                }
                // A null offset resets page to 0, so the next load is treated as a first load and
                // clears the list.
                page = result.offset ?: 0
                FlashMinutesStatistics.reportLoadResult(
                    FuntionType.LIST_MINE.name,
                    true
                )
            }

            // A failure shows the load-failed view and reports the error code with the failed
            // statistic.
            override fun onException(code: String?, reason: String?, throwable: Throwable?) {
                FlashMinutesLog.log(TAG, "code: $code reason: $reason")
                showLoadFailed()
                FlashMinutesStatistics.reportLoadResult(FuntionType.LIST_MINE.name, false, code)
            }
        }
        // orgName is attached as the corpId parameter through a filter that is applied before the
        // request is sent.
        val filters = RequestFilter()
        filters.addParam("corpId", orgName)
        loadCb.addBeforeFiler(filters)
        FlashMinutesApi().minutesListAll(request, loadCb)
    }
}
