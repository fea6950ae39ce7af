/*
 * start opens this page from any context; onCreate makes a bare frame with the container id the
 * whole content view and puts the portal fragment into it, on a first creation only.
 */
package com.alibaba.dingtalk.flashminutes.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.alibaba.android.dingtalkui.activity.BaseUIActivity
import com.alibaba.android.rimet.R
import com.alibaba.dingtalk.flashminutes.list.local.portal.FlashMinutesPortalFragment

/** The minutes list, a page of the UI kit: hosts the portal (mine and shared minutes) full screen. */
class FlashMinutesListActivity : BaseUIActivity<Any>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.flash_minutes_list_container })
        // After a recreation the fragment manager brings the portal back itself; replacing it
        // again would throw that restored fragment and its state away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flash_minutes_list_container, FlashMinutesPortalFragment())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FlashMinutesListActivity::class.java)
            // A context that is not an activity has no task to start the page into, so the intent
            // needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
