/*
 * Configures the ASSURE search result group, which has its own title and tip layout and does not
 * load more or split results into sections. The group shows only when forced or when it has
 * results.
 */
package com.alibaba.android.search.fragment;

import android.view.View;

import com.alibaba.android.search.SearchGroupType;

import unnamed.CollectionUtils;
import unnamed.SearchResIds;
import unnamed.SearchStrings;

public class AssureSearchFragment extends BaseSearchFragment {

    @Override
    public void hideTipViews(View footerTip) {
        super.hideTipViews(footerTip);
        // Both tip views must be non-null; if either is missing, neither is hidden and only the
        // parent's handling of footerTip applies.
        if (tipView != null && tipDetailView != null) {
            tipView.setVisibility(View.GONE);
            tipDetailView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId2() {
        return SearchResIds.dt_search_assure_tip;
    }

    @Override
    public SearchGroupType getGroupType() {
        return SearchGroupType.ASSURE;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public boolean getVisibility() {
        // Forced display overrides an empty list; with no force and a null or empty resultList,
        // the group stays hidden.
        return isForceShow() || !CollectionUtils.isEmpty(resultList);
    }


    @Override
    public int getTitleResId() {
        return SearchStrings.dt_search_title_assure;
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
