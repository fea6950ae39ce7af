package com.alibaba.android.teleconf.mozi.statistics

import android.app.Activity

/** A meeting page whose visits are tracked: its name, arguments and page code, and its screen. */
interface ITrackFragment {
    fun getPageName(): String

    fun getPageArgs(): Map<String, String>?

    fun getPageSpmCnt(): String

    fun getAttachedActivity(): Activity?
}
