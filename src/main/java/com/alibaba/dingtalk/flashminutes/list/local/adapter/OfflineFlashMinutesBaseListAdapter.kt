/*
 * Binds an offline flash-minutes record onto a row: title, keywords, summary, author, creation
 * time, duration, option menu and more-menu click. It then sets a recording or converting
 * indicator in two passes. The first pass uses status 0 or 1 and whether the task id is in
 * selectedIds. The second pass runs only when offline recording is enabled for the three record
 * business types, and uses recordType and status; because it runs last, it wins. The two show
 * methods each hide the view the other shows, so a reused holder ends with one indicator.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.content.Context
import android.view.View
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.OfflineFlashMinutesCommonViewHolder
import unnamed.ColorRes3
import unnamed.DateUtils2
import unnamed.OfflineRecordConfig
import unnamed.ActivityUtils
import unnamed.ResourceColorHelper
import unnamed.StringRes2
import unnamed.ViewUtils
import unnamed.TimeFormatter
import unnamed.RecordingAnimator

open class OfflineFlashMinutesBaseListAdapter(context: Context) : OfflineFlashMinutesListAdapter(context) {

    /**
     * Runs the parent binding first; holders other than the common view holder get nothing more.
     */
    override fun onBindViewHolder(holder: AbstractBaseRecyclerViewAdapter.BaseViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val element = this.items[position]
        if (holder is OfflineFlashMinutesCommonViewHolder) {
            holder.titleView?.text = element.title

            val keywords: Collection<String>? = element?.keywordsInfo?.keywords
            // A null or empty keyword collection hides the whole keyword layout.
            if (keywords == null || keywords.isEmpty()) {
                ViewUtils.setVisibility(holder.keywordsLayout, View.GONE)
            } else {
                ViewUtils.setVisibility(holder.keywordsLayout, View.VISIBLE)
                // The custom text view is handed over before the data list is set.
                holder.keywordsLayout?.setCustomTextView(holder.keywordTextView)
                element?.keywordsInfo?.keywords?.let { keywordlist ->
                    holder.keywordsLayout?.setDataList(keywordlist)
                }
            }

            // Punished items show the violation text in place of their summary; a null flag counts
            // as not punished.
            holder.summaryView?.text = if (true == element.isPunished) ResourceColorHelper.getString(StringRes2.dt_flash_minutes_text_violation) else {
                element.summary
            }

            holder.avatarView?.setAvatar(element.flashUserInfo?.name, element.flashUserInfo?.mediaId)
            holder.userNameView?.text = element.flashUserInfo?.name
            holder.createTimeView?.text = DateUtils2.formatDate(element.gmtCreate)

            // Duration is divided by 1000 before formatting, e.g. 65000 becomes 65. A null
            // duration clears the holder's text.
            holder.durationView?.text = element?.duration?.toLong()?.let {
                // The division truncates to whole seconds, e.g. 65999 becomes 65.
                TimeFormatter.formatDuration(it / 1000)
            } ?: ""

            updateOptionMenu(element, holder)

            // The listener is reset on each bind, so a recycled row reports its current element.
            holder.moreView?.setOnClickListener {
                moreMenuClickListener?.onMoreMenuClick(element)
            }

            // Status 0 or 1, compared by its string form, means in progress. A task id found in
            // selectedIds shows converting, and a null selectedIds counts as not selected.
            if (element?.status?.toString() == "1" || element?.status?.toString() == "0") {
                if (selectedIds?.contains(element.taskId) == true) {
                    // 转写中
                    showConvertingState(holder)
                } else {
                    showRecordingState(holder)
                }
            }

            // Runs after the check above and can overwrite its indicator.
            if (OfflineRecordConfig.isEnabled() && (element.businessType == OfflineFlashMinutesBizType.OfflineFlashMinutes.type
                        || element.businessType == OfflineFlashMinutesBizType.FlashMeeting.type
                        || element.businessType == OfflineFlashMinutesBizType.Doc.type)
            ) {
                if (element.recordType != null && element.recordType == 1) {
                    if (element.status == 0) {
                        // 离线录制中
                        showRecordingState(holder)
                    } else if (element.status == 4) {
                        // Status 4 only stops the icon animation; icon visibility and status text
                        // stay as they were.
                        holder.recordingIconView?.clearAnimation()
                    } else if (element.status == 5) {
                        // 转写中
                        showConvertingState(holder)
                    }
                }
            }
        }
    }

    fun showConvertingState(holder: OfflineFlashMinutesCommonViewHolder) {
        // Stops the animation before hiding the icon, then shows a 12dp loading view with the
        // converting text.
        holder.recordingIconView?.clearAnimation()
        ViewUtils.setVisibility(holder.recordingIconView, View.GONE)
        holder.loadingView?.setSize(ActivityUtils.dp2px(context, 12f))
        holder.loadingView?.setTextColor(ResourceColorHelper.getColor(ColorRes3.ui_common_level3_base_color))
        ViewUtils.setVisibility(holder.loadingView, View.VISIBLE)
        holder.statusTextView?.text = ResourceColorHelper.getString(StringRes2.dt_flash_minutes_live_converting)
    }

    fun showRecordingState(holder: OfflineFlashMinutesCommonViewHolder) {
        ViewUtils.setVisibility(holder.loadingView, View.GONE)
        holder.statusTextView?.text = ResourceColorHelper.getString(StringRes2.dt_flash_minutes_recording)
        // A new animator is started on each call.
        RecordingAnimator().start(holder.recordingIconView)
        ViewUtils.setVisibility(holder.recordingIconView, View.VISIBLE)
    }

}
