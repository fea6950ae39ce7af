/*
 * Declares what the running audio call's presenter asks of its page: end pages, the talker, status
 * and timer text, reminder actions, control and page switches, and the page's tracking name and
 * code.
 */
package com.alibaba.android.teleconf.mozi.v3.audio

import com.alibaba.android.dingtalkbase.mvp.core.BaseAppView
import com.alibaba.android.teleconf.data.TeleRemindItem
import com.alibaba.android.teleconf.mozi.`object`.McsUserInfo

/**
 * Contract for the running audio call page and its presenter.
 */
interface TeleAudioTalkRunningContractV3 {

    interface View : BaseAppView {

        fun showEndPage(endMsg: String)

        /**
         * The end page that stays open; isRecallEnable says whether calling again may be offered.
         */
        fun showEndPageRemain(endMsg: String, isRecallEnable: Boolean)

        fun updateTalkerInfo(user: McsUserInfo?)

        fun updateCallStatus(status: String)

        fun updateCallTimer(time: String)

        fun showReminderAction(item: TeleRemindItem?)

        fun dismissReminderAction(item: TeleRemindItem?)

        fun updateControlView()

        fun switchToRunning()

        fun switchAudioConfOrVideoTalkFragment()

        fun getPageName(): String

        fun getPageSpmCnt(): String

        fun showNavToDingDetailButton()

        fun showRecallBtn()
    }
}
