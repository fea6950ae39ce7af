package unnamed

import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventService

/** The offline-recording module's services, one each for the process. */
object FlashMinutesManager {
    private val eventService: IOfflineFlashMinutesEventService = OfflineFlashMinutesEventService()

    fun getEventService(): IOfflineFlashMinutesEventService {
        return eventService
    }

    /** Hands an event that the device or the network reported to the event service. */
    fun dispatchEvent(code: OfflineFlashMinutesEventCode) {
        eventService.onEvent(code)
    }
}
