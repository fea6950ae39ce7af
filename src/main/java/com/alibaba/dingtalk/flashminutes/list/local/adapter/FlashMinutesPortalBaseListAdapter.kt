/*
 * Binds portal task models to RecyclerView rows, choosing per item a cover image, keyword tags, an
 * expiry label, a recording or converting indicator and whether the more button shows.
 * getItemViewType maps each item's business type and status to a FlashMinutesViewHolderType
 * ordinal. Subclasses build the row View for that ordinal in createItemView, and
 * onCreateViewHolder wraps it in a FlashMinutesPortalItemViewHolder. Covers load asynchronously
 * through the ImageMagician artifact, and each cover view is tagged with its item id so a late
 * result for a recycled row can be dropped. The taskIds and listParams properties are read while
 * binding, so changes to them appear only after rows are rebound.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel
import com.alibaba.dingtalk.flashminutes.list.local.FlashMinutesListParams
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesBaseViewHolder
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesPortalItemViewHolder
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.image.ImageMagician
import com.alibaba.wukong.auth.AuthService
import unnamed.AppLogger
import unnamed.Colors
import unnamed.ContextUtils
import unnamed.DensityUtils
import unnamed.Drawables
import unnamed.FlashMinutesManager
import unnamed.LiveStatus
import unnamed.Logger
import unnamed.OfflineRecordConfig
import unnamed.RecordingAnimator
import unnamed.Strings
import unnamed.TimeFormatter
import unnamed.ViewUtils

/**
 * Subclasses supply only createItemView; binding, view-type selection and cover loading are shared
 * here.
 */
abstract class FlashMinutesPortalBaseListAdapter : AbstractBaseRecyclerViewAdapter<PortalTaskModel>() {

    /**
     * Read only by updateMoreMenu; while it is null, a finished item's more button keeps whatever
     * visibility the recycled row last had.
     */
    var listParams: FlashMinutesListParams? = null
    /**
     * Task ids compared with each item's taskId: for offline items still in progress, a match
     * means converting when binding and OFFLINE_RECORDING when choosing the view type.
     */
    var taskIds: List<Long?>? = null

    /**
     * The animation is cleared before the end image is hidden, so a row recycled from a recording
     * item stops animating; the instruction text is reset to 12dp grey because binding may have
     * shrunk it to 10dp.
     */
    fun showConverting(holder: FlashMinutesPortalItemViewHolder?) {
        holder?.mEndImg?.clearAnimation()
        ViewUtils.setVisibility(holder?.mEndImg, View.GONE)
        holder?.mInsTxt?.setSize(DensityUtils.dp2px(mContext, 12f))
        holder?.mInsTxt?.setTextColor(ContextUtils.getColor(Colors.ui_common_level3_base_color))
        ViewUtils.setVisibility(holder?.mInsTxt, View.VISIBLE)
        holder?.mTimeTxt?.text = ContextUtils.getString(Strings.dt_flash_minutes_live_converting)
    }

    /**
     * Each call starts a new RecordingAnimator on the end image and hides the instruction text;
     * showConverting reverses both.
     */
    fun showRecording(holder: FlashMinutesPortalItemViewHolder?) {
        ViewUtils.setVisibility(holder?.mInsTxt, View.GONE)
        holder?.mTimeTxt?.text = ContextUtils.getString(Strings.dt_flash_minutes_recording)
        RecordingAnimator().start(holder?.mEndImg)
        ViewUtils.setVisibility(holder?.mEndImg, View.VISIBLE)
    }

