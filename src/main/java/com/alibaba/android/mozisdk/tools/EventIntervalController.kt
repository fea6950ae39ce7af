package com.alibaba.android.mozisdk.tools

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Gathers events that come in quick succession and hands them on as one list on the main thread:
 * a batch goes once no event came for [interval] ms, and at the latest [maxDelay] ms after its
 * first event. [flush] hands the batch on at once; after [release] nothing more is handed on.
 */
class EventIntervalController<T>(
    private val name: String,
    private val interval: Long,
    private val maxDelay: Long,
    private val callback: (List<T>) -> Unit
) {
    private val handler = Handler(Looper.getMainLooper())
    private val events = ArrayList<T>()
    private var firstEventTime = 0L
    private var released = false
    private val flushTask = Runnable { flush() }

    fun add(event: T) {
        if (released) {
            return
        }
        val now = SystemClock.uptimeMillis()
        if (events.isEmpty()) {
            firstEventTime = now
        }
        events.add(event)
        handler.removeCallbacks(flushTask)
        val delay = minOf(interval, firstEventTime + maxDelay - now).coerceAtLeast(0L)
        handler.postDelayed(flushTask, delay)
    }

    fun flush() {
        handler.removeCallbacks(flushTask)
        if (released || events.isEmpty()) {
            return
        }
        val batch = ArrayList(events)
        events.clear()
        callback(batch)
    }

    fun release() {
        released = true
        handler.removeCallbacks(flushTask)
        events.clear()
    }
}
