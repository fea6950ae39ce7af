/*
 * Shared base for global search fragments that reports each resume to page tracking and holds the
 * current group type, which starts at ALL. It also holds a pending query that is read once, and
 * turns numeric tab codes into group types for the presenter. Subclasses supply back handling,
 * clearing, keyword setting, intent handling and the search-enabled check. A subclass must also
 * override getPresenter for switchTab to have any effect.
 */
package com.alibaba.android.search.fragment;

import android.content.Intent;

import com.alibaba.android.dingtalk.search.base.AbsSearchFragment;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.presenter.TabContract;
import com.alibaba.android.search.template.navigator.ITabSwitchHandler;
import com.alibaba.android.search.utils.log.SearchLogConsts;

import unnamed.PageTrackUtils;

public abstract class BaseGlobalSearchFragment extends AbsSearchFragment implements ITabSwitchHandler {
    public SearchGroupType currentGroupType = SearchGroupType.ALL;
    public String pendingQuery;

    @Override
    public void onResume() {
        super.onResume();
        PageTrackUtils.onPageResume(this);
    }

    public abstract boolean onBackPressed();

    public abstract void clearSearch();

    /**
     * Returns the pending query and clears it, so a second call returns null until pendingQuery is
     * set again.
     */
    public String takePendingQuery() {
        String q = pendingQuery;
        pendingQuery = null;
        return q;
    }

    public abstract void setSearchKeyword(String kw);

    public abstract boolean handleIntent(Intent intent);

    @Override
    public void switchTab(int tabCode) {
        TabContract.Presenter p = getPresenter();
        if (p != null) {
            SearchGroupType gt = SearchLogConsts.toGroupType(SearchLogConsts.SearchTabCode.valueOf(tabCode));
            // When the tab code converts to no group type, the switch is skipped.
            if (gt != null) {
                p.switchTab(gt);
            }
        }
    }

    @Override
    public String getPageSpmCnt() {
        return "a2o5v.13030289";
    }

    public abstract boolean isSearchEnabled();

    public boolean isLabelTab() {
        // Label-tab mode needs both the global switch and the fragment argument; absent arguments
        // or a missing key give false.
        if (getArguments() != null) {
            return SearchParams.isLabelTabEnabled() && getArguments().getBoolean("intent_key_label_tab", false);
        } else {
            return false;
        }
    }

    /**
     * The default has no presenter, so switchTab does nothing unless a subclass overrides this.
     */
    public TabContract.Presenter getPresenter() {
        return null;
    }
}
