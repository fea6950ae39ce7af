/*
 * Lays the home list out as the schedule header at position 0, one row per schedule, then the
 * history header, then one row per history record, all as plain padded TextViews. start and stop
 * control a main-thread tick that rebinds the header and schedule rows each minute. The runnable
 * reposts itself, so stop must be called to end it.
 */
package com.alibaba.android.teleplugin.home.video

import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.rimet.R
import com.alibaba.android.teleconf.data.ConfRecordItem
import unnamed.HomePresenter
import unnamed.ScheduleItem

/**
 * The meetings home list: a header and the scheduled meetings, then a header and the call history.
 * While started, the schedule rows are redrawn every minute so their "starts in" text stays right.
 */
class ConfHomeListAdapter(private val presenter: HomePresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var schedules: List<ScheduleItem> = emptyList()
    private var history: List<ConfRecordItem> = emptyList()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // Rebinds positions 0 through schedules.size, which are the schedule header and its
            // rows; history rows are left as they are.
            notifyItemRangeChanged(0, schedules.size + 1)
            handler.postDelayed(this, 60_000L)
        }
    }

    fun start() {
        // Removing first keeps repeated start calls down to one pending tick.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 60_000L)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    fun setScheduleList(list: List<ScheduleItem>) {
        schedules = list
        notifyDataSetChanged()
    }

    fun setHistoryList(list: List<ConfRecordItem>) {
        history = list
        notifyDataSetChanged()
    }

    /**
     * The 2 counts the two headers. With 2 schedules and 3 records there are 7 rows, and the
     * history header is at 3.
     */
    override fun getItemCount(): Int = schedules.size + history.size + 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding / 2, padding, padding / 2)
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        val res = text.resources
        // Reset on every bind, because a recycled row may still carry the missed-call red.
        text.setTextColor(res.getColor(R.color.final_common_level1_base_color))
        val historyHeader = schedules.size + 1
        when {
            position == 0 -> text.setText(R.string.conf_home_schedule_title)
            position < historyHeader -> {
                val item = schedules[position - 1]
                // beginTime is in seconds and integer division floors. A start 90 s away shows 1
                // minute. A start less than a full minute away, or already past, shows the started
                // text.
                val minutes = (item.beginTime * 1000 - System.currentTimeMillis()) / 60_000L
                text.text = if (minutes > 0) res.getString(R.string.conf_home_starts_in, item.title, minutes)
                    else res.getString(R.string.conf_home_started, item.title)
            }
            position == historyHeader -> text.setText(R.string.conf_home_history_title)
            else -> {
                // Continuing the example, position 4 maps to history[0].
                val record = history[position - historyHeader - 1]
                val time = DateFormat.format("yyyy-MM-dd HH:mm", record.beginTime * 1000)
                val way = res.getString(if (record.direction == ConfRecordItem.DIRECTION_INCOMING)
                    R.string.conf_home_incoming else R.string.conf_home_outgoing)
                text.text = "$way  $time"
                if (record.status == ConfRecordItem.STATUS_MISSED) {
                    text.setTextColor(res.getColor(R.color.ui_common_red1_color))
                }
            }
        }
    }
}
