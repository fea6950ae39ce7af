/*
 * Light-app section of the search results. Tapping "more" hides the keyboard, opens the
 * more-results page with the entry code, group type LIGHT_APP and the current keyword, then
 * records a monitor count and a click log. The remaining overrides fix the layout, group type and
 * title and turn off load-more and section mode; LightAppDetailSearchFragment switches those back
 * on.
 */
package com.alibaba.android.search.fragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.model.SearchClickLogModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.android.search.utils.log.SearchMonitor;
import com.alibaba.android.search.utils.log.SearchStatisticUtils;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

import unnamed.ActivityUtils;
import unnamed.SearchResIds;
import unnamed.SearchStrings;

public class LightAppSearchFragment extends BaseSearchFragment {
    @Override
    public void onMoreClick(View v) {
        if (this.getActivity() != null) {
            ActivityUtils.hideSoftInput(this.getActivity(), v);
        }
        // The fragment's keyword field is only a fallback; when a presenter exists, its current
        // keyword is used instead.
        String keyWord = keyword;
        if (null != this.presenter) {
            keyWord = this.presenter.getKeyWord();
        }
        String url = "https://qr.search.example/search/search_more.html";
        // Copied into a final local so the anonymous rewriter can read it.
        final String finalKeyword = keyWord;
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this.getContext()).to(url, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                // The extras are added to the intent the navigator builds for the URL;
                // intent_key_search_entry is the same key LightAppDetailSearchFragment reads its
                // entry code from.
                intent.putExtra("intent_key_search_entry", LightAppSearchFragment.this.entryCode);
                intent.putExtra("intent_key_search_group_type", SearchGroupType.LIGHT_APP.getValue());
                intent.putExtra("keyword", finalKeyword);
                return intent;
            }
        });
        // The monitor count can be switched off through SearchParams; the click log below is sent
        // regardless.
        if (!SearchParams.skipMoreClickStat()) {
            SearchMonitor.countWithFormat("search_more_click_type", "type=%s", SearchMonitor.getGroupTypeName(this.getGroupType()));
        }

        SearchClickLogModel searchClickLogModel = new SearchClickLogModel();
        // The UUID and entry are copied from the query log so the click can be joined to its
        // query; without a presenter or query log they stay unset and only type and position are
        // filled.
        SearchQueryLogModel queryLogModel = null != this.presenter ? this.presenter.getQueryLog() : null;
        if (queryLogModel != null) {
            searchClickLogModel.setUUID(queryLogModel.getUUID());
            searchClickLogModel.setEntry(queryLogModel.getEntry());
        }

        searchClickLogModel.setType(SearchLogConsts.getSearchType(this.getGroupType()).getValue());
        searchClickLogModel.setPositionType(SearchLogConsts.SearchPositionType.MORE.getValue());
        searchClickLogModel.setPositionCode(SearchLogConsts.SearchPositionCode.HP_SEARCH_MORE.getValue());
        SearchStatisticUtils.sendClickLog(searchClickLogModel);
    }

    @Override
    public int getLayoutResId() {
        return SearchResIds.search_light_app;
    }

    @Override
    public SearchGroupType getGroupType() {
        return SearchGroupType.LIGHT_APP;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return SearchStrings.dt_search_title_light_app;
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
