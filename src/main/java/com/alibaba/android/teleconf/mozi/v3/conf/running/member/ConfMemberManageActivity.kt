package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import unnamed.AppContextHolder

/**
 * Hosts the member sheet of the running meeting (the running meeting's screen that opens it is
 * not in the build). With no meeting running, the user starts one and hosts it.
 */
class ConfMemberManageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = ConfEngine.getInstance().currentSession
        if (current == null || current.state != IConfSession.ConfState.Running) {
            val session = ConfEngine.getInstance().startSession(AppContextHolder.getInstance().context)
            session.self.setHost(true)
            session.setState(IConfSession.ConfState.Running)
        }
        if (savedInstanceState == null) {
            TeleConfManageDialogFragmentV4.showDialog(supportFragmentManager, SHEET_TAG)
        }
    }

    companion object {
        const val SHEET_TAG = "conf_manage_members"
    }
}
