/*
 * Lists minutes shared with the user in pages, using the inherited typeFilter string as the paging
 * cursor. Each load sends that cursor as the offset, with page size 20 and the selected biz types.
 * On success the callback replaces taskList when the cursor was "0" and appends otherwise. It then
 * stores the server's hasMore flag and next offset for the following call.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesShareListResponseModel
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import unnamed.ActivityUtils
import unnamed.FeatureFlags
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesLog
import unnamed.FlashMinutesStatistics
import unnamed.LoadCallback
import unnamed.RequestFilter

class FlashMinutesPortalSharedListFragment: FlashMinutesPortalBaseListFragment() {
    companion object {
        private const val TAG = "FlashMinutesPortalSharedListFragment"
    }

    override fun getTrackingTag() = "flash_minutes_portal_share_empty"
    override fun getTrackingScene() = "flash_minutes_portal_share_load_fail"

    override fun loadData() {
        val request = MinutesShareListRequestModel()
        // The offset is a string cursor taken from typeFilter; "0" marks the first page.
        request.offset = typeFilter
        request.pageSize = 20
        request.bizTypeList = refreshTypes

        if (FeatureFlags.isScreenEnabled()) {
            request.enableScreen = true
        }
        if (FeatureFlags.isCloudMeetingEnabled()) {
            request.enableCloudMeeting = true
        }

        val loadCb = object : LoadCallback<MinutesShareListResponseModel>() {
            override fun onLoadSuccess(result: MinutesShareListResponseModel?) {
                // This returns before finishRefresh, so the refresh indicator is left running when
                // the activity is gone.
                if (!ActivityUtils.isActivityActive(activity)) {
                    FlashMinutesLog.log("FlashMinutesPortalMineListFragment", "[minutesList]: activity not active")
                    return
                }
                refreshableView?.finishRefresh()

                // A null result leaves the list, cursor, hasMore and statistics unchanged.
                if (result == null) {
                    FlashMinutesLog.log(TAG, "[minutesShareList]: result empty")
                    return
                }
                // For example, cursor "0" clears and refills the list. If the server then returns
                // offset "20", the next load sends "20" and appends.
                if (typeFilter == "0") {
                    taskList.clear()
                    // An empty first page shows the empty view and returns before hasMore or the
                    // cursor is updated.
                    if (result.itemList.isNullOrEmpty()) {
                        showEmptyView()
                        return
                    }
                    taskList.addAll(result.itemList ?: mutableListOf())
                    refreshAdapter()
                    FlashMinutesLog.log(TAG, "[minutesShareList]: init load")
                } else {
                    appendTasks(result.itemList)
                    FlashMinutesLog.log(TAG, "[minutesShareList]: next page: " + result.itemList?.size)
                }
                // A missing hasMore is treated as no further pages.
                hasMore = result.hasMore ?: false
                // A null offset becomes an empty string, which is not "0", so the next load
                // appends instead of replacing the list.
                typeFilter = result.offset ?: ""
                FlashMinutesStatistics.reportLoadResult(
                    FuntionType.LIST_SHARE.name,
                    true
                )
            }

            // A failure leaves the cursor unchanged, shows the load-failed view and reports the
            // code as a failed share-list load.
            override fun onException(code: String?, reason: String?, throwable: Throwable?) {
                FlashMinutesLog.log("FlashMinutesPortalMineListFragment", "code: $code reason: $reason")
                showLoadFailed()
                FlashMinutesStatistics.reportLoadResult(
                    FuntionType.LIST_SHARE.name, false, code)
            }
        }

        // orgName is sent as the corpId parameter through a filter applied before the request.
        val filters = RequestFilter()
        filters.addParam("corpId", orgName)
        loadCb.addBeforeFiler(filters)
        FlashMinutesApi().minutesShareList(request, loadCb)
    }
}
