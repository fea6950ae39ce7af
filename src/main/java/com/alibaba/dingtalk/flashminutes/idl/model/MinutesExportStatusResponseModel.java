package com.alibaba.dingtalk.flashminutes.idl.model;

/** Where a task's export to a document stands: 1 exporting, 2 done (with the document's address), 3 failed. */
public class MinutesExportStatusResponseModel extends MinutesCommonResponseModel {
    public Integer exportStatus;
    public String docUrl;
}
