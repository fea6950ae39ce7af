package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/**
 * The share targets sorted by their rights on a record: with rights (in the org, outside it), without
 * (in the org, outside it), and those an org's realm keeps from it, with that org's name.
 */
public class MinutesPermissionCheckResponseModel extends MinutesCommonResponseModel {
    public List<MinutesEamUserModel> normalUsers;
    public List<MinutesEamUserModel> orgNormalUsers;
    public List<MinutesEamUserModel> outOrgNormalUsers;
    public List<MinutesEamUserModel> orgNoPermissionUsers;
    public List<MinutesEamUserModel> outOrgNoPermissionUsers;
    public List<MinutesEamUserModel> realmNoPermissionUsers;
    public String realmOrgName;
}
