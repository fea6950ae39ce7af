package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** The languages a transcript can be translated into. */
public class MinutesLanguageResponseModel extends MinutesCommonResponseModel {
    public List<MinutesLanguageModel> languages;
}
