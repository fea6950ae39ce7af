package com.alibaba.dingtalk.flashminutes.offline.activity

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity

/**
 * The base of the offline recording pages; the recording notification opens it.
 */
open class OfflineFlashMinutesBaseActivity : DingtalkBaseActivity()
