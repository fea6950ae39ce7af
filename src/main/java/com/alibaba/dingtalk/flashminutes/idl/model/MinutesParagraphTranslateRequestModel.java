package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks for a page of a task's paragraphs translated from the source language into the target one. */
public class MinutesParagraphTranslateRequestModel extends MinutesParagraphRequestModel {
    public String sourceLang;
    public String targetLang;
}
