package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

/** Several permission requests at once: one for each user or conversation a record goes to. */
public class MinutesEamMultiUserModel implements java.io.Serializable {
    public List<MinutesEamPermissionModel> data;
}
