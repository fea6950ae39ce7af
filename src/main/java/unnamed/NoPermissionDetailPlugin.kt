package unnamed

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType

/** The detail page of a record the user may not open: no player, no controller, no links. */
open class NoPermissionDetailPlugin(bizType: FlashMinutesBizType) : DetailPluginInfo(bizType, true) {
    override fun isShowLinkTab(): Boolean = false

    override fun isShowController(): Boolean = false

    override fun isShowVideoPlayer(): Boolean = false
}
