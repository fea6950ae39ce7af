/*
 * Holds the transcript state of the loaded record: load and empty flags, the paragraphs loaded so
 * far, and the subtitle switch with its listeners. The subtitle line comes from matching the
 * selected video's playback position against those paragraphs.
 */
package com.alibaba.dingtalk.flashminutes.engine

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import unnamed.FlashMinutesServiceBase

/** Keeps the text status of the loaded record, as the server gave it. */
class FlashMinutesTextServiceImpl(private val status: Int?, flashMinutes: IFlashMinutes) :
    FlashMinutesServiceBase(flashMinutes), IFlashMinutesTextService {
    private var loadDone = false
    private var empty = false

    override fun textLoadDone() {
        loadDone = true
    }

    override fun isTextLoadDone(): Boolean = loadDone

    override fun setIsTextEmpty(empty: Boolean) {
        this.empty = empty
    }

    override fun isTextEmpty(): Boolean = empty

    private val paragraphs = mutableListOf<MinutesParagraphModel>()

    override fun appendParagraph(paragraphs: MutableList<MinutesParagraphModel>?) {
        paragraphs?.let { this.paragraphs += it }
    }

    override fun clearCache() {
        // Resets the flags and the paragraphs only; the subtitle switch and its listeners survive
        // a reload.
        loadDone = false
        empty = false
        paragraphs.clear()
    }

    private var subtitleEnable = true

    override fun getNowSubtitle(): String? {
        val position = getFlashMinutes().videoBundleService?.selectedVideo?.progress?.currentMs()?.toLong() ?: return null
        // The end is exclusive: with paragraphs at 0–5000 and 5000–9000 ms, position 5000 gives
        // the second one. Paragraphs missing either time are skipped, and with no selected video
        // or progress the result is null.
        return paragraphs.firstOrNull {
            val start = it.startTime
            val end = it.endTime
            start != null && end != null && position >= start && position < end
        }?.paragraph
    }

    override fun isSubtitleEnable(): Boolean = subtitleEnable

    override fun setSubtitleEnable(enable: Boolean) {
        if (subtitleEnable == enable) return
        subtitleEnable = enable
        // Iterates a copy so a listener may remove itself. The early return means listeners hear
        // only real changes.
        subtitleListeners.toList().forEach { it.onSubtitleEnableChanged(enable) }
    }

    private val subtitleListeners = mutableListOf<IFlashMinutesTextService.OnSubtitleChangedListener>()

    override fun addOnSubtitleChangedListener(listener: IFlashMinutesTextService.OnSubtitleChangedListener) {
        if (!subtitleListeners.contains(listener)) subtitleListeners += listener
    }

    override fun removeOnSubtitleChangedListener(listener: IFlashMinutesTextService.OnSubtitleChangedListener) {
        subtitleListeners -= listener
    }
}
