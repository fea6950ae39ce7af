/*
 * Service contract for querying the showing ad, registering nullable AdListener callbacks, and
 * opening or closing an ad, optionally from an Activity.
 */
package com.alibaba.android.teleconf.ad

import android.app.Activity
import com.alibaba.android.mozisdk.conf.service.ApiService
import unnamed.Ad

interface AdService : ApiService {

    fun getShowingAd(): Ad?

    fun addAdListener(listener: AdListener?)

    fun removeAdListener(listener: AdListener?)

    fun handleOpenAd(activity: Activity?, ad: Ad?)

    fun handleCloseAd(ad: Ad?)

}
