/*
 * Holds the export state and document URL for one minutes record and tells registered listeners
 * each time a state is set. Setting the same state again still notifies every listener. The URL
 * only changes through setExportDocUrl.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.export.FlashMinutesExportState
import com.alibaba.dingtalk.flashminutes.engine.export.IFlashMinutesExportService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the export to a document. */
class ExportServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesExportService {
    private var state = FlashMinutesExportState.Default
    private var docUrl: String? = null
    private val listeners = mutableListOf<IFlashMinutesExportService.OnExportStateChangeListener>()

    override fun getExportState(): FlashMinutesExportState = state

    /** Every listener hears each state that is set, with its message. */
    override fun setExportState(state: FlashMinutesExportState, msg: String?) {
        this.state = state
        // Iterating a copy keeps a listener that adds or clears listeners during the notice from
        // breaking the loop.
        listeners.toList().forEach { it.onStateChanged(state, msg) }
    }

    override fun getExportDocUrl(): String? = docUrl

    override fun setExportDocUrl(url: String?) {
        docUrl = url
    }

    override fun addExportStateChangeListener(listener: IFlashMinutesExportService.OnExportStateChangeListener) {
        // A listener equal to one already registered is ignored, so each listener hears a change
        // once.
        if (!listeners.contains(listener)) listeners += listener
    }

    override fun clearExportStateChangeListener() {
        listeners.clear()
    }

    /**
     * Destroying drops only the listeners; the last state and the URL stay as they were.
     */
    override fun onDestroy() {
        listeners.clear()
    }
}
