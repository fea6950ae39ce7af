/*
 * Drives the detail screen for group-chat search, a version of GroupSearchFragment with filtering
 * and section mode turned on. It creates its presenter through MyGroupPresenterFactory and runs
 * the search again whenever a group filter changes. On first setup, the factory wires the
 * presenter to groupView, whose setPresenter stores it and copies the choose mode. Then the
 * fragment attaches the group filter from its arguments, a cached or new query log and a log
 * model, and starts the search. If a presenter already exists, its list and the "search more" row
 * are drawn again instead.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;
import com.alibaba.android.search.presenter.MyGroupSearchContract;
import com.alibaba.android.search.presenter.next.model.GroupFilterParams;
import com.alibaba.android.search.presenter.MyGroupPresenterFactory;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.android.search.widget.BaseGroupSearchFilterView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils;
import unnamed.MsgLog;
import unnamed.SearchLogModel;

/**
 * 群聊搜索详情中的 Fragment
 */
public class GroupDetailSearchFragment extends GroupSearchFragment implements BaseGroupSearchFilterView.OnGroupFilterChangeListener {
    /**
     * Patch hook: whenever AndroidInstantRuntime.support reports a replacement for a method id,
     * ipc$dispatch handles the call and the body written below it is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Either redraws the state of an existing presenter or creates and configures a new one and
     * starts the first search.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "2066077558")) {
            patch.ipc$dispatch("2066077558", new Object[]{this, savedInstanceState});
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if (presenter != null) {
            showDataList(presenter.getDataList());
            // The "more" row is refreshed here only when no load is running; otherwise
            // dismissLoading leads to setLoadingVisibility(GONE) in GroupSearchFragment, which
            // recomputes the row once the load ends.
            if(!presenter.isLoading()){
                showSearchMore(CollectionUtils.hasMore(presenter.getDataList()));
            }
        } else {
            // Every later step in this branch dereferences this.presenter, so it relies on the
            // factory having passed the new presenter to groupView.setPresenter.
            MyGroupPresenterFactory.create((DingtalkBaseActivity) getActivity(), groupView);

            // A cached query log is reused when one exists, so the log model below gets that log's
            // UUID; otherwise a new one is built with the hybrid search source.
            SearchQueryLogModel queryLog = getCachedQueryLog();
            if(queryLog == null){
                queryLog = new SearchQueryLogModel(keyword, searchEntry.getValue(),
                        SearchLogConsts.SearchSource.SOURCE_HYBRID.getValue());
            }
            // Only a presenter that implements the GroupFilter contract receives filter
            // parameters; any other presenter gets none.
            if (presenter instanceof MyGroupSearchContract.GroupFilter) {
                GroupFilterParams groupFilterParams = (GroupFilterParams) getArguments().getSerializable("intent_key_group_filter");
                // When the arguments carry no group filter, the combine param is skipped and null
                // is still passed to setGroupFilterParams below.
                if (groupFilterParams != null) {
                    // A failure while reading or casting the combine param is only logged; the
                    // group filter keeps its other fields and the search still goes ahead.
                    try {
                        FilterCombineParam filterCombineParam = (FilterCombineParam) getArguments().getSerializable("intent_key_filter_combine_param");
                        groupFilterParams.setSearchFilterCombineParam(filterCombineParam);
                    } catch (Exception e) {
                        MsgLog.e("GroupDetailSearchFragment.setSearchFilterCombineParam fail:%s", e.getMessage());
                    }

                }
                ((MyGroupSearchContract.GroupFilter) presenter).setGroupFilterParams(groupFilterParams);
            }
            // The log model takes the UUID of the query log just set, which links the two log
            // records of this search.
            this.presenter.setQueryLog(queryLog);
            this.presenter.setSearchLogModel(new SearchLogModel(logEntry, keyword, this.presenter.getQueryLog().getUUID()));
            this.presenter.onSearch(keyword, false);
        }
    }

    /**
     * The count limit and its tip are read from the arguments field after base setup;
     * Bundle.getInt returns 0 for a key that is missing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-55149219")) {
            patch.ipc$dispatch("-55149219", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        countLimit = arguments.getInt("count_limit");
        countLimitTips = arguments.getInt("count_limit_tips");
        // Tab logging uses the my-group tab code and type code.
        initTabLog(true, SearchLogConsts.SearchTabCode.MY_GROUP.getValue(), SearchLogConsts.SearchTypeCode.MY_GROUP.getValue());
    }

    /**
     * View callbacks for the presenter; as a field initializer it exists as soon as the fragment
     * does, so it is ready before the factory call in onActivityCreated.
     */
    public MyGroupSearchContract.View groupView = new MyGroupSearchContract.View() {
        private static transient IpChange $ipChange;

        @Override
        public void setPresenter(MyGroupSearchContract.Presenter presenter) {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "1779477290")) {
                patch.ipc$dispatch("1779477290", new Object[]{this, presenter});
                return;
            }
            GroupDetailSearchFragment.this.presenter = presenter;
            // The null check guards only the copy of the choose mode; a null presenter is still
            // written into the field.
            if (null != presenter) {
                presenter.setChooseMode(chooseMode);
            }
        }

        @Override
        public void showLoading() {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "-915096506")) {
                patch.ipc$dispatch("-915096506", new Object[]{this});
                return;
            }
            setLoadingVisibility(View.VISIBLE);
        }

        // Updates for all groups at once are ignored here; this screen draws only its own list,
        // through update.
        @Override
        public void updateAllFragment(SearchGroupType groupType, List<BaseModel> dataList) {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "813730898")) {
                patch.ipc$dispatch("813730898", new Object[]{this, groupType, dataList});
                return;
            }
        }

        @Override
        public void update(List<BaseModel> dataList) {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "-1729074099")) {
                patch.ipc$dispatch("-1729074099", new Object[]{this, dataList});
                return;
            }
            showDataList(dataList);
        }

        // Leaves the inherited recommendSearched flag unchanged, so on this screen
        // shouldShowSearchMore does not depend on it.
        @Override
        public void markRecommendSearched() {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "1242199695")) {
                patch.ipc$dispatch("1242199695", new Object[]{this});
                return;
            }
        }

        @Override
        public void dismissLoading() {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "537645107")) {
                patch.ipc$dispatch("537645107", new Object[]{this});
                return;
            }
            setLoadingVisibility(View.GONE);
        }

        @Override
        public void showError(String type, String tips) {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "-774592690")) {
                patch.ipc$dispatch("-774592690", new Object[]{this, type, tips});
                return;
            }
        }

        @Override
        public boolean isActive() {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "1025505785")) {
                return (Boolean) patch.ipc$dispatch("1025505785", new Object[]{this});
            }
            return ActivityUtils.isAlive(getActivity());
        }
    };

    /**
     * Applies a new filter and runs the current keyword again; with no presenter, the call only
     * logs an error and returns, because there is nothing to search with.
     */
    @Override
    public void onFilterChange(@NonNull GroupFilterParams groupFilterParams) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-11642866")) {
            patch.ipc$dispatch("-11642866", new Object[]{this, groupFilterParams});
            return;
        }
        if (null == presenter) {
            MsgLog.e("GroupDetailSearchFragment.onFilterChange; but mPresenter == null");
            return;
        }
        // Writes the chosen sort and member list to the log before they are applied.
        MsgLog.e("GroupDetailSearchFragment.onFilterChange:sort=%s,member=%s",groupFilterParams.sort, CollectionUtils.toLogString(groupFilterParams.member));
        if (presenter instanceof MyGroupSearchContract.GroupFilter) {
            ((MyGroupSearchContract.GroupFilter) presenter).setGroupFilterParams(groupFilterParams);
        }

        // The presenter is cleared before the new search starts.
        presenter.clear();
        // A query log is built only when none exists, so repeated filter changes keep one UUID;
        // unlike in onActivityCreated, this one also carries the group type code, which is
        // MY_GROUP because this class inherits getGroupType from GroupSearchFragment.
        if(null == presenter.getQueryLog()){
            SearchQueryLogModel queryLog = new SearchQueryLogModel(keyword, searchEntry.getValue(),
                    SearchLogConsts.SearchSource.SOURCE_HYBRID.getValue(), SearchLogConsts.getGroupTypeCode(getGroupType()));
            presenter.setQueryLog(queryLog);
            presenter.setSearchLogModel(new SearchLogModel(logEntry, keyword, this.presenter.getQueryLog().getUUID()));
        }
        // Searches the same keyword again under the new filter.
        presenter.onSearch(keyword, false);
    }

    /**
     * Turns filtering on for the detail screen, while the parent GroupSearchFragment returns
     * false.
     */
    @Override
    public boolean isFilterEnabled() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-1150633026")) {
            return (Boolean) patch.ipc$dispatch("-1150633026", new Object[]{this});
        }
        return true;
    }

    /**
     * Passes the list to GroupSearchFragment, which draws it and then refreshes the header.
     */
    @Override
    public void showDataList(List<BaseModel> list) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-1623473047")) {
            patch.ipc$dispatch("-1623473047", new Object[]{this, list});
            return;
        }
        super.showDataList(list);
    }

    /**
     * Calls the parent, which also refreshes the header after the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-1532686841")) {
            return (View) patch.ipc$dispatch("-1532686841", new Object[]{this, inflater, container, savedInstanceState});
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The parent onDestroy unregisters the group-join receiver before the base teardown.
     */
    @Override
    public void onDestroy() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "1580270557")) {
            patch.ipc$dispatch("1580270557", new Object[]{this});
            return;
        }
        super.onDestroy();
    }

    /**
     * Section mode is on here and off in the parent; this method has no patch hook.
     */
    @Override
    public boolean isSectionMode() {
        return true;
    }
}
