package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** The keywords of a minutes record. */
public class MinutesKeywordsInfoModel implements java.io.Serializable {
    public List<String> keywords;
}
