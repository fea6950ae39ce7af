/*
 * Groups the per-mailbox entries of one organization together with its id, name and prompt page
 * address. decode fills the field matching the id it receives.
 */
package com.alibaba.alimei.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public class CMailEmailsInfoModel implements Marshal {

    /* 邮箱信息列表 */
    @FieldId(1)
    public List<CMailEmailInfoModel> emailInfoList;

    /* 组织id */
    @FieldId(2)
    public String orgId;

    /* 组织名称 */
    @FieldId(3)
    public String orgName;

    /* 提示页面地址 */
    @FieldId(4)
    public String promptPageUrl;

    @Override
    public void decode(int i, Object o) {

        if (i == 1) {
            // Because of erasure, this cast only checks that o is a List. A wrong element type
            // fails later, when an element is read.
            this.emailInfoList = (List<CMailEmailInfoModel>) o;
        } else if (i == 2) {
            this.orgId = (String) o;
        } else if (i == 3) {
            this.orgName = (String) o;
        } else if (i == 4) {
            this.promptPageUrl = (String) o;
        }
    }
}
