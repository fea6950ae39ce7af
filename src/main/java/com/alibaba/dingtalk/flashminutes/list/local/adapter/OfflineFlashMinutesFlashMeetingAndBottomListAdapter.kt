/*
 * Chooses row layouts for the flash-meeting and bottom lists, like the document adapter but
 * without any device check.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import android.content.Context
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.list.local.viewholder.FlashMinutesViewHolderType
import unnamed.OfflineRecordConfig

class OfflineFlashMinutesFlashMeetingAndBottomListAdapter(context: Context) :
    OfflineFlashMinutesBaseListAdapter(context) {

    /**
     * The first branch matches the document adapter: recordType 1 items with status 0 or 5 are
     * recording, and status 4 is ended.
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

            // Otherwise status 0 or 1, compared by its string form, means recording. A null status
            // or any other value, such as 4, falls to the ended layout, as do out-of-range
            // positions.
            if (item?.status?.toString() == "1" || item?.status?.toString() == "0") {
                return FlashMinutesViewHolderType.OFFLINE_RECORDING.ordinal
            }
        }

        return FlashMinutesViewHolderType.OFFLINE_RECORD_END.ordinal
    }
}
