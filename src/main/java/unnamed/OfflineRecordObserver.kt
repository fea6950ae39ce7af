package unnamed

import com.selrovel.protocol.android.LWP
import com.selrovel.protocol.android.NetworkListener

/**
 * Watches the long link for the offline recordings: when it comes back after it was lost, the
 * audio that waits on the device for upload is uploaded.
 */
class OfflineRecordObserver {
    private var disconnected = false

    init {
        LWP.addNetworkListener(object : NetworkListener.NetworkListenerAdapter() {
            override fun onConnected() {
                if (disconnected) {
                    disconnected = false
                    // the tasks that were kept on the device while the link was lost may upload again
                    FlashMinutesDataOperator().queryByStatus(1)?.forEach {
                        FlashMinutesManager.getLocalFileService(it.taskId).setNetworkStatus(true)
                    }
                    LocalFileUtil.uploadPendingMinutes(null)
                }
            }

            override fun onDisconnected(e: Exception?) {
                disconnected = true
            }
        })
    }
}
