package com.alibaba.android.teleconf.mozi.v3.conf.running.member.search

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession

/**
 * Searches the meeting's members by name: a blank query shows no list, any other the members whose
 * name holds it, ignoring case, in the meeting's order.
 */
class TeleConfMemberSearchPresenter(private val view: TeleConfMemberSearchContract.View) : TeleConfMemberSearchContract.Presenter {
    private var session: IConfSession? = null

    override fun init(session: IConfSession?) {
        this.session = session
    }

    override fun search(query: String?) {
        if (query.isNullOrBlank()) {
            view.showResult(null)
            return
        }
        view.showLoading()
        val members = session?.sessionMembers?.members.orEmpty()
        val found = ArrayList<ConfMember>()
        members.filterTo(found) { it.displayName?.contains(query, ignoreCase = true) == true }
        view.showResult(found)
    }
}
