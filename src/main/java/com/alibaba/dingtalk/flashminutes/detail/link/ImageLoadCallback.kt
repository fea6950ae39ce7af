/*
 * Receives the outcome of an asynchronous ImageMagician drawable load for one row icon. A failure
 * is logged with its code and reason, and a success puts the drawable on the held ImageView. The
 * same AndroidInstantRuntime check as the adapter can redirect each callback.
 */
package com.alibaba.dingtalk.flashminutes.detail.link

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.alibaba.doraemon.image.ImageMagician
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

import unnamed.AppLogger

/**
 * The view may be null, in which case a successful load is dropped without effect.
 */
class ImageLoadCallback(val view: ImageView?) : ImageMagician.DrawableLoadCallback{
    companion object{
        @Transient
        private var ipChange: IpChange? = null
    }
    override fun onException(code: String?, reason: String?) {
        if (AndroidInstantRuntime.support(ipChange, "-760214499")) {
            ipChange!!.`ipc$dispatch`("-760214499",arrayOf<Any?>(this, code, reason))
            return
        }
        // Logged under the adapter's tag; the view keeps whatever image it already had.
        AppLogger.log("FlashMinutesLinkAdapter", "code: $code,reason: $reason" )
    }

    override fun onSuccess(drawable: Drawable?) {
        if (AndroidInstantRuntime.support(ipChange, "-2035450695")) {
            ipChange!!.`ipc$dispatch`("-2035450695",arrayOf<Any?>(this, drawable))
            return
        }
        view?.setImageDrawable(drawable)
    }

}
