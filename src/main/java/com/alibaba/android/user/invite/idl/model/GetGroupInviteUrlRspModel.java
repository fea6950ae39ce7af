/*
 * Answer of getGroupInviteUrlV2, whose url holds the group's invite link.
 */
package com.alibaba.android.user.invite.idl.model;

public class GetGroupInviteUrlRspModel {
    public String url;
}
