package unnamed

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType

/** The detail page of a record outside the user's access (another organization's): like no permission. */
class NoAccessDetailPlugin(bizType: FlashMinutesBizType) : NoPermissionDetailPlugin(bizType)
