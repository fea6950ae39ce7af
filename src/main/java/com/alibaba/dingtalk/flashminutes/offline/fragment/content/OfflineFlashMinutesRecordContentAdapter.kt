/*
 * Binds the caller's own segment list, not a copy, to transcript rows, so the caller must notify
 * the adapter when it changes that list. The recording flag, switched by onRecordStart and
 * onRecordStop, affects only the last row, so a change rebinds just that row.
 */
package com.alibaba.dingtalk.flashminutes.offline.fragment.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.TimeFormatter
import unnamed.TranscriptSegment

/**
 * The recording page's transcript: a row a paragraph, its start time over its text; while the
 * recording runs, the last row without text yet says that it records.
 */
class OfflineFlashMinutesRecordContentAdapter(
    private val context: Context,
    private val items: ArrayList<TranscriptSegment>
) : RecyclerView.Adapter<OfflineFlashMinutesRecordContentAdapter.AudioRecordTextViewHolder>() {
    private var recording = false

    class AudioRecordTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeView: TextView = itemView.findViewById(IdRes3.tv_time)
        val textView: TextView = itemView.findViewById(IdRes3.tv_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioRecordTextViewHolder {
        return AudioRecordTextViewHolder(LayoutInflater.from(context).inflate(LayoutRes3.offline_flash_minutes_record_text_item, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AudioRecordTextViewHolder, position: Int) {
        // refreshItem is public so that a visible holder can be redrawn directly.
        refreshItem(holder, position)
    }

    /** Shows the row's paragraph as it is now. */
    fun refreshItem(holder: AudioRecordTextViewHolder, index: Int) {
        // An out-of-range index leaves the holder showing whatever it had.
        val item = items.getOrNull(index) ?: return
        val startTime = item.getStartTime()
        // A null or negative start time, e.g. -1, shows an empty time.
        holder.timeView.text = if (startTime != null && startTime >= 0) TimeFormatter.formatTime(startTime) else ""
        val text = item.getText()
        // With three rows while recording, an empty row 2 shows the recording string, but an empty
        // row 1 stays blank.
        holder.textView.text = if (text.isNullOrEmpty() && recording && index == items.size - 1) {
            context.getString(unnamed.R.string.dt_flash_minutes_recording)
        } else {
            text
        }
    }

    fun onRecordStart() {
        setRecording(true)
    }

    fun onRecordStop() {
        setRecording(false)
    }

    fun onDestroy() {
        // Clears the flag without notifying, so no row is rebound.
        recording = false
    }

    private fun setRecording(recording: Boolean) {
        // The same state is a no-op, and an empty list has no row to refresh.
        if (this.recording != recording) {
            this.recording = recording
            if (items.isNotEmpty()) {
                notifyItemChanged(items.size - 1)
            }
        }
    }
}
