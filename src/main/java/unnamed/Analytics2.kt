package unnamed

import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT

/** The flash-minutes module's tracking: each event is logged as a control click. */
object Analytics2 {
    fun track(event: String) {
        DoraemonUT.ctrlClicked(event, null)
    }

    fun reportClick(event: String) {
        DoraemonUT.ctrlClicked(event, null)
    }

    fun trackEvent(event: String) {
        DoraemonUT.ctrlClicked(event, null)
    }

    fun trackClick(event: String) {
        DoraemonUT.ctrlClicked(event, null)
    }

    fun log(event: String) {
        DoraemonUT.ctrlClicked(event, null)
    }

    /** The tracker itself, for callers that reach it as `instance`. */
    val instance: Analytics2
        get() = this

    /** A tap on a minutes row. */
    fun reportClick(item: Any?) {
        reportClick("clickMinutesItem")
    }

    /** The page's tracking arguments, filled by the page. */
    @JvmStatic
    fun createPageArgs() = java.util.Collections.synchronizedMap(HashMap<String, String>())

    /** A custom event of a page. */
    @JvmStatic
    fun commitCustomEvent(page: String?, event: String) {
        AppLogger5.log("Analytics", "$page: $event")
    }
}
