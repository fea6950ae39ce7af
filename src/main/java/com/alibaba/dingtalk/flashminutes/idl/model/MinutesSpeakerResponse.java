package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** The speakers of a record, by its uuid. */
public class MinutesSpeakerResponse implements java.io.Serializable {
    public List<MinutesSpeakerModel> speakerList;
}
