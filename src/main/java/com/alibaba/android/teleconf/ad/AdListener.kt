/*
 * Callback contract for reacting when an ad is shown or hidden.
 */
package com.alibaba.android.teleconf.ad

import unnamed.Ad

interface AdListener {

    fun onShowAd(ad: Ad)

    fun onHideAd(ad: Ad)

}
