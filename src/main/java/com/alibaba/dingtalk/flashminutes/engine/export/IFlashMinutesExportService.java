package com.alibaba.dingtalk.flashminutes.engine.export;

/** The service of a loaded minutes record for the export of the transcript to a document. */
public interface IFlashMinutesExportService {
}
