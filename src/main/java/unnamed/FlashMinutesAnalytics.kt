package unnamed

import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT

/** The flash-minutes module's tracking: each event is logged as a control click. */
object FlashMinutesAnalytics {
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
    val instance: FlashMinutesAnalytics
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

    /** Tracks a live replay's conversion: "1" when the minutes are ready, "2" otherwise. */
    fun commitConvertResult(result: String, liveUuid: String?, creatorUid: String?) {
        DoraemonUT.ctrlClicked("flash_minutes_live_convert", mapOf("result" to result, "liveUuid" to liveUuid.orEmpty(), "creatorUid" to creatorUid.orEmpty()))
    }

    /** A tap on a list's create button, with the business type it creates for. */
    fun trackCreate(bizType: Int?) {
        DoraemonUT.ctrlClicked("createFlashMinutes", mapOf("bizType" to bizType.toString()))
    }

    /** A page shown, with its tracking name. */
    fun trackPage(page: String, spm: String) {
        DoraemonUT.ctrlClicked(page, mapOf("spm" to spm))
    }

    /** A tap on a title bar's more button. */
    fun clickMore() {
        DoraemonUT.ctrlClicked("clickMore", null)
    }

    /** A tap on the more menu's "import live". */
    fun clickImportLive() {
        DoraemonUT.ctrlClicked("clickImportLive", null)
    }
}
