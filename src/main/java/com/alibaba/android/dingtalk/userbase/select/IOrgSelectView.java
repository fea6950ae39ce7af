package com.alibaba.android.dingtalk.userbase.select;

import com.alibaba.android.dingtalk.userbase.model.OrgInfoObject;

/** A picker of one of the user's orgs. */
public interface IOrgSelectView {

    void setSelectedOrgId(long orgId);

    void show();

    /** What the picker tells its host. */
    interface OrgSelectListener {
        void onSelect(OrgSelectObject orgSelectObject);

        void onShow();

        void onDismiss();
    }

    /** One org of the picker. */
    class OrgSelectObject {
        public OrgInfoObject orgInfo;

        public OrgSelectObject(OrgInfoObject orgInfo) {
            this.orgInfo = orgInfo;
        }
    }
}
