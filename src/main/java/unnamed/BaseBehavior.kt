package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** A plugin of the loaded minutes record: attached when a record loads, detached when it goes. */
abstract class BaseBehavior {
    var flashMinutes: IFlashMinutes? = null
        private set

    fun attach(minutes: IFlashMinutes) {
        attachMinutes(minutes)
    }

    open fun attachMinutes(minutes: IFlashMinutes) {
        flashMinutes = minutes
    }

    open fun detach() {}
}
