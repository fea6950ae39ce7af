package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for the recording tasks of a business object. */
public class QueryBizMinutesRequest implements java.io.Serializable {
    public Integer businessType;
    public String businessOrder;
}
