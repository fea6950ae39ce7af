package com.alibaba.dingtalk.flashminutes.idl.model;

/** A feedback as the server keeps it: its score and the text that names the score. */
public class MinutesFeedbackModel implements java.io.Serializable {
    public Integer score;
    public String scoreText;
}
