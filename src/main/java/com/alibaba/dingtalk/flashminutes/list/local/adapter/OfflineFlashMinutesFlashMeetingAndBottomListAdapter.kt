package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.content.Context
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import unnamed.OfflineRecordConfig

class OfflineFlashMinutesFlashMeetingAndBottomListAdapter(context: Context) :
    OfflineFlashMinutesBaseListAdapter(context) {

    /**
     * The offline-record rules match the doc adapter. Beyond them, status 0 or 1 shows recording
     * on any device, and everything else, including out-of-range positions, uses the ended layout.
     */
    override fun getItemViewType(position: Int): Int {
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

            if (v?.status?.toString() == "1" || v?.status?.toString() == "0") {
                return FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
            }
        }

        return FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
    }
}
