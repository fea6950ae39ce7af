/*
 * Serializable bundle of the fields that identify a minutes task and configure its detail screen.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity

import java.io.Serializable

data class FlashMinutesDetailParams(
    var taskId: String?,
    var minutesId: String?,
    var showFeedBack: Boolean = false,
    var userRole: String? = "",
    var from: String?,
    var isRecordFinish: Boolean = false
) : Serializable
