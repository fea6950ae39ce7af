package com.alibaba.dingtalk.flashminutes.idl.model;

/** The answer to a change of a record: status (200 is success), message, and when it changed. */
public class MinutesLastModifiedResponseModel extends MinutesCommonResponseModel {
    public Long lastModified;
}
