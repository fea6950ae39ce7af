package com.alibaba.android.teleconf.mozi.live

/** Hears the live stream's title change. */
interface LiveTitleChangeListener {
    fun onLiveTitleUpdate(title: String)
}
