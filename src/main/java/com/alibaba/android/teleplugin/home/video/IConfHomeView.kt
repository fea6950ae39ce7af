package com.alibaba.android.teleplugin.home.video

import com.alibaba.android.teleconf.data.ConfRecordItem
import unnamed.ScheduleItem

/** The meetings home as its presenter sees it. */
interface IConfHomeView {
    fun refreshHistoryList(list: List<ConfRecordItem>?): Boolean

    fun refreshScheduleList(list: List<ScheduleItem>?): Boolean
}
