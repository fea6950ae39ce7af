package com.alibaba.android.dingtalk.userbase.model;

import com.alibaba.android.dingtalk.userbase.idl.OrgApplyModelList;

import java.util.ArrayList;
import java.util.List;

/** The orgs with a pending join application, as the app's callers see them. */
public class OrgApplyObjectList {
    public final List<String> orgNames = new ArrayList<>();

    public static OrgApplyObjectList fromIdl(OrgApplyModelList model) {
        OrgApplyObjectList list = new OrgApplyObjectList();
        if (model != null && model.orgNames != null) {
            list.orgNames.addAll(model.orgNames);
        }
        return list;
    }
}
