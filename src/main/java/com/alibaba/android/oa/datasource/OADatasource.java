package com.alibaba.android.oa.datasource;

import android.content.Context;

import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;

/** The workbench's data: the user's orgs with their micro apps, and which org the work tab shows. */
public interface OADatasource {
    /** The org of that id; -1 (or an unknown id) gives the user's first org; null without orgs. */
    OrgMicroAPPObject fetchOAData(long orgId);

    long getCurrentOrgId(Context context);

    /** Whether the app has an update hint newer than the one the user saw. */
    boolean isMicroAppShowUpdate(MicroAPPObject microApp);
}
