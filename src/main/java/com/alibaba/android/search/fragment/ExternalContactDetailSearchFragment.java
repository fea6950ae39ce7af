/*
 * Runs an external contact search on a section-style, multi-choice page and reports the matches to
 * an optional progress listener. When the activity is created, it either shows the existing
 * presenter's data list again or builds an ExternalContactSearchPresenter around viewCallback,
 * attaches query and search log models, and starts the search for the keyword. The presenter sends
 * results back through viewCallback. The callback refreshes the list, switches the loading
 * indicator, and passes the total count and the contact uids to the listener.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.dingtalk.search.base.SearchProgressListener;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.ExternalContactModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.ExternalContactSearchContract;
import com.alibaba.android.search.presenter.ExternalContactSearchPresenter;
import com.alibaba.android.search.utils.log.SearchLogConsts;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SearchLogModel;

public class ExternalContactDetailSearchFragment extends ExternalContactSearchFragment {

    public SearchProgressListener progressListener;
    /**
     * Callback handed to the presenter, so every result, loading change and error from the search
     * passes through here rather than through the fragment itself.
     */
    public ExternalContactSearchContract.View viewCallback = new ExternalContactSearchContract.View() {
        @Override
        public void setPresenter(ExternalContactSearchContract.Presenter presenter) {
            // A null presenter still clears the field, but the choose mode is only pushed to a
            // non-null one.
            searchPresenter = presenter;
            if (null != presenter) {
                presenter.setChooseMode(chooseMode);
            }
        }

        @Override
        public void update(List<BaseModel> modelList) {
            updateResult(modelList);
        }

        @Override
        public void update(int totalCount, List<BaseModel> modelList) {
            // The list is refreshed before the listener hears about it, so the listener always
            // runs after the new results are shown.
            update(modelList);

            if (progressListener == null) {
                return;
            }

            // A null list is passed on as null, not as an empty match list.
            if (modelList == null) {
                progressListener.onSearchComplete(totalCount, null);
            } else {
                // Only ExternalContactModel entries add a uid. For example, [contact uid 7,
                // another model, contact uid 9] gives [7, 9], while totalCount is passed unchanged
                // and can differ from the list size.
                List<Long> matchList = new ArrayList<>();
                for (BaseModel model : modelList) {
                    if (model instanceof ExternalContactModel) {
                        matchList.add(((ExternalContactModel) model).getUid());
                    }
                }
                progressListener.onSearchComplete(totalCount, matchList);
            }
        }

        @Override
        public void dismissLoading() {
            setLoadingVisibility(View.GONE);
        }

        @Override
        public boolean isActive() {
            // Only checks that the activity is alive; unlike the org fragment, it does not also
            // test whether the fragment is detached.
            return ActivityUtils.isActivityAlive(getActivity());
        }

        // Errors are dropped here, so the progress listener gets no call when a search fails.
        @Override
        public void showError(String message, String detailMessage) {

        }

        @Override
        public void showLoading() {
            setLoadingVisibility(View.VISIBLE);
        }
    };

    @Override
    public int getPageType() {
        return 206;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A presenter that already exists keeps its data, so the old results are shown again
        // without searching a second time.
        if (searchPresenter != null) {
            updateResult(searchPresenter.getDataList());
        } else {
            new ExternalContactSearchPresenter((DingtalkBaseActivity) getActivity(), enterpriseOid, args
                    .getBoolean("intent_key_search_exactly"), viewCallback);
            // The constructor's result is discarded, and these lines use searchPresenter directly,
            // so they depend on the presenter having registered itself through
            // viewCallback.setPresenter. The query log must be set before the search log, because
            // the search log takes its UUID from it.
            searchPresenter.setQueryLog(new SearchQueryLogModel(keyword, queryScene.getValue(), SearchLogConsts.SearchSource.SOURCE_SERVER
                    .getValue()));
            searchPresenter.setSearchLogModel(new SearchLogModel(logSource, keyword, searchPresenter.getQueryLog().getUUID()));
            searchPresenter.onSearch(keyword, false);
        }
    }

    @Override
    public boolean isMultiChoice() {
        return true;
    }

    /**
     * Must be set before results arrive; a listener set later misses any update already delivered.
     */
    public void setProgressListener(SearchProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public boolean isSectionMode() {
        return true;
    }
}
