/*
 * Counts down inside the base page's countdownContainer, with ticks a second apart on the main
 * thread, then hides the container and calls initRecordPage. A back press while the countdown
 * still shows cancels the ticks, sends STATUS_COUNTDOWN_STOP and finishes; otherwise the base page
 * handles back.
 */
package com.alibaba.dingtalk.flashminutes.offline.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import unnamed.FlashMinutesManager

/**
 * The recording page of an offline recording (business type OfflineFlashMinutes): it counts down
 * 3, 2, 1 before the recording starts; leaving during the countdown ends the task unrecorded.
 */
class OfflineFlashMinutesCountDownActivity : OfflineFlashMinutesBaseActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private var remaining = COUNTDOWN_SECONDS
    private var countdownText: TextView? = null

    override fun setupContentView() {
        countdownText = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 64f
        }
        (countdownContainer as? ViewGroup)?.addView(countdownText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The first tick runs at once: from 3 it shows 3, 2 and 1 a second apart and reaches 0 on
        // the fourth call, about three seconds in.
        tick()
    }

    private fun tick() {
        if (remaining <= 0) {
            countdownContainer?.visibility = View.GONE
            initRecordPage()
            return
        }
        countdownText?.text = remaining.toString()
        remaining--
        handler.postDelayed({ tick() }, 1000L)
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        // remaining is already 0 while 1 still shows, so the visible container keeps that last
        // second counting as countdown.
        if (remaining > 0 || countdownContainer?.visibility == View.VISIBLE) {
            handler.removeCallbacksAndMessages(null)
            FlashMinutesManager.getEventService().sendEvent(OfflineFlashMinutesEventCode.STATUS_COUNTDOWN_STOP)
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Drops pending ticks so that none calls initRecordPage on a destroyed page.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 3

        fun start(context: Context?, paramsMap: Map<String, String?>?) {
            context ?: return
            val intent = Intent(context, OfflineFlashMinutesCountDownActivity::class.java)
            paramsMap?.forEach { (key, value) -> intent.putExtra(key, value) }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
