package com.alibaba.dingtalk.flashminutes.idl.model;

/** A language the transcript can be translated into: its key and the text that names it. */
public class MinutesLanguageModel implements java.io.Serializable {
    public String langKey;
    public String langText;
}
