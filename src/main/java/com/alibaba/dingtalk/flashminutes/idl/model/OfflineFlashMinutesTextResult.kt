package com.alibaba.dingtalk.flashminutes.idl.model

/**
 * A live transcription result that the server pushes while a task records: "ParagraphBegin",
 * "ParagraphChanged" or "ParagraphEnd" of the paragraph in its content.
 */
class OfflineFlashMinutesTextResult {
    var textType: String? = null
    var index: Int? = null
    var recordId: Long? = null
    var taskId: Long? = null
    var content: Content? = null

    /** The paragraph: its times, its settled sentences and the part that may still change. */
    class Content {
        var index: Int? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var stableResult: MutableList<StableResult>? = null
        var dynamicResult: DynamicResult? = null
    }
}
