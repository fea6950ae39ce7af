package com.alibaba.android.dingtalkim.base.model;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

import java.util.List;
import java.util.Map;

/** What a new group chat is made of: its members, title, extension and the org it belongs to. */
public class CreateConvParam {
    public List<UserIdentityObject> objectList;
    public String title;
    public Map<String, String> ext;
    public long orgId;
    public long belongOrgId;
}
