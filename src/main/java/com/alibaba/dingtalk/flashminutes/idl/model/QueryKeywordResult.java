package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A task's keywords: genKeywordsStatus 0 while they are made, 1 once made, anything else when none come. */
public class QueryKeywordResult extends MinutesCommonResponseModel {
    public Integer genKeywordsStatus;
    public List<String> keywords;
}
