/*
 * Defines the view–presenter contract for an audio call while it is ringing. The View updates the
 * status text, controls, reminder, talker and progress dots, then moves to the running or end
 * page. The Presenter extends BasePresenter<View>, starts normal or business calls and exposes the
 * session and call validity.
 */
package com.alibaba.android.teleconf.mozi.presenter

import com.alibaba.android.dingtalkbase.mvp.base.BasePresenter
import com.alibaba.android.dingtalkbase.mvp.core.BaseAppView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.data.TeleRemindItem
import com.alibaba.android.teleconf.mozi.`object`.McsUserInfo

interface TeleAudioTalkCallingContract {

	interface View : BaseAppView {

		fun updateCallStatus(status: String)

		fun updateControlView()

		fun updateReminderView(remindItem: TeleRemindItem?)

		fun updateTalkerInfo(userInfo: McsUserInfo?)

		fun updateDotsProgressBarStatus(active: Boolean)

		fun showRunningFragment()

		fun showEndPage(message: String)
	}

	interface Presenter : BasePresenter<View> {

		fun init()

		fun createNormalCall()

		fun createBizCall()

		val confSession: IConfSession?
		val isBizCallValid: Boolean
		val isBizCallValidInCalling: Boolean
	}
}
