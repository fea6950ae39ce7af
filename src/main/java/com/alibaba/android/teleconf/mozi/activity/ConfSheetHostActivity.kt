package com.alibaba.android.teleconf.mozi.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.panel.settings.MoziVideoConfRunningLiveSettingsFragment
import com.alibaba.android.teleconf.mozi.panel.settings.MoziVideoConfRunningMoreSettingContainerFragment
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.TeleConfManageDialogFragmentV4
import unnamed.AppContextHolder

/**
 * Hosts a sheet of the running meeting (the running meeting's screen that opens its sheets is not
 * in the build): the member sheet, the "more settings" sheet or the live settings page (extra [EXTRA_SHEET]). With no
 * meeting running, the user starts one and hosts it.
 */
class ConfSheetHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val current = ConfEngine.getInstance().currentSession
        if (current == null || current.state != IConfSession.ConfState.Running) {
            val session = ConfEngine.getInstance().startSession(AppContextHolder.getInstance().context)
            session.self.setHost(true)
            session.setState(IConfSession.ConfState.Running)
        }
        if (savedInstanceState == null) {
            if (SHEET_SETTINGS == intent.getStringExtra(EXTRA_SHEET)) {
                MoziVideoConfRunningMoreSettingContainerFragment.show(supportFragmentManager)
            } else if (SHEET_LIVE == intent.getStringExtra(EXTRA_SHEET)) {
                supportFragmentManager.beginTransaction()
                    .replace(android.R.id.content, MoziVideoConfRunningLiveSettingsFragment(), SHEET_TAG)
                    .commitNow()
            } else {
                TeleConfManageDialogFragmentV4.showDialog(supportFragmentManager, SHEET_TAG)
            }
        }
    }

    companion object {
        const val EXTRA_SHEET = "sheet"
        const val SHEET_SETTINGS = "settings"
        const val SHEET_LIVE = "live"
        const val SHEET_TAG = "conf_manage_members"
    }
}
