package com.alibaba.dingtalk.flashminutes.detail.activity

import android.content.DialogInterface
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState
import unnamed.KeyValueStore

/**
 * The choices of the speaker separation tip: 0 "try it now" asks for the separation, 1 "not now"
 * closes the tip, 2 "ask no more" closes it for good.
 */
object SpeakerSeparateTipItemClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> FlashMinutesEngine.get().flashMinutes?.speakerFilterService?.separateState =
                FlashMinutesSeparateState.NOT_START
            2 -> KeyValueStore.putBoolean("flash_minutes_sp_separate", true)
        }
        dialog?.dismiss()
    }
}
