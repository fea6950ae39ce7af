package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** The speakers of a task, with the answer's status (200 is success) and message. */
public class MinutesSpeakerListResponseModel extends MinutesCommonResponseModel {
    public List<MinutesSpeakerModel> speakerList;
}
