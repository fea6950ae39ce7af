/*
 * Builds, each time it is asked, what a share of the loaded record sends. It uses the share link
 * given at construction, the record's title and its identifying info, and keeps share-info
 * listeners without duplicates until destroy.
 */
package com.alibaba.dingtalk.flashminutes.engine

import unnamed.FlashMinutesServiceBase

/** Keeps the share link of the loaded record, and what a share of it sends. */
class FlashMinutesShareServiceImpl(private val shareUrl: String?, flashMinutes: IFlashMinutes) :
    FlashMinutesServiceBase(flashMinutes), IFlashMinutesShareService {
    private val listeners = mutableListOf<IFlashMinutesShareService.OnShareInfoChangedListener>()

    override fun getShareInfo(): IFlashMinutesShareInfo? {
        // Without a share link there is nothing to share, so callers get null rather than an info
        // with an empty link.
        if (shareUrl.isNullOrEmpty()) return null
        val minutes = getFlashMinutes()
        val unique = minutes.uniqueInfo
        // The title is read once here, so an info handed out before a rename keeps the old title.
        // The identity fields are read from the unique info each time they are asked for.
        val title = minutes.infoService?.info?.title
        return object : IFlashMinutesShareInfo {
            override fun getShareUrl(): String? = shareUrl

            override fun getShareMsg(): String? = title

            override fun getShareTitle(): String? = title

            override fun getShareThumbUrl(): String? = null

            override fun getCreatorUid(): String? = unique?.creatorUid

            override fun getBizType(): Int? = unique?.bizType?.type

            override fun getOrgId(): Long? = unique?.orgId

            override fun getTaskId(): Long? = unique?.taskId
        }
    }

    override fun addOnShareInfoChangedListener(listener: IFlashMinutesShareService.OnShareInfoChangedListener) {
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun removeOnShareInfoChangedListener(listener: IFlashMinutesShareService.OnShareInfoChangedListener) {
        listeners -= listener
    }

    override fun onDestroy() {
        listeners.clear()
    }
}
