package com.alibaba.android.dingtalk.circle.profession.idl.object;

/** The card template of a content ("MATE", ...). */
public class ContentTemplateObject {
    public String templateId;
}