    /**
     * Every field is set on each bind, including the empty and hidden cases, because recycled
     * holders still show the previous item's content.
     */
    override fun onBindViewHolder(holder: AbstractBaseRecyclerViewAdapter.BaseViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = mData[position]
        if (holder is FlashMinutesPortalItemViewHolder) {
            holder.mTitleTxt?.text = item.title
            // The callback in loadCoverWithId compares this tag with the requested id and discards
            // results for a row that has since been rebound.
            holder.mCoverImg?.tag = item.id
            var cover: String? = item.cover
            // Cover priority: a punished item always shows the violation image; otherwise a
            // non-offline item with a non-empty cover URL is loaded remotely; otherwise the video
            // or audio placeholder is chosen by mediaType.
            if (item.isPunished == true) {
                holder.mCoverImg?.setImageDrawable(ContextUtils.getDrawable(Drawables.flash_minutes_violation_list_view))
            } else if (!OfflineFlashMinutesBizType.isOfflineBizType(item.businessType) && (cover != null && cover.isNotEmpty())) {
                holder.mCoverImg?.setImageDrawable(null)
                // With flash record enabled, an item without an id gets no remote load and its
                // cover stays cleared; otherwise it falls back to loadCover, which has no
                // stale-row check.
                if (OfflineRecordConfig.isFlashRecordEnabled()) {
                    item.id?.let { this.loadCoverWithId(item.cover, holder.mCoverImg, it.toLong()) }
                } else {
                    item.id?.let { this.loadCoverWithId(item.cover, holder.mCoverImg, it.toLong()) } ?: this.loadCover(item.cover, holder.mCoverImg)
                }
            } else if (item.mediaType == "video") {
                holder.mCoverImg?.setImageDrawable(ContextUtils.getDrawable(Drawables.flash_minutes_list_video_cover))
            } else {
                holder.mCoverImg?.setImageDrawable(ContextUtils.getDrawable(Drawables.flash_minutes_audio_cover))
            }
            val keywords = item.keywordsInfo?.keywords
            val tagsFlowLayout = holder.mKeywordsLayout
            // Passing an empty list clears tags left over from the previous item on a recycled
            // row.
            if (keywords == null || keywords.isEmpty()) {
                tagsFlowLayout?.setDataList(ArrayList())
            } else {
                tagsFlowLayout?.setCustomTextView(holder.mKeywordTxt)
                tagsFlowLayout?.setDataList(keywords)
            }
            holder.mCreateTimeTxt?.text = String.format(ContextUtils.getString(Strings.dt_flash_minutes_create_time), TimeFormatter.formatStartTime(item.startTime))
            holder.mDurationTxt?.text = TimeFormatter.formatDuration(item.duration ?: 0L)
            this.updateMoreMenu(item, holder)
            holder.mMoreImg?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    mOnMoreMenuClickListener?.onMoreMenuClick(item)
                }
            })
            ViewUtils.setVisibility(holder.mTagView, View.GONE)
            val count = item.remainDays
            // remainDays -1 hides the label, 0 shows a grey expired label, and a positive value
            // such as 3 formats "3" into the days string on the live label background; null and
            // other negatives hide the label.
            if (count == -1) {
                ViewUtils.setVisibility(holder.mExpireLayout, View.GONE)
            } else if (count == 0) {
                holder.mExpireTxt?.text = ContextUtils.getString(Strings.dt_flash_minutes_expired)
                holder.mExpireTxt?.setTextColor(ContextUtils.getColor(Colors.ui_common_level3_base_color))
                holder.mExpireTxt?.setBackgroundResource(Drawables.flash_minutes_list_out_of_date_item_bg)
                ViewUtils.setVisibility(holder.mExpireLayout, View.VISIBLE)
            } else if (item.remainDays != null && item.remainDays!! > 0) {
                holder.mExpireTxt?.text = String.format(ContextUtils.getString(Strings.dt_flash_minutes_expire_days), item.remainDays.toString())
                holder.mExpireTxt?.setTextColor(ContextUtils.getColor(Colors.ui_common_white1_color))
                holder.mExpireTxt?.setBackgroundResource(Drawables.flash_minutes_list_live_item_label_bg)
                ViewUtils.setVisibility(holder.mExpireLayout, View.VISIBLE)
            } else {
                ViewUtils.setVisibility(holder.mExpireLayout, View.GONE)
            }
            val type: Int? = item.businessType
            if (type == FlashMinutesBizType.LiveReplayByAudience.type
                    || type == FlashMinutesBizType.LiveReplayByAnchor.type) {
                // Only converting live replays shrink the instruction text to 10dp; other live
                // statuses leave it as the row had it.
                if (LiveStatus.isConverting(item.status)) {
                    holder.mInsTxt?.setSize(DensityUtils.dp2px(mContext, 10f))
                    holder.mInsTxt?.setTextColor(ContextUtils.getColor(Colors.ui_common_level3_base_color))
                }
            } else if (type == OfflineFlashMinutesBizType.OfflineFlashMinutes.type
                    || type == OfflineFlashMinutesBizType.FlashMeeting.type
                    || type == OfflineFlashMinutesBizType.Doc.type) {
                // Status 0 or 1 is in progress: a taskId found in taskIds is shown as converting,
                // any other as recording; every other status just stops the end-image animation.
                when (item.status) {
                    0, 1 ->
                        if (taskIds?.contains(item.taskId) == true) {
                            this.showConverting(holder)
                        } else {
                            this.showRecording(holder)
                        }
                    else ->
                        holder.mEndImg?.clearAnimation()
                }
                // With flash record enabled, this block overrides the cover chosen above:
                // recordType other than 1 always gets the audio placeholder, and recordType 1 gets
                // the video placeholder or a loaded cover.
                if (OfflineRecordConfig.isFlashRecordEnabled()) {
                    if (item.recordType != 1) {
                        holder.mCoverImg?.setImageDrawable(ContextUtils.getDrawable(Drawables.flash_minutes_audio_cover))
                    } else {
                        cover = item.cover
                        if (cover == null || cover.isEmpty()) {
                            holder.mCoverImg?.setImageDrawable(ContextUtils.getDrawable(Drawables.flash_minutes_list_video_cover))
                        } else {
                            holder.mCoverImg?.setImageDrawable(null)
                            if (OfflineRecordConfig.isFlashRecordEnabled()) {
                                item.id?.let { this.loadCoverWithId(item.cover, holder.mCoverImg, it.toLong()) }
                            } else {
                                this.loadCover(item.cover, holder.mCoverImg)
                            }
                        }
                        // For recordType 1, status 0 and 5 replace the indicator set by the
                        // earlier status check; status 1 keeps what that check chose.
                        when (item.status) {
                            0 ->
                                showRecording(holder)
                            4 ->
                                holder.mEndImg?.clearAnimation()
                            5 ->
                                showConverting(holder)
                        }

                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list or an out-of-range position falls back to OFFLINE_RECORD_END instead of
        // throwing.
        if (mData.isNullOrEmpty() || mData.size <= position) {
            return FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
        }
        val item = mData[position]
        val bizType = item.businessType
        return if (bizType == FlashMinutesBizType.LiveReplayByAudience.type || bizType == FlashMinutesBizType.LiveReplayByAnchor.type) {
            if (LiveStatus.isConverting(item.status)) {
                FlashMinutesViewHolderType.LIVE_CONVERTING.ordinal
            } else if (LiveStatus.isConvertFailed(item.status)) {
                FlashMinutesViewHolderType.LIVE_CONVERT_FAILED.ordinal
            } else {
                FlashMinutesViewHolderType.LIVE.ordinal
            }
        } else if (bizType == FlashMinutesBizType.Meeting.type) {
            FlashMinutesViewHolderType.MEETING.ordinal
        } else if (bizType == FlashMinutesBizType.Upload.type) {
            FlashMinutesViewHolderType.UPLOAD.ordinal
        } else if (bizType == OfflineFlashMinutesBizType.OfflineFlashMinutes
                        .type || bizType == OfflineFlashMinutesBizType.Doc.type
                || bizType == OfflineFlashMinutesBizType.FlashMeeting.type) {
            // With flash record enabled, a recordType 1 offline item with status 0 or 5 is
            // recording regardless of which device created it.
            if (OfflineRecordConfig.isFlashRecordEnabled() && OfflineFlashMinutesBizType.isOfflineBizType(item.businessType) && item.recordType == 1 && (item.status == 0 || item.status == 5)) {
                FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
            } else if (item.status != 4 && AuthService.getInstance().deviceId == item.deviceId) {
                if (FlashMinutesManager.getInstance().isRecording) {
                    FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
                } else {
                    if (taskIds != null && taskIds!!.contains(item.taskId)) {
                        FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
                    } else {
                        FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
                    }
                }
            } else {
                FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
            }
        } else {
            FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
        }
    }

    /**
     * The result goes straight to the view without checking its tag, so a slow load can land on a
     * row that has since been rebound.
     */
    fun loadCover(url: String?, view: ImageView?) {
        (Doraemon.getArtifact("IMAGE") as ImageMagician).loadImageDrawable(url, 8, false, HashMap(), HashMap(), ImageViewLoadCallback(view))
    }

    /**
     * Same request as loadCover, but the callback checks the view's tag against id before showing
     * the drawable.
     */
    fun loadCoverWithId(url: String?, view: ImageView?, id: Long) {
        (Doraemon.getArtifact("IMAGE") as ImageMagician).loadImageDrawable(url, 8, false, HashMap(), HashMap(), TaggedImageLoadCallback(view, id))
    }

    abstract fun createItemView(viewType: Int, parent: ViewGroup?): View?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlashMinutesBaseViewHolder {
        // Every view type is wrapped in the same holder class; createItemView decides the layout,
        // and initView runs before the holder is returned.
        val itemView: View? = createItemView(viewType, parent)
        val holder = FlashMinutesPortalItemViewHolder(ContextUtils.getContext(), itemView, this)
        holder.initView()
        return holder
    }

    fun updateMoreMenu(item: PortalTaskModel?, holder: FlashMinutesPortalItemViewHolder?) {
        // Items still recording (status 0 or 1), and status 5 items when flash record is enabled,
        // never show the more button.
        if (OfflineRecordConfig.isFlashRecordEnabled() && item?.status == 5) {
            holder?.mMoreImg?.visibility = View.GONE
        } else if (item?.status?.toString() != "1" && item?.status?.toString() != "0") {
            val params = listParams
            // Only listParams.showOptionMenu decides whether a finished item shows the more
            // button; the content description is set only when accessibility is enabled.
            if (params != null) {
                if (params.showOptionMenu) {
                    holder?.mMoreImg?.visibility = View.VISIBLE
                    if (OfflineRecordConfig.isAccessibilityEnabled()) {
                        val moreDescription: String = ContextUtils.getString(Strings.dt_flash_minutes_list_more_action)
                        holder?.mMoreImg?.setContentDescription(moreDescription)
                    }
                } else {
                    holder?.mMoreImg?.visibility = View.GONE
                }
            }
        } else {
            holder?.mMoreImg?.visibility = View.GONE
        }
    }


    /**
     * Failures are only logged, and the view keeps whatever drawable it had.
     */
    private class ImageViewLoadCallback(private val view: ImageView?) : ImageMagician.DrawableLoadCallback {

        override fun onException(code: String?, reason: String?) {
            AppLogger.logError("FlashMinutesPortalListAdapter", "loadImage :code: $code,reason: $reason")
        }

        override fun onSuccess(drawable: Drawable?) {
            if (view != null) {
                view.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Holds the id whose cover was requested, so onSuccess can reject a drawable meant for a
     * previous binding of the view.
     */
    private class TaggedImageLoadCallback(
        private val view: ImageView?,
        private val id: Long
    ) : ImageMagician.DrawableLoadCallback {

        override fun onException(code: String?, reason: String?) {
            AppLogger.logError("FlashMinutesPortalListAdapter", "loadImage :code: $code,reason: $reason")
        }

        override fun onSuccess(drawable: Drawable?) {
            // The view may have been rebound to another item while the image was loading.
            if (view?.tag != id) {
                Logger.log("FlashMinutesPortalListAdapter", "imageView.tag : " + view?.tag + ", id: " + id)
                return
            }
            // Reached only when the tag matched the id, which cannot happen for a null view.
            if (view != null) {
                view.setImageDrawable(drawable)
                return
            }
        }
    }

    companion object
}
