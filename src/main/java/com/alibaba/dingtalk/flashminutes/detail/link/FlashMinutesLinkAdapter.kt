/*
 * Renders a list of minutes links in a RecyclerView, one row per MinutesLinkModel. Each row gets a
 * title, an icon and a creator or sharer line, and the row and its more icon report taps to an
 * OptionListener. onCreateViewHolder inflates a LinkViewHolder, and onBindViewHolder fills it and
 * calls bindIcon and, for shared documents, bindShareUsers. Remote icons are fetched through
 * ImageMagician and delivered by ImageLoadCallback. Every method first checks
 * AndroidInstantRuntime for a replacement under its own id; if one exists, the call goes through
 * ipChange and the method body is skipped.
 */
package com.alibaba.dingtalk.flashminutes.detail.link

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.image.ImageMagician
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

import kotlin.math.min

import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.TextUtil
import unnamed.ViewIds

class FlashMinutesLinkAdapter(
    var context: Context,
    var links: MutableList<MinutesLinkModel>?,
    var optionListener: OptionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null links list counts as empty, so the adapter shows zero rows.
     */
    override fun getItemCount(): Int {
        if (AndroidInstantRuntime.support(ipChange, "1268480348")) {
            return ipChange!!.`ipc$dispatch`("1268480348", arrayOf<Any?>(this)) as Int
        }
        return links?.size ?: 0
    }

    /**
     * Returns 1 for models of type "minutes" and 0 for every other type or a null model.
     */
    override fun getItemViewType(position: Int): Int {
        if (AndroidInstantRuntime.support(ipChange, "-161192445")) {
            val ipRet =
                ipChange!!.`ipc$dispatch`("-161192445", arrayOf<Any?>(this, position)) as Int
            return ipRet
        }
        val model: MinutesLinkModel? = links?.get(position)
        return if ("minutes" == model?.type) 1 else 0
    }

    /**
     * Holders are reused, so every field is rewritten on each bind. Values left from an earlier
     * row must not show through.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (AndroidInstantRuntime.support(ipChange, "-739335651")) {
            ipChange!!.`ipc$dispatch`(
                "-739335651",
                arrayOf<Any?>(this, holder, i)
            )
            return
        }
        // The cast throws if a holder of another class is passed in; onCreateViewHolder only ever
        // creates LinkViewHolder.
        holder as LinkViewHolder
        val model: MinutesLinkModel? = links?.get(i)
        // An empty title falls back to the summary string for "minutes" items and to an empty
        // string otherwise.
        if (TextUtil.isEmpty(model?.title)) {
            if (model?.type == "minutes") {
                holder.title?.text = context.getString(StringIds.dt_flash_minutes_conf_summary)
            } else {
                holder.title?.text = ""
            }

        } else {
            holder.title?.text = model?.title
        }
        // Both click lambdas capture the model as it was at bind time, so the listener gets that
        // row's object.
        holder.moreIcon?.setOnClickListener {
            if (AndroidInstantRuntime.support(ipChange, "-1792759444")) {
                ipChange!!.`ipc$dispatch`(
                    "-1792759444",
                    arrayOf<Any?>(
                        this,
                        it
                    )
                )
                return@setOnClickListener
            }
            optionListener?.onMoreOptionSelect(model)
        }
        holder.linkContainer?.setOnClickListener {
            if (AndroidInstantRuntime.support(ipChange, "492104011")) {
                ipChange!!.`ipc$dispatch`(
                    "492104011",
                    arrayOf<Any?>(
                        this,
                        it
                    )
                )
                return@setOnClickListener
            }
            optionListener?.onClickListener(model)
        }
        bindIcon(model, holder)
        // Cleared first, so a branch that sets nothing, such as an empty owner nick or no share
        // users, leaves the text blank.
        holder.creator?.text = ""
        when {
            model?.type == "minutes" -> {
                if (!TextUtil.isEmpty(model?.ownerNick)) {
                    holder.creator?.text = context.getString(
                        StringIds.dt_flash_minutes_conf_doc_title,
                        model?.ownerNick
                    )
                }
            }
            model?.type == "shareDoc" -> {
                if (model.shareUsers != null && !model.shareUsers.isNullOrEmpty()) {
                    bindShareUsers(model?.shareUsers, holder)
                }
            }
            else -> {
                if (!TextUtil.isEmpty(model?.ownerNick)) {
                    holder.creator?.text =
                        context.getString(StringIds.dt_flash_minutes_link_adder, model?.ownerNick)
                }
            }
        }

    }

    /**
     * Type is checked before docType, so a "minutes" item never takes the link drawable. A "link"
     * docType always gets the fixed link drawable, even when iconUrl is set. Any other item loads
     * iconUrl, or uses the doc drawable when iconUrl is empty.
     */
    fun bindIcon(model: MinutesLinkModel?, holder: LinkViewHolder) {
        if (AndroidInstantRuntime.support(ipChange, "2049571362")) {
            ipChange!!.`ipc$dispatch`(
                "2049571362",
                arrayOf<Any?>(this, model, holder)
            )
            return
        }
        when {
            model?.type == "minutes" -> {
                if (TextUtil.isEmpty(model.iconUrl)) {
                    holder.linkIcon?.setImageDrawable(
                        context.resources.getDrawable(
                            DrawableIds.flash_minutes_icon_doc
                        )
                    )
                } else {
                    loadIcon(model.iconUrl, holder.linkIcon)
                }
            }
            model?.docType == "link" -> {
                holder.linkIcon?.setImageDrawable(
                    context.resources.getDrawable(
                        DrawableIds.flash_minutes_icon_link
                    )
                )
            }
            else -> {
                if (TextUtil.isEmpty(model?.iconUrl)) {
                    holder.linkIcon?.setImageDrawable(
                        context.resources.getDrawable(
                            DrawableIds.flash_minutes_icon_doc
                        )
                    )
                } else {
                    loadIcon(model?.iconUrl, holder.linkIcon)
                }
            }
        }
    }

    /**
     * Looks up the shared ImageMagician from Doraemon by the "IMAGE" key and loads the URL
     * asynchronously. The result goes to an ImageLoadCallback bound to the given view.
     */
    fun loadIcon(url: String?, view: ImageView?) {
        if (AndroidInstantRuntime.support(ipChange, "-1412076854")) {
            ipChange!!.`ipc$dispatch`(
                "-1412076854",
                arrayOf<Any?>(this, url, view)
            )
            return
        }
        val iMagician: ImageMagician =
            Doraemon.getArtifact("IMAGE") as ImageMagician

        iMagician.loadImageDrawable(
            url,
            8,
            false,
            HashMap(),
            HashMap<String, Any>(),
            ImageLoadCallback(view)
        )
    }

    /**
     * Builds "title + up to three names" with a separator after each name but the last one shown,
     * and appends a members suffix when there are more than three. Example: [A, B, C, D] gives A,
     * sep, B, sep, C, then index 3 sets withSuffix, so the suffix is added. With [A, B], min(2, 1)
     * = 1, so only A gets a separator.
     */
    fun bindShareUsers(list: List<String>?, holder: LinkViewHolder?) {
        if (AndroidInstantRuntime.support(ipChange, "-2122939289")) {
            ipChange!!.`ipc$dispatch`(
                "-2122939289",
                arrayOf<Any?>(this, list, holder)
            )
            return
        }
        if (list == null || list.isEmpty()) {
            holder?.creator?.visibility = View.GONE
            return
        }
        val builder = StringBuilder(context.getString(StringIds.dt_conf_document_sharer_title))
        var withSuffix = false
        // return@forEachIndexed only skips the current element, so the loop still visits every
        // index past 2 and simply sets the flag again.
        list.forEachIndexed { index, s ->
            if (index > 2) {
                withSuffix = true
                return@forEachIndexed
            }
            builder.append(s)
            if (index < min(2, list.size - 1)) {
                builder.append(context.getString(StringIds.dt_common_pause_sign))
            }
        }
        if (withSuffix) {
            builder.append(context.getString(StringIds.dt_flash_minutes_share_members))
        }
        holder?.creator?.text = builder.toString()
        // Set explicitly because the empty-list path above hides the creator view on this reused
        // holder.
        holder?.creator?.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (AndroidInstantRuntime.support(ipChange, "558892153")) {
            val ipRet = ipChange!!.`ipc$dispatch`(
                "558892153",
                arrayOf<Any?>(this, parent, viewType)
            ) as RecyclerView.ViewHolder
            return ipRet
        }
        // attachToRoot is false because RecyclerView attaches item views itself; viewType is not
        // used, so both types share this layout.
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.flash_minutes_item_link_normal_layout, parent, false)
        return LinkViewHolder(view)
    }


    /**
     * onMoreOptionSelect fires from the more icon and onClickListener from the row container. Both
     * receive the bound model, which may be null.
     */
    interface OptionListener {
        fun onMoreOptionSelect(model: MinutesLinkModel?)
        fun onClickListener(model: MinutesLinkModel?)
    }

    companion object  {
        /**
         * Held in the companion object, so one ipChange is shared by all adapter instances.
         */
        @Transient
        private var ipChange: IpChange? = null
    }

    /**
     * The views are looked up once per inflated item; each is null if its id is absent from the
     * layout.
     */
    class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView? = itemView.findViewById(ViewIds.tv_title)
        var creator: TextView? = itemView.findViewById(ViewIds.tv_creater)
        var linkContainer: ConstraintLayout? = itemView.findViewById(ViewIds.link_container)
        var moreIcon: IconFontTextView? = itemView.findViewById(ViewIds.ic_flash_minutes_more)
        var linkIcon: ImageView? = itemView.findViewById(ViewIds.iv_link)
    }
}
