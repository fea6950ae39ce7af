package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.content.Context
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import com.alibaba.wukong.auth.AuthService
import unnamed.OfflineRecordConfig

class OfflineFlashMinutesDocListAdapter(context: Context) : OfflineFlashMinutesBaseListAdapter(context) {

    override fun getItemViewType(position: Int): Int {
        // An empty list or an out-of-range position falls back to the ended layout.
        if (!items.isNullOrEmpty() && items.size > position) {
            val v = items[position]
            if (OfflineRecordConfig.isEnabled() && OfflineFlashMinutesBizType.isRecordBizType(v.businessType)) {
                if (v.recordType != null && v.recordType == 1) {
                    if (v.status == 0 || v.status == 5) {
                        return FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
                    } else if (v.status == 4) {
                        return FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
                    }
                }
            }

            // Outside the offline-record rules, a status other than 4 shows recording only when
            // the item's deviceId matches this device.
            return if (v.status != "4".toInt() && AuthService.getInstance().deviceId == v.deviceId) {
                FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
            } else {
                FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
            }
        }

        return FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
    }
}
