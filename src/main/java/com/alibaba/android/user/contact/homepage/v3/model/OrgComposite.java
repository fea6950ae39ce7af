package com.alibaba.android.user.contact.homepage.v3.model;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;

/** An org of the user, with the user's place in it. */
public class OrgComposite {
    public OrgEmployeeExtensionObject orgEmployee;
}
