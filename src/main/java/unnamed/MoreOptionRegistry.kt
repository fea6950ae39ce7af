package unnamed

import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType

/** The "more" menu entries that the detail page's behaviours add; the page clears them when it closes. */
class MoreOptionRegistry private constructor() {
    private val options = mutableListOf<FlashMinutesMoreOptionType>()

    fun getOptions(): List<FlashMinutesMoreOptionType> = options.toList()

    fun clear() {
        options.clear()
    }

    companion object {
        private val instance = MoreOptionRegistry()

        @JvmStatic
        fun getInstance(): MoreOptionRegistry = instance
    }
}
