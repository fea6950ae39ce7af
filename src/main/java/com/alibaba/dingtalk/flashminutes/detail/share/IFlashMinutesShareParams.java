package com.alibaba.dingtalk.flashminutes.detail.share;

/** The record a share is of: its creator, business type, org and task. */
public interface IFlashMinutesShareParams {
    String getCreatorUid();

    Integer getBizType();

    Long getOrgId();

    Long getTaskId();
}
