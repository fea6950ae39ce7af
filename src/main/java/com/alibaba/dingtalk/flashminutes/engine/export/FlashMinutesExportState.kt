package com.alibaba.dingtalk.flashminutes.engine.export

/** Where the export of the transcript to a document stands. */
enum class FlashMinutesExportState {
    Default,
    Exporting,
    ExportSuccess,
    ExportFail
}
