/*
 * Declares the most-searched recommendation section, with its title, the RECOMMEND group type, and
 * both searching and section mode turned off. The section stays visible only while it is loading
 * or has results. Its header and footer views are hidden once the view is created.
 */
package com.alibaba.android.search.fragment;

import android.view.View;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.BaseModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.SearchResIds;

public class RecommendSearchFragment extends BaseSearchFragment {
    private static transient IpChange $ipChange;

    @Override
    public int getTitleResId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "954529259")) {
            return (Integer) ipChange.ipc$dispatch("954529259", new Object[]{this});
        }
        return SearchResIds.dt_search_group_most_seached_result;
    }

    @Override
    public SearchGroupType getGroupType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-426450737")) {
            return (SearchGroupType) ipChange.ipc$dispatch("-426450737", new Object[]{this});
        }
        return SearchGroupType.RECOMMEND;
    }

    @Override
    public boolean getVisibility() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-917321504")) {
            return (Boolean) ipChange.ipc$dispatch("-917321504", new Object[]{this});
        }
        // Reads the inherited dataList into a local once. Example: when not loading, a null or
        // empty list gives false and the section is hidden. When loading with an empty list, or
        // with any non-empty list, the result is true.
        List<BaseModel> list = dataList;
        if (isLoading() || (list != null && !list.isEmpty())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSearchAllowed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1834782386")) {
            return (Boolean) ipChange.ipc$dispatch("1834782386", new Object[]{this});
        }
        return false;
    }

    @Override
    public void onViewCreated(View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1073176226")) {
            ipChange.ipc$dispatch("-1073176226", new Object[]{this, view});
            return;
        }
        // The hiding runs after the base setup. If either the header or the footer is null,
        // neither one is hidden.
        super.onViewCreated(view);
        if (headerView != null && footerView != null) {
            headerView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
