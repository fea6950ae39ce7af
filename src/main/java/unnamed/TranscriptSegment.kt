package unnamed

import android.text.Spannable
import com.alibaba.dingtalk.flashminutes.idl.model.DynamicResult
import com.alibaba.dingtalk.flashminutes.idl.model.StableResult

/**
 * 转写文字段落数据。
 */
class TranscriptSegment {
    var highlightedText: Spannable? = null
    /**
     * 中间转写结果。
     */
    var dynamicResult: DynamicResult? = null
    /**
     * -1 means unset. startTime and status may also be null, so check for both.
     */
    var startTime: Long? = -1
    var duration: Long = -1

    var status: Int? = -1
    /**
     * 稳定转写结果。
     */
    var stableResults: MutableList<StableResult> = ArrayList()
}
