/*
 * Chooses a row layout for offline flash-minutes records in the document list and reuses all
 * binding from the base adapter.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.content.Context
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import com.alibaba.wukong.auth.AuthService
import unnamed.OfflineRecordConfig

class OfflineFlashMinutesDocListAdapter(context: Context) : OfflineFlashMinutesBaseListAdapter(context) {

    /**
     * Out-of-range positions or an empty list get the ended layout. With offline recording
     * enabled, a record business type with recordType 1 is decided by status: 0 or 5 means
     * recording and 4 means ended. Any other status falls through.
     */
    override fun getItemViewType(position: Int): Int {
        if (!items.isNullOrEmpty() && items.size > position) {
            val item = items[position]
            if (OfflineRecordConfig.isEnabled() && OfflineFlashMinutesBizType.isRecordBizType(item.businessType)) {
                if (item.recordType != null && item.recordType == 1) {
                    if (item.status == 0 || item.status == 5) {
                        return FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
                    } else if (item.status == 4) {
                        return FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
                    }
                }
            }

            // Otherwise a row shows as recording only if it is not ended and was created on this
            // device. For example, status 1 with a matching deviceId gives OFFLINE_RECORDING,
            // while status 1 from another device gives OFFLINE_RECORD_END.
            return if (item.status != 4 && AuthService.getInstance().deviceId == item.deviceId) {
                FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
            } else {
                FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
            }
        }

        return FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
    }
}
