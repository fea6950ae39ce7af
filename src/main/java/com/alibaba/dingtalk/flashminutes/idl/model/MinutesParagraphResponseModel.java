package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A page of a transcript's paragraphs, and whether more follow. */
public class MinutesParagraphResponseModel extends MinutesCommonResponseModel {
    public List<MinutesParagraphModel> itemList;
    public Boolean hasNext;
    /** The language the paragraphs were spoken in. */
    public String lang;
}
