/*
 * Receives real-time upload config models through sync, acknowledges each batch, and re-sends
 * every non-null model as a local broadcast on the REAL_TIME_UPLOAD_ACTION action. Each broadcast
 * carries the model's bizType under bizTypeKey plus one extra per entry in its conditions map.
 */
package unnamed

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.holmes.loghub.models.RealTimeUploadConfigModel
import com.alibaba.dingtalk.holmesinterface.HolmesInterface
import com.alibaba.wukong.sync.SyncAck
import com.alibaba.wukong.sync.SyncDataHandler
import com.alibaba.wukong.sync.SyncType

/**
 * Holmes 实时上传配置同步，收到配置后通过本地广播分发
 */
class RealTimeUploadSyncHandler : SyncDataHandler<RealTimeUploadConfigModel>(
    SyncType.SYNC_A,
    "52",
    52000,
    RealTimeUploadConfigModel::class.java
) {

    companion object{
        /**
         * Mutable and shared by all instances; receivers must read bizType with the same key value
         * in force when the broadcast was built.
         */
        @JvmField
        var bizTypeKey = "bizType"
    }

    fun broadcastConfig(configModel: RealTimeUploadConfigModel) {
        val application = DingtalkBase.getInstance().application
        // Without an application instance, the broadcast is skipped silently.
        if (null != application) {
            val intent = Intent(HolmesInterface.REAL_TIME_UPLOAD_ACTION)
            intent.putExtra(bizTypeKey, configModel.bizType)
            val conditions = configModel.conditions
            if (null != conditions) {
                // Condition extras are added after bizType, so an entry whose key equals
                // bizTypeKey replaces the bizType value.
                for ((key, value) in conditions) {
                    intent.putExtra(key, value)
                }
            }
            LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
        }
    }

    override fun onReceived(list: List<RealTimeUploadConfigModel?>?, ack: SyncAck?) {
        if (null != ack) {
            // Acknowledged before any model is processed, whatever the list holds, even when it is
            // null.
            ack.success()
        }
        if (null != list) {
            for (configModel in list) {
                if (null != configModel) {
                    LogUtils.d("Holmes sync handler " + configModel.bizType + " , " + configModel.conditions + " ")
                    broadcastConfig(configModel)
                } else {
                    LogUtils.d("RealTimeUploadConfigModel is null ")
                }
            }
        } else {
            LogUtils.d("List<RealTimeUploadConfigModel?> is null")
        }
    }
}
