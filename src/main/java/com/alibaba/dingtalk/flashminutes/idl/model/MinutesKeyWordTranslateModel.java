package com.alibaba.dingtalk.flashminutes.idl.model;

/** A keyword and its translation. */
public class MinutesKeyWordTranslateModel implements java.io.Serializable {
    public String originalWord;
    public String translatedWord;
}
