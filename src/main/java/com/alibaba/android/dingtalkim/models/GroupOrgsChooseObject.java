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
}
