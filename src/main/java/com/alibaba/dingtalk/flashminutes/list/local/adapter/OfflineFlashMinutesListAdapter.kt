/*
 * Binds offline flash-minutes task details into list rows and picks one of two row layouts from
 * each item's status. getItemViewType maps status "1" or "0" to the recording type, and everything
 * else to the finished type, including a null status or an out-of-range position.
 * onCreateViewHolder inflates the layout that matches the type but wraps both in the same holder
 * class. onBindViewHolder then fills in the title, keywords, summary, author, creation time and
 * duration. It hands the more-button visibility to updateOptionMenu, which combines the item
 * status with listParams set from outside.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2
import com.alibaba.dingtalk.flashminutes.list.local.FlashMinutesListParams
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.OfflineFlashMinutesCommonViewHolder

import unnamed.LayoutRes3
import unnamed.DateUtils2
import unnamed.RecordingIndicator
import unnamed.TimeFormatter
import unnamed.ViewUtils

open class OfflineFlashMinutesListAdapter(context: Context) :
    AbstractBaseRecyclerViewAdapter<FlashTaskDetailV2>(context) {
    @JvmField
    var selectedIds: List<Long>? = null
    /**
     * Read only by updateOptionMenu; while it is null, the more button of a finished item keeps
     * whatever visibility the bound view already had.
     */
    @JvmField
    var listParams: FlashMinutesListParams? = null

    fun setSelectedIds(ids: List<Long>?) {
        selectedIds = ids
    }

    fun getSelectedIds(): List<Long>? {
        return selectedIds
    }

    fun setListParams(params: FlashMinutesListParams?) {
        listParams = params
    }

    override fun onBindViewHolder(holder: AbstractBaseRecyclerViewAdapter.BaseViewHolder<*>, i: Int) {
        super.onBindViewHolder(holder, i)
        val data = dataList[i]
        when (holder) {
            is OfflineFlashMinutesCommonViewHolder -> {
                holder.titleView()?.text = data.title
                // A null keyword list and an empty one both hide the keywords row.
                if (data?.keywordsInfo?.keywords.isNullOrEmpty()) {
                    ViewUtils.setVisibility(holder.keywordsLayout(), View.GONE)
                } else {
                    ViewUtils.setVisibility(holder.keywordsLayout(), View.VISIBLE)
                    holder.keywordsLayout()?.setCustomTextView(holder.keywordTextView())
                    data?.keywordsInfo?.keywords?.apply {
                        holder.keywordsLayout()?.setDataList(this)
                    }
                }

                holder.summaryView()?.text = data.summary

                holder.avatarView()?.showAvatar(
                    data.flashUserInfo?.name, data.flashUserInfo?.mediaId
                )
                holder.avatarView()?.setTextSize(8f)

                holder.userNameView()?.text = data.flashUserInfo?.name

                holder.createTimeView()?.text = DateUtils2.formatDate(data.gmtCreate)

                data?.duration?.let {
                    // The duration is divided by 1000 before formatting, so a stored 90000 is
                    // passed as 90.
                    holder.durationView()?.text = TimeFormatter.formatDuration(it / 1000)
                }

                updateOptionMenu(data, holder)

                holder.moreView()?.setOnClickListener {
                    // The click hands the bound item to moreMenuClickListener; if that listener is
                    // null, the safe call does nothing.
                    moreMenuClickListener?.onMoreMenuClick(data)
                }

                if (data?.status.toString() == "1" ||
                            data?.status.toString() == "0") {
                    // Only items whose status prints as "1" or "0" start an indicator on the
                    // recording view. Status is compared through toString, so a null status
                    // becomes "null" and never matches.
                    RecordingIndicator().start(holder.recordingView())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineFlashMinutesCommonViewHolder {
        // viewType is compared with enum ordinals, the same values getItemViewType returns.
        val itemView = if (viewType == FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal) {
            LayoutInflater.from(context).inflate(
                LayoutRes3.offline_flash_minutes_recording_item_layout, parent, false
            )
        } else {
            LayoutInflater.from(context).inflate(
                LayoutRes3.offline_flash_minutes_common_item_layout, parent, false
            )
        }
        return OfflineFlashMinutesCommonViewHolder(context, itemView, this).also {
            it.initViews()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null or empty list, or a position at or past the end, falls back to the finished type
        // instead of indexing the list.
        return if (dataList.isNullOrEmpty() || dataList.size <= position) {
            FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
        } else {
            val item = dataList[position]
            // status "1" or "0" is shown as a recording in progress
            return if (item?.status.toString() == "1" ||
                    item?.status.toString() == "0"
            ) {
                FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
            } else {
                FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
            }
        }
    }

    fun updateOptionMenu(item: FlashTaskDetailV2?, holder: OfflineFlashMinutesCommonViewHolder) {
        if (item?.status.toString() == "1" ||
            item?.status.toString() == "0"
        ) {
            holder.moreView()?.visibility = View.GONE
            return
        }

        // For finished items, the button shows only when showOptionMenu is true; recording items
        // have already hidden it above.
        val params = listParams ?: return
        if (params.showOptionMenu) {
            holder.moreView()?.visibility = View.VISIBLE
        } else {
            holder.moreView()?.visibility = View.GONE
        }
    }
}
