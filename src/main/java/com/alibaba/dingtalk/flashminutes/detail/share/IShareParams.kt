package com.alibaba.dingtalk.flashminutes.detail.share

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel

/** What a share sends: the record's link, text and picture, and the minutes' own extension. */
interface IShareParams {
    fun getShareUrl(): String?

    fun getShareMsg(): String?

    fun getShareTitle(): String?

    fun getShareThumbUrl(): String?

    fun getExtension(): Map<String, Any?>?

    /** The users who may read the record without asking. */
    fun getNormalUsers(): List<MinutesEamUserModel>?
}
