package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A sentence of a paragraph: its words. */
public class MinutesSentenceModel implements java.io.Serializable {
    public List<MinutesWordModel> words;
}
