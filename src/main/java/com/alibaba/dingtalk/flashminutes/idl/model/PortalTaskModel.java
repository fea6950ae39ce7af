package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** One minutes record as the server gives it. */
public class PortalTaskModel implements java.io.Serializable {
    public String uuid;
    public Long taskId;
    public String title;
    public Integer bizType;
    public Integer status;
    public String shareUrl;
    public Boolean offline;
    public MinutesLinkModel docDetail;
    public MinutesLinkModel mockDocDetail;
    public List<MinutesLinkModel> links;
    public List<MinutesUserInfoModel> attendee;
    public MinutesKeywordsInfoModel keywordsInfo;
    public Long orgId;
    public String orgName;
    public String creatorUid;
    public Integer originBizType;
    public String sourceLang;
    public Integer recordType;
    /** When the meeting began, in epoch milliseconds. */
    public Long startTime;
    /** The business object the record belongs to. */
    public String bizOrder;
    /** Whether the reader is asked to rate the transcript. */
    public Boolean needFeedback;
    /** Days until the record's storage runs out: -1 for none, 0 once it has. */
    public Integer remainDays;
    /** "audio" or "video" for an uploaded file. */
    public String mediaType;
    /** When the meeting ended, in epoch milliseconds. */
    public Long endTime;
    /** The record's id on the server. */
    public Long id;
    /** The cover image's address; none for audio. */
    public String cover;
    /** Whether the record breaks the rules and is hidden. */
    public Boolean isPunished;
    /** The record's business type (FlashMinutesBizType or OfflineFlashMinutesBizType). */
    public Integer businessType;
    /** The business object the record belongs to, as the list reads it. */
    public String businessOrder;
    public String bizId;
    /** The recording's length in seconds. */
    public Long duration;
    /** The device an offline recording is made on. */
    public String deviceId;
    /** Who made the recording. */
    public FlashUserInfo flashUserInfo;
    /** The record's recorded media files, in their order (an offline recording's come from queryPlayInfo). */
    public List<MinutesRecordModel> records;
}
