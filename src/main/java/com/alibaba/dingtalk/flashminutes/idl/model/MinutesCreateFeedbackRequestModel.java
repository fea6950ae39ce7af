package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** A reader's score of a record's transcript (1 to 5), with its text, picked tags and description. */
public class MinutesCreateFeedbackRequestModel implements java.io.Serializable {
    public Long taskId;
    public String creator;
    public Integer score;
    public String scoreText;
    public List<String> tagKeys;
    public String feedbackDesc;
}
