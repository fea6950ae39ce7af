package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer about a record's minutes document: the document as a link, with status and message. */
public class MinutesDocResponseModel extends MinutesCommonResponseModel {
    public MinutesLinkModel data;
}
