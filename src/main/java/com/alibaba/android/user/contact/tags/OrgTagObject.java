package com.alibaba.android.user.contact.tags;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;

import java.util.ArrayList;
import java.util.List;

/** The tags of one org in a page (the scene). */
public class OrgTagObject {

    /** The pages that show org tags. */
    public enum BizScene {
        SCENE_MY_ORG_INFO,
        SCENE_USER_PROFILE
    }

    public final BizScene scene;
    public final OrgEmployeeExtensionObject org;

    public OrgTagObject(BizScene scene, OrgEmployeeExtensionObject org) {
        this.scene = scene;
        this.org = org;
    }

    /** The tag texts: the org's own tags. */
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        if (org != null && org.orgDetail != null && org.orgDetail.tags != null) {
            tags.addAll(org.orgDetail.tags);
        }
        return tags;
    }

    /** The org that certified a user, on the user's profile (it has no tags of its own). */
    public com.alibaba.android.dingtalk.userbase.model.AuthOrgObject authOrg;

    public OrgTagObject(BizScene scene, com.alibaba.android.dingtalk.userbase.model.AuthOrgObject authOrg) {
        this(scene, (OrgEmployeeExtensionObject) null);
        this.authOrg = authOrg;
    }
}
