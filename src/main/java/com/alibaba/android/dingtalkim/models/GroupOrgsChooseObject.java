package com.alibaba.android.dingtalkim.models;

import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;

import java.util.ArrayList;
import java.util.List;

/** The orgs that the chosen members share, as the server answers. */
public class GroupOrgsChooseObject {
    public List<BaseChooseOrgItem> orgs;

    /** The orgs as chooser items; an empty list for a null answer. */
    public static List<BaseChooseOrgItem> convertToCommonV2(GroupOrgsChooseObject object) {
        List<BaseChooseOrgItem> items = new ArrayList<>();
        if (object != null && object.orgs != null) {
            items.addAll(object.orgs);
        }
        return items;
    }

    /** An org as the owning-org sheet lists it: its name, logo, kind and description. */
    public static class GroupOrgItem extends BaseChooseOrgItem {
        public String name;
        public String logoUrl;
        public boolean isMasterOrg;
        public boolean isSubOrg;
        public boolean clickable = true;
        /** The description that the server gives; it stands before fallbackDesc and the kind's own. */
        public String primaryDesc;
        public String fallbackDesc;
    }
}
