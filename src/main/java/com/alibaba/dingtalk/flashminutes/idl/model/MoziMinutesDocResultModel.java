package com.alibaba.dingtalk.flashminutes.idl.model;

/** A minutes document: its file name, who last worked on it, its icon and its address. */
public class MoziMinutesDocResultModel implements java.io.Serializable {
    public String fileName;
    public String operatorName;
    public String iconUrl;
    public String url;
}
