/*
 * Full light-app search result page that reuses LightAppSearchFragment but turns on load-more and
 * section mode and sets its own page size. On activity creation it either redisplays data from an
 * existing presenter or creates a new presenter bound to searchView, sets up its query and search
 * logs and starts a search for keyword. searchView adapts presenter callbacks to this fragment's
 * loading indicator and result list.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.dingtalk.search.base.BaseSearchLogConsts;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.LightAppSearchContract;
import com.alibaba.android.search.presenter.LightAppSearchPresenter;
import com.alibaba.android.search.utils.log.SearchLogConsts;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SearchLogModel;

public class LightAppDetailSearchFragment extends LightAppSearchFragment {

    /**
     * The constructed presenter object is not kept by onActivityCreated, which reads
     * this.presenter right after construction, so it depends on setPresenter here being called
     * during that construction.
     */
    public LightAppSearchContract.View searchView = new LightAppSearchContract.View() {
        @Override
        public void setPresenter(LightAppSearchContract.Presenter presenter) {
            LightAppDetailSearchFragment.this.presenter = presenter;
        }

        @Override
        public void showLoading() {
            setLoadingVisibility(View.VISIBLE);
        }

        @Override
        public void showError(String title, String message) {
        }

        @Override
        public boolean isActive() {
            // Reports active only while the hosting activity is alive.
            return ActivityUtils.isActivityAlive(LightAppDetailSearchFragment.this.getActivity());
        }

        @Override
        public void update(List<BaseModel> data) {
            updateResult(data);
        }

        @Override
        public void dismissLoading() {
            setLoadingVisibility(View.GONE);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With a presenter already set, its current data list is shown and no new search is
        // started.
        if (this.presenter != null) {
           updateResult(presenter.getDataList());
        } else {
            // A missing argument falls back to SearchEntryCode.NONE.
            this.entryCode = BaseSearchLogConsts.SearchEntryCode.valueOf(args.getInt("intent_key_search_entry", BaseSearchLogConsts.SearchEntryCode.NONE.getValue()));
            new LightAppSearchPresenter((DingtalkBaseActivity) this.getActivity(), this.searchView);
            this.presenter.setQueryLog(new SearchQueryLogModel(keyword, this.entryCode.getValue(), SearchLogConsts.SearchSource.SOURCE_SERVER.getValue()));
            // The query log must be set first because the search log takes its UUID, so both logs
            // share one id.
            this.presenter.setSearchLogModel(new SearchLogModel(searchLogSource, keyword, this.presenter.getQueryLog().getUUID()));
            this.presenter.onSearch(keyword, false);
        }

    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getPageSize() {
        return 210;
    }

    @Override
    public boolean isSectionMode() {
        return true;
    }
}
