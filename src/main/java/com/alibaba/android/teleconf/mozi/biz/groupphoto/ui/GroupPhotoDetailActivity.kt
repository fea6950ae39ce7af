/*
 * Hosts DetailFragment over the whole content area and answers IConfSessionProvider with the
 * engine's current session.
 */
package com.alibaba.android.teleconf.mozi.biz.groupphoto.ui

import android.os.Bundle
import com.alibaba.android.dingtalkui.activity.BaseUIActivity
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IConfSessionProvider

/** The screen of the running meeting's group photo (its detail page). */
class GroupPhotoDetailActivity : BaseUIActivity<Any>(), IConfSessionProvider {

    override fun getConfSession(): IConfSession? = ConfEngine.getInstance().currentSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // replacing it would swap in a fresh one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, DetailFragment()).commitNow()
        }
    }
}
