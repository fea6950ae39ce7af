package com.alibaba.dingtalk.flashminutes.idl.model;

/** A recording task of a business object: its type and order, title, status (1 recording, 4 ended) and recorder. */
public class FlashTaskDetailV2 implements java.io.Serializable {
    public Long taskId;
    public String title;
    public Integer businessType;
    public String businessOrder;
    public Integer status;
    public FlashUserInfo flashUserInfo;
    /** 1 for a recording of the screen. */
    public Integer recordType;
    /** The minutes' uuid once the server made them. */
    public String uuid;
    /** The device the recording is made on. */
    public String deviceId;
    public MinutesKeywordsInfoModel keywordsInfo;
    /** Whether the minutes break the rules and are hidden. */
    public Boolean isPunished;
    public String summary;
    /** When the task was created, in epoch milliseconds. */
    public Long gmtCreate;
    /** The recording's length in milliseconds. */
    public Long duration;
}
