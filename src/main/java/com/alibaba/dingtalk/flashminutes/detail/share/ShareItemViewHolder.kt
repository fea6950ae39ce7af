/*
 * One cell of the share grid. It inflates the item layout and shows the bound function's label
 * plus either a bitmap or an icon-font glyph. On a click it runs that function's share with the
 * params given at construction. Subclasses override onShareFinished to react when a share
 * completes. release destroys the bound function and unbinds it.
 */
package com.alibaba.dingtalk.flashminutes.detail.share

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import unnamed.Analytics
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.ToastUtils

open class ShareItemViewHolder(activity: Activity?, container: ViewGroup, params: IShareParams)
    : RecyclerView.ViewHolder(
        LayoutInflater.from(activity).inflate(
                LayoutRes3.flash_minutes_layout_conf_share_item, container, false)) {

    private var textView: TextView? = itemView.findViewById(
            IdRes3.conf_share_item_text)

    private var imageView: ImageView? = itemView.findViewById(
            IdRes3.conf_share_item_icon_image)

    private var iconFontView: IconFontTextView? = itemView.findViewById(
            IdRes3.conf_share_item_icon_font)

    /**
     * Null until bind receives a non-null function and again after release; clicks do nothing
     * while it is null.
     */
    private var shareFunction: IShareFunction? = null

    init {
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The click is counted before any check, so taps on unbound or disabled cells are
                // tracked too.
                Analytics.trackClick("clickSendtoim")
                shareFunction?.let {
                    if (it.isEnable()) {
                        it.doShare(params, object : OnShareDoneListener {
                            override fun onShareDone() {
                                onShareFinished()
                            }
                        })
                    } else {
                        // A disabled function is reported to the user as the target app not being
                        // installed.
                        ToastUtils.showToast(ResourceUtils.getString(StringRes2.dt_share_app_not_installed))
                    }
                }
            }

        })
    }

    fun bind(shareFunction: IShareFunction?) {
        // A null argument leaves the previous function and views unchanged.
        if (shareFunction != null) {
            this.shareFunction = shareFunction
            textView?.text = shareFunction.getLabel()
            shareFunction.getDrawableRes()?.let {
                imageView?.setImageResource(it)
                imageView?.visibility = View.VISIBLE
                iconFontView?.visibility = View.GONE
            }

            // When a function supplies both a drawable and an icon, this block runs second, so the
            // icon font is shown and the image is hidden.
            shareFunction.getIconRes()?.let {
                iconFontView?.text = ResourceUtils.getString(it)
                iconFontView?.visibility = View.VISIBLE
                imageView?.visibility = View.GONE
            }
        }
    }

    open fun onShareFinished() {}

    fun release() {
        // After this the cell ignores clicks until bind is called again.
        shareFunction?.destroy()
        shareFunction = null
    }
}
