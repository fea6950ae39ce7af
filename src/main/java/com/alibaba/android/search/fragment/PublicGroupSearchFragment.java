/*
 * Declares the public-group conversation search section: its title resource, the PUBLIC_GROUP
 * group type, and flags that turn off searching and section mode. PublicGroupDetailSearchFragment
 * extends it and overrides both flags to true.
 */
package com.alibaba.android.search.fragment;

import com.alibaba.android.search.SearchGroupType;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.SearchResIds;

public class PublicGroupSearchFragment extends BaseSearchFragment {
    private static transient IpChange $ipChange;

    /**
     * Each getter checks the instant runtime before returning its fixed value.
     */
    @Override
    public int getTitleResId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1656081211")) {
            return (Integer) ipChange.ipc$dispatch("-1656081211", new Object[]{this});
        }
        return SearchResIds.dt_public_group_conversation;
    }

    @Override
    public SearchGroupType getGroupType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "256175913")) {
            return (SearchGroupType) ipChange.ipc$dispatch("256175913", new Object[]{this});
        }
        return SearchGroupType.PUBLIC_GROUP;
    }

    /**
     * Searching is turned off for this section, and the detail subclass turns it back on.
     */
    @Override
    public boolean isSearchAllowed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-807603944")) {
            return (Boolean) ipChange.ipc$dispatch("-807603944", new Object[]{this});
        }
        return false;
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
