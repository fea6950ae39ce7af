package unnamed

import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType

/** The detail page's "more" menu when the record's plugin names no entries of its own. */
object MoreMenuConfig {
    val holder: MoreMenuConfig
        get() = this

    val config = Config()

    class Config {
        val defaultItems: ArrayList<FlashMinutesMoreOptionType> = arrayListOf(
            FlashMinutesMoreOptionType.SHARE,
            FlashMinutesMoreOptionType.EXPORT,
            FlashMinutesMoreOptionType.FILTER_SPEAKER,
            FlashMinutesMoreOptionType.RENAME,
            FlashMinutesMoreOptionType.TRANSLATE,
            FlashMinutesMoreOptionType.DELETE
        )
    }
}
