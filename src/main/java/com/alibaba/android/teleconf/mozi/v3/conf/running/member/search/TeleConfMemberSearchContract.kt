/*
 * Pairs a view and presenter for member search: the presenter is given a session and a query, and
 * answers through the view with loading state or a result list.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.member.search

import com.alibaba.android.dingtalkbase.mvp.base.BasePresenter
import com.alibaba.android.dingtalkbase.mvp.core.BaseAppView
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession

interface TeleConfMemberSearchContract {

    interface View : BaseAppView {
        fun showResult(members: List<ConfMember>?)
        fun showLoading()
    }

    interface Presenter : BasePresenter<TeleConfMemberSearchContract.View> {
        fun init(session: IConfSession?)
        fun search(query: String?)
    }

}
