package com.alibaba.dingtalk.flashminiutesinterface

/** A minutes document of a conference, as the module hands it to the conference pages. */
interface IFlashMinutesConfDocInfo {
    fun getTitle(): String?
    fun getOwner(): String?
    fun getIconUrl(): String?
    fun getUrl(): String?
}
