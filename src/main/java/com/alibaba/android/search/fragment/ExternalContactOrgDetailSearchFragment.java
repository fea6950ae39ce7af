/*
 * Shows organization search results in section, multi-choice mode. It builds the presenter from
 * only the activity, the view and the org id, and shows a header that names the keyword together
 * with the total count.
 */
package com.alibaba.android.search.fragment;

import android.view.View;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.presenter.ExternalContactOrgSearchPresenter;

import java.util.List;

import unnamed.SearchResIds;

public class ExternalContactOrgDetailSearchFragment extends ExternalContactOrgSearchFragment {

    @Override
    public void showResultHeader(int totalCount, List<BaseModel> modelList) {
        // Unlike the base version, it needs no more-result view and leaves that text untouched.
        if (resultHeaderView == null || resultCountText == null) {
            return;
        }

        if (modelList == null || modelList.isEmpty()) {
            resultHeaderView.setVisibility(View.GONE);
        } else {
            resultHeaderView.setVisibility(View.VISIBLE);
            // The format string gets the keyword first and the total count second.
            resultCountText.setText(String.format(getString(SearchResIds.dt_search_external_org_search_result_des_at2), keyword,
                    String.valueOf(totalCount)));
        }
    }

    @Override
    public boolean isMultiChoice() {
        return true;
    }

    @Override
    public void initPresenter() {
        // The base onActivityCreated calls this hook, then attaches the logs and starts the search
        // on the presenter it registers.
        new ExternalContactOrgSearchPresenter((DingtalkBaseActivity) getActivity(), this, orgId);
    }

    @Override
    public boolean isSectionMode() {
        return true;
    }
}
