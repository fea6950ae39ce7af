package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A task's keywords with their translations. */
public class MinutesKeyWordsTranslateResponseModel extends MinutesCommonResponseModel {
    public List<MinutesKeyWordTranslateModel> keywords;
}
