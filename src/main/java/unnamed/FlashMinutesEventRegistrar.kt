package unnamed

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.dingtalk.flashminutes.offline.event.localevent.OfflineFlashMinutesLocalEventManagerReceiver

/**
 * Made when the module starts: listens for the conference and live status broadcasts and hands
 * them to the recording's event manager.
 */
class FlashMinutesEventRegistrar {
    init {
        val receiver = OfflineFlashMinutesLocalEventManagerReceiver()
        receiver.mEventDispatcher = OfflineFlashMinutesLocalEventManager()
        val filter = IntentFilter()
        filter.addAction("com.alibaba.android.rimet.teleconf.status")
        filter.addAction("com.alibaba.android.rimet.live.status")
        LocalBroadcastManager.getInstance(ContextUtils.getContext()).registerReceiver(receiver, filter)
    }
}
