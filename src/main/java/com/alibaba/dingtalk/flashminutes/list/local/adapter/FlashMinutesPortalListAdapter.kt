/*
 * List mode of the list/card switch. Only layout selection is overridden here, so binding comes
 * entirely from the base adapter and items keep the size defined in their list layouts. The view
 * type to layout mapping mirrors the card adapter one for one, so adding a view type means adding
 * a branch in both.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import unnamed.LayoutRes3
import unnamed.ResourceUtils

/**
 *  列表和卡片切换 - 列表
 */
class FlashMinutesPortalListAdapter : FlashMinutesPortalBaseListAdapter() {

    companion object {}

    /**
     * Matches the view type against enum ordinals. UPLOAD and OFFLINE_RECORD_END share the offline
     * list layout.
     */
    override fun createItemView(viewType: Int, parent: ViewGroup?): View? {
        return when (viewType) {
            FlashMinutesViewHolderType.UPLOAD.ordinal, FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_list_offline_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_list_offline_record_status_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.LIVE.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_list_live_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.LIVE_CONVERTING.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_list_live_converting_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.LIVE_CONVERT_FAILED.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_list_live_convert_fail_item_layout, parent, false)
            }
            FlashMinutesViewHolderType.MEETING.ordinal -> {
                LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_list_meeting_item_layout, parent, false)
            }
            else -> {
                 LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes3.flash_minutes_potral_list_offline_item_layout, parent, false)
            }
        }
    }

}
