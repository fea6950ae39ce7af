package unnamed

import android.content.Intent
import com.alibaba.dingtalk.flashminutes.offline.event.localevent.OfflineFlashMinutesLocalEventManagerV2

/** Hands a conference or live status broadcast to the recording's interruption monitor. */
class OfflineFlashMinutesLocalEventManager {
    fun handleIntent(intent: Intent?) {
        OfflineFlashMinutesLocalEventManagerV2.dispatchStatus(intent)
    }
}
