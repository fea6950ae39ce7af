/*
 * Request for mailbox info. Each constructor overload sets a request type that matches the one
 * lookup key it fills.
 */
package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class GetEmailsInfoV2Request implements Marshal {

    @FieldId(1)
    public String clientId;

    /* 请求类型 */
    @FieldId(2)
    public DingtalkOrgMailReqTypeEnum type;

    /* 组织id */
    @FieldId(3)
    public String orgId;

    /* 邮箱地址 */
    @FieldId(4)
    public String email;

    /**
     * 构造方法
     */
    public GetEmailsInfoV2Request(String clientId) {
        // No email and no orgId are set, so the type is ALL.
        this.clientId = clientId;
        this.type = DingtalkOrgMailReqTypeEnum.ALL;
    }

    /**
     * 构造方法
     *
     * @param email
     */
    public GetEmailsInfoV2Request(String email, String clientId) {
        // The overload with two Strings is taken as (email, clientId), so argument order matters.
        this.email = email;
        this.clientId = clientId;
        this.type = DingtalkOrgMailReqTypeEnum.EMAIL;
    }

    /**
     * 构造方法
     *
     * @param orgId
     */
    public GetEmailsInfoV2Request(long orgId, String clientId) {
        // The numeric id is stored as decimal text, for example 42 becomes "42", because field 3
        // is a String.
        this.orgId = String.valueOf(orgId);
        this.clientId = clientId;
        this.type = DingtalkOrgMailReqTypeEnum.ORG;
    }

    @Override
    public void decode(int i, Object o) {

        if (i == 1) {
            this.clientId = (String) o;
        } else if (i == 2) {
            this.type = (DingtalkOrgMailReqTypeEnum) o;
        } else if (i == 3) {
            this.orgId = (String) o;
        } else if (i == 4) {
            this.email = (String) o;
        }
    }
}
