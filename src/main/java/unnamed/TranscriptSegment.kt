/*
 * Holds one transcript paragraph: its intermediate result, stable results, display text and
 * highlighted text, timing and status. Each value is exposed through plain getters and setters,
 * with -1 as the unset default.
 */
package unnamed

import android.text.Spannable
import com.alibaba.dingtalk.flashminutes.idl.model.DynamicResult
import com.alibaba.dingtalk.flashminutes.idl.model.StableResult

/**
 * 转写文字段落数据。
 */
class TranscriptSegment {
    /**
     * Kept separately from text, and nothing here keeps the two in step.
     */
    var highlightedText: Spannable? = null
    /**
     * 中间转写结果。
     */
    private var dynamicResult: DynamicResult? = null
    /**
     * startTime is nullable with a default of -1, while endTime stays non-null and its setter maps
     * null to -1.
     */
    private var startTime: Long? = -1
    var duration: Long = -1

    var status: Int? = -1
    /**
     * 稳定转写结果。
     */
    private var stableResults: MutableList<StableResult> = ArrayList()

    /** The live result's paragraph index: -1 for a placeholder row, -2 for a loaded paragraph. */
    private var index: Int? = -1
    private var text: Spannable? = null
    private var endTime: Long = -1

    fun getDynamicResult(): DynamicResult? = dynamicResult

    fun setDynamicResult(dynamicResult: DynamicResult?) {
        this.dynamicResult = dynamicResult
    }

    fun getStartTime(): Long? = startTime

    fun setStartTime(startTime: Long?) {
        this.startTime = startTime
    }

    fun getEndTime(): Long = endTime

    /** A null end time leaves the segment's end unset (-1). */
    fun setEndTime(endTime: Long?) {
        this.endTime = endTime ?: -1
    }

    /**
     * Returns the list itself, so a caller that adds to it changes this segment.
     */
    fun getStableResults(): MutableList<StableResult> = stableResults

    fun setStableResults(stableResults: MutableList<StableResult>) {
        this.stableResults = stableResults
    }

    fun getIndex(): Int? = index

    fun setIndex(index: Int?) {
        this.index = index
    }

    fun getText(): Spannable? = text

    fun setText(text: Spannable?) {
        this.text = text
    }
}
