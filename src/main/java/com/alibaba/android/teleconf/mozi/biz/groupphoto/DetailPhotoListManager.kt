package com.alibaba.android.teleconf.mozi.biz.groupphoto

import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel

/** The members' photos of a group photo that its detail page lists; its listener hears them come and go. */
class DetailPhotoListManager(private val listener: OnResultUpdateListener) {

    interface OnResultUpdateListener {
        fun onResultCleared()

        fun onResultInserted(start: Int, count: Int)
    }

    val results: MutableList<String> = ArrayList()

    var groupPhotoInfo: MoziGroupPhotoInfoModel? = null
        private set

    /** Lists the group photo's collected photos (their media ids). */
    fun load(info: MoziGroupPhotoInfoModel) {
        groupPhotoInfo = info
        val start = results.size
        results.addAll(info.photoMediaIds)
        listener.onResultInserted(start, info.photoMediaIds.size)
    }

    fun clear() {
        groupPhotoInfo = null
        results.clear()
        listener.onResultCleared()
    }
}
