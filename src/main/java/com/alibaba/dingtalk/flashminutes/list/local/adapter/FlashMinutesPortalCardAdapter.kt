/*
 * Card mode of the list/card switch: it picks a card layout for each item view type and then sizes
 * each portal item so that two cards fit side by side. The base adapter does the binding, and the
 * sizing runs afterwards on the holder's content view. Only the card size is computed here; what
 * each card shows comes from the chosen layout and the base adapter.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesPortalItemViewHolder
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import unnamed.ActivityUtils
import unnamed.LayoutRes3
import unnamed.ResourceUtils

/**
 *  列表和卡片切换 - 卡片
 */
class FlashMinutesPortalCardAdapter : FlashMinutesPortalBaseListAdapter() {

    companion object {}

    /**
     * The base binding runs first, and the card size is applied after it, so the width and height
     * set here are the final values for this bind.
     */
    override fun onBindViewHolder(holder: AbstractBaseRecyclerViewAdapter.BaseViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        // 计算卡片宽度并设置
        if (holder is FlashMinutesPortalItemViewHolder) {
            val screenW = ActivityUtils.getScreenWidth(context)
            // There are two columns with three 16dp gutters (left, middle, right). For example, on
            // a 1080px screen at 3x density, (1080 - 48*3) / 2 = 468px.
            val itemW = (screenW - ActivityUtils.dp2px(context, 16f) * 3) / 2
            // This keeps a 163:92 width-to-height ratio using integer math. With itemW 468,
            // 468*92/163 = 43056/163, which truncates to 264px.
            val h = itemW * 92 / 163
            // If the content view or its layout params are null, the safe calls skip the resize
            // and the item keeps its layout-defined size.
            holder.contentView?.layoutParams?.width = itemW
            holder.contentView?.layoutParams?.height = h
        }
    }

    /**
     * Maps a view type, compared by enum ordinal, to a card layout. UPLOAD and OFFLINE_RECORD_END
     * share one layout, and any unmatched type falls back to that same offline card.
     */
    override fun createItemView(viewType: Int, parent: ViewGroup?): View? {
        return when (viewType) {
            FlashMinutesViewHolderType.UPLOAD.ordinal, FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal -> {
                // Passing the parent with attachToRoot false gives the view the parent's layout
                // params without attaching it, which leaves attaching to the RecyclerView.
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_card_offline_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_card_offline_record_status_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.LIVE.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_card_live_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.LIVE_CONVERTING.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_card_live_converting_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.LIVE_CONVERT_FAILED.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_card_live_convert_failed_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.MEETING.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_card_meeting_item_layout, parent, false)
            }
            else -> {
                 LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_card_offline_item_layout, parent, false)
            }
        }
    }

}
