/*
 * Request sent to GroupInviteIService.getGroupInviteUrlV2 with cid, originList and clickPlace.
 */
package com.alibaba.android.user.invite.idl.model;

import java.util.List;

public class GetGroupInviteUrlReqModel {
    public String cid;
    public List<Integer> originList;
    public Integer clickPlace;
}
