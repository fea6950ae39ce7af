package com.alibaba.android.teleconf.mozi.live

/** Hears that the live stream started. */
interface LiveStartListener {
    fun onLiveStart()
}
