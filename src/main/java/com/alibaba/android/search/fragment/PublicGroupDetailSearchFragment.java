/*
 * Shows public-group search results in section mode by driving a PublicGroupSearchPresenter
 * through an inner view adapter. When the activity is created, the fragment either redisplays an
 * existing presenter's data or builds a new presenter. For a new presenter it seeds the query and
 * search logs and starts a search for the inherited keyword. The presenter reports back through
 * contractView: showLoading and dismissLoading toggle the loading indicator, and update passes
 * result lists to updateData.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.old.OldSearchLogConsts$SearchSource;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.presenter.PublicGroupSearchContract;
import com.alibaba.android.search.presenter.PublicGroupSearchPresenter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SearchLogModel;

public class PublicGroupDetailSearchFragment extends PublicGroupSearchFragment {
    private static transient IpChange $ipChange;
    /**
     * Adapter the presenter calls back into, with each method forwarding to the enclosing
     * fragment. Every method first checks the instant runtime for its key. When that key is
     * supported, the call goes to $ipChange and the body is skipped.
     */
    public PublicGroupSearchContract.View contractView = new PublicGroupSearchContract.View() {
        private static transient IpChange $ipChange;

        @Override
        public void setPresenter(PublicGroupSearchContract.Presenter presenter) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "105625520")) {
                ipChange.ipc$dispatch("105625520", new Object[]{this, presenter});
                return;
            }
            // Stores the presenter in the fragment's inherited field, which onActivityCreated
            // reads right after constructing a new presenter.
            PublicGroupDetailSearchFragment.this.presenter = presenter;
        }

        @Override
        public void dismissLoading() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1867386492")) {
                ipChange.ipc$dispatch("1867386492", new Object[]{this});
                return;
            }
            // 8 is View.GONE, which hides the loading indicator; showLoading passes 0, which is
            // View.VISIBLE.
            PublicGroupDetailSearchFragment.this.setLoadingVisibility(8);
        }

        @Override
        public boolean isActive() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1096606466")) {
                return (Boolean) ipChange.ipc$dispatch("1096606466", new Object[]{this});
            }
            // Reports active only while the hosting activity is alive, so a caller can check for a
            // finished or destroyed activity before touching the view.
            return ActivityUtils.isActivityAlive(PublicGroupDetailSearchFragment.this.getActivity());
        }

        @Override
        public void showError(String code, String message) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1618157595")) {
                ipChange.ipc$dispatch("-1618157595", new Object[]{this, code, message});
            }
        }

        @Override
        public void showLoading() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-173585763")) {
                ipChange.ipc$dispatch("-173585763", new Object[]{this});
                return;
            }
            PublicGroupDetailSearchFragment.this.setLoadingVisibility(0);
        }

        @Override
        public void update(List<BaseModel> list) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1620595094")) {
                ipChange.ipc$dispatch("1620595094", new Object[]{this, list});
                return;
            }
            // Result lists go through the fragment's updateData, the same path onActivityCreated
            // uses to redisplay a reused presenter's list.
            PublicGroupDetailSearchFragment.this.updateData(list);
        }
    };

    @Override
    public int getTabCode() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2013845683")) {
            return (Integer) ipChange.ipc$dispatch("2013845683", new Object[]{this});
        }
        return 207;
    }

    @Override
    public boolean isSearchAllowed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1542355321")) {
            return (Boolean) ipChange.ipc$dispatch("-1542355321", new Object[]{this});
        }
        // Unlike PublicGroupSearchFragment, which returns false, this detail page allows
        // searching.
        return true;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "947590975")) {
            ipChange.ipc$dispatch("947590975", new Object[]{this, bundle});
            return;
        }
        super.onActivityCreated(bundle);
        // An existing presenter means the fragment was already set up, so its current data list is
        // shown again without starting a new search.
        BaseSearchContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            updateData(presenter.getDataList());
        } else {
            // The presenter registers itself through the view's setPresenter
            new PublicGroupSearchPresenter((DingtalkBaseActivity) getActivity(), this.contractView);
            // Order matters here. The query log must be set before the search log model, because
            // that step reads the UUID back through getQueryLog(). Both must be set before
            // onSearch starts the request.
            this.presenter.setQueryLog(new SearchQueryLogModel(keyword, searchType.getValue(), OldSearchLogConsts$SearchSource.SOURCE_SERVER.getValue()));
            this.presenter.setSearchLogModel(new SearchLogModel(searchSession, keyword, this.presenter.getQueryLog().getUUID()));
            this.presenter.onSearch(keyword, false);
        }
    }

    @Override
    public boolean isSectionMode() {
        // Section mode is on here, while the parent class turns it off.
        return true;
    }
}
