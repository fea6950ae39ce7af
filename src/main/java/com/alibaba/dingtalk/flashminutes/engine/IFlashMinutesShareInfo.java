package com.alibaba.dingtalk.flashminutes.engine;

/** What a share of the loaded record sends: its link, text, title and picture, and the record's creator, type, org and task. */
public interface IFlashMinutesShareInfo {
    String getShareUrl();

    String getShareMsg();

    String getShareTitle();

    String getShareThumbUrl();

    String getCreatorUid();

    Integer getBizType();

    Long getOrgId();

    Long getTaskId();
}
