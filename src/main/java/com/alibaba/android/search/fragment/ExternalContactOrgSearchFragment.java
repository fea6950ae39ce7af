/*
 * Runs an organization search scoped by an org id and shows a count header above the results. On
 * activity creation it reads org_id from the arguments, then either shows the existing presenter's
 * data again or calls initPresenter, attaches query and search logs, and searches the keyword. The
 * presenter calls back through the contract View methods to update the list, header and loading
 * state. The progress listener gets the total count with a null match list on both success and
 * error. Subclasses change the presenter and header through initPresenter and showResultHeader.
 */
package com.alibaba.android.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.dingtalk.search.base.SearchProgressListener;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.ExternalContactOrgSearchContract;
import com.alibaba.android.search.presenter.ExternalContactOrgSearchPresenter;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SearchLogModel;
import unnamed.SearchResIds;

public class ExternalContactOrgSearchFragment extends BaseSearchFragment implements ExternalContactOrgSearchContract.View {

    /**
     * Defaults to 0 when the arguments lack org_id; it is read before the presenter is built, so
     * initPresenter sees it.
     */
    public long orgId;
    /**
     * Last total count reported by update, kept so showError can report it again; it stays 0 until
     * the first successful update.
     */
    public int resultCount;
    public SearchProgressListener progressListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            orgId = getArguments().getLong("org_id", 0);
        }

        if (searchPresenter != null) {
            updateResult(searchPresenter.getDataList());
        } else {
            // Must leave searchPresenter set, which happens when the new presenter calls
            // setPresenter; the lines below use it at once.
            initPresenter();

            searchPresenter.setQueryLog(new SearchQueryLogModel(keyword, queryScene.getValue(), SearchLogConsts.SearchSource.SOURCE_SERVER
                    .getValue()));
            searchPresenter.setSearchLogModel(new SearchLogModel(logSource, keyword, searchPresenter.getQueryLog().getUUID()));
            searchPresenter.onSearch(keyword, false);
        }
    }

    public void showResultHeader(int totalCount, List<BaseModel> modelList) {
        // Does nothing when any of the three header views is missing.
        if (resultHeaderView == null || resultCountText == null || moreResultText == null) {
            return;
        }

        if (modelList == null || modelList.isEmpty()) {
            resultHeaderView.setVisibility(View.GONE);
        } else {
            resultHeaderView.setVisibility(View.VISIBLE);
            resultCountText.setText(String.format(getString(SearchResIds.dt_search_result_org_count_at), String.valueOf(totalCount)));
        }
        // The more-result label is set whether or not the list is empty.
        moreResultText.setText(SearchResIds.search_more_result);
    }

    @Override
    public int getTitleResId() {
        return SearchResIds.dt_search_result_org_count_at;
    }

    @Override
    public SearchGroupType getGroupType() {
        return SearchGroupType.EXTERNAL_ORG;
    }

    @Override
    public void showError(String message, String detailMessage) {
        if (progressListener != null) {
            // A failed search reports the previous count, or 0 before any result, with no match
            // list.
            progressListener.onSearchComplete(resultCount, null);
        }
    }

    @Override
    public void update(List<BaseModel> modelList) {
        updateResult(modelList);
    }

    @Override
    public void update(int totalCount, List<BaseModel> modelList) {
        // List, then header, then stored count, then listener; the count is saved before the
        // listener runs, so a later error reports this total.
        update(modelList);
        showResultHeader(totalCount, modelList);
        resultCount = totalCount;
        if (progressListener != null) {
            // Org results never pass a match list to the listener, only the count.
            progressListener.onSearchComplete(totalCount, null);
        }
    }

    @Override
    public void dismissLoading() {
        setLoadingVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        setLoadingVisibility(View.VISIBLE);
    }

    @Override
    public void openOrgSearchPage(View v) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from
                (getActivity()).to("https://qr.chat.example/search/external_org_search.html", new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                // The org id and keyword travel as intent extras, so the opened page can search
                // the same org for the same keyword.
                intent.putExtra("org_id", orgId);
                intent.putExtra("keyword", keyword);
                return intent;
            }
        });
    }

    @Override
    public boolean isActive() {
        // Also false once the fragment is detached, even while its activity is still alive.
        return ActivityUtils.isActivityAlive(getActivity()) && !isDetached();
    }

    @Override
    public boolean isMultiChoice() {
        return false;
    }

    public void initPresenter() {
        new ExternalContactOrgSearchPresenter((DingtalkBaseActivity) getActivity(), this, orgId, 3);
    }

    @Override
    public void setPresenter(ExternalContactOrgSearchContract.Presenter presenter) {
        searchPresenter = presenter;
    }

    public void setProgressListener(SearchProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public boolean isSectionMode() {
        return false;
    }
}
