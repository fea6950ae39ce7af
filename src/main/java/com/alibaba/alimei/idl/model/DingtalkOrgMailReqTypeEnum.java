package com.alibaba.alimei.idl.model;

/** Which mailboxes a GetEmailsInfoV2Request asks for: all, one address, or one org's. */
public enum DingtalkOrgMailReqTypeEnum {
    ALL,
    EMAIL,
    ORG
}
