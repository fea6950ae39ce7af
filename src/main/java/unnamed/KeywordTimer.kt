package unnamed

import android.os.Handler
import android.os.Looper
import com.alibaba.dingtalk.flashminutes.offline.server.heartbeat.IOfflineFlashMinutesReconnect

/**
 * Polls on the main thread: start runs the action at once, scheduleNext runs it again after the
 * interval, stop drops what is pending.
 */
class KeywordTimer(private val intervalMillis: Long, private val action: IOfflineFlashMinutesReconnect) {
    private val handler = Handler(Looper.getMainLooper())
    private val beat = Runnable { action.doAction() }

    fun start() {
        handler.removeCallbacks(beat)
        handler.post(beat)
    }

    fun scheduleNext() {
        handler.removeCallbacks(beat)
        handler.postDelayed(beat, intervalMillis)
    }

    fun stop() {
        handler.removeCallbacks(beat)
    }
}
