package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/**
 * Who holds rights on a record (orgs, conversations, users), the caller's policies on it, whether it
 * is open to others and whether its viewers may share it on.
 */
public class MinutesPermissionPanelResponseModel extends MinutesCommonResponseModel {
    public List<MinutesEamUserModel> orgUsers;
    public List<MinutesEamUserModel> conversationUsers;
    public List<MinutesEamUserModel> normalUsers;
    public List<Long> currentUserPolityList;
    public Boolean openPermission;
    public Boolean sharePermission;
}
