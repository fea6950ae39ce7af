/*
 * Defines the view–presenter contract for the page that hosts a conference. The View supplies the
 * activity, strings and session, and has one show method per stage: pre-create, pre-join, waiting,
 * incoming, calling, running and end. The Presenter takes intent actions, permission results, mic
 * and member-selection events, and start/stop lifecycle calls.
 */
package com.alibaba.android.teleconf.mozi.presenter

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.request.CreateConfRequest
import com.alibaba.android.mozisdk.request.JoinConfRequest
import com.alibaba.android.teleconf.mozi.activity.JoinConfIntent
import com.alibaba.android.teleconf.mozi.activity.TeleConfIntentAction

interface ConfPageContainerContract {

	interface View {

		fun getActivity(): FragmentActivity

		fun finish()

		fun getString(stringsResId: Int): String

		fun onError(message: String)

		fun getConfSession(): IConfSession

		fun showPreCreate(request: CreateConfRequest?)

		fun showPreJoin(intent: JoinConfIntent?, request: JoinConfRequest?)

		fun showWaiting(request: JoinConfRequest?)

		fun showIncoming()

		fun showCalling()

		fun showRunning()

		fun showEndPage(session: IConfSession?)
	}

	interface Presenter {

		fun handleAction(action: TeleConfIntentAction?)

		fun lackPermission()

		fun grantPermission()

		fun rejectUnMuteSystemMic()

		fun popToSelectConfMember(toMemberId: String?)

		fun onStart()

		fun onStop()
	}
}
