// Stand-in for the meeting's ad service (ads are not served here): it holds the ad that the ad
// server gives the meeting ([show]), tells the listeners when it shows and when it is closed, and
// opens nothing.
package com.alibaba.android.teleconf.ad

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.Ad

class AdServiceImpl : AdService {
    private val listeners = CopyOnWriteArrayList<AdListener>()
    private var showingAd: Ad? = null

    override fun getShowingAd(): Ad? = showingAd

    override fun addAdListener(listener: AdListener?) {
        if (listener != null) listeners.addIfAbsent(listener)
    }

    override fun removeAdListener(listener: AdListener?) {
        listeners.remove(listener)
    }

    override fun handleOpenAd(activity: Activity?, ad: Ad?) {
    }

    override fun handleCloseAd(ad: Ad?) {
        val closed = showingAd ?: return
        if (ad != null && ad !== closed) return
        showingAd = null
        listeners.forEach { it.onHideAd(closed) }
    }

    /** The ad server gives the meeting an ad to show. */
    fun show(ad: Ad) {
        showingAd = ad
        listeners.forEach { it.onShowAd(ad) }
    }
}
