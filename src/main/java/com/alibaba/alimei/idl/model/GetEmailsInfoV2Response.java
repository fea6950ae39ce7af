/*
 * Response holding a list of per-organization mailbox groups, two enable flags and a prompt page
 * address. decode fills these by field id. isEmpty reports on the list only.
 */
package com.alibaba.alimei.idl.model;

import com.alibaba.alimei.restfulapi.utils.CollectionUtils;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class GetEmailsInfoV2Response implements Marshal {

    /* 邮箱信息列表 */
    @FieldId(1)
    public List<CMailEmailsInfoModel> emailsInfoList;

    /* 是否启用钉钉个人邮箱 */
    @FieldId(2)
    public Boolean dingtalkPersonalEmailEnable;

    /* 是否启用自定义个人邮箱 */
    @FieldId(3)
    public Boolean customPersonalEmailEnable;

    /* 提示页面地址 */
    @FieldId(4)
    public String promptPageUrl;

    @Override
    public void decode(int i, Object o) {

        if (i == 1) {
            // Because of erasure, the cast checks only that o is a List, not its element type.
            this.emailsInfoList = (List<CMailEmailsInfoModel>) o;
        } else if (i == 2) {
            this.dingtalkPersonalEmailEnable = (Boolean) o;
        } else if (i == 3) {
            this.customPersonalEmailEnable = (Boolean) o;
        } else if (i == 4) {
            this.promptPageUrl = (String) o;
        }
    }

    /**
     * 判断返回内容是否为空
     *
     * @return
     */
    public boolean isEmpty() {
        // Only field 1 is examined; the flags and the URL do not affect the result.
        return CollectionUtils.isEmpty(emailsInfoList);
    }
}
