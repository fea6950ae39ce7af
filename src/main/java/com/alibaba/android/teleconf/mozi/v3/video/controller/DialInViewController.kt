package com.alibaba.android.teleconf.mozi.v3.video.controller

import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.ShareService

/** The info sheet's dial-in row: the numbers that join the meeting by phone, one a line; gone without any. */
class DialInViewController(session: IConfSession, view: View?, dialInList: List<ShareService.DialIn>?) {

    init {
        val numbers = dialInList.orEmpty().filter { !it.number.isNullOrEmpty() }
        if (view != null) {
            if (numbers.isEmpty()) {
                view.visibility = View.GONE
            } else {
                (view as? TextView)?.text = numbers.joinToString("\n") {
                    if (it.location.isNullOrEmpty()) it.number.orEmpty() else it.location + "  " + it.number
                }
                view.visibility = View.VISIBLE
            }
        }
    }
}
