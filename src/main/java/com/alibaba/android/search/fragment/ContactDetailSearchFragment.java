/*
 * Shows contact search results. On creation it reads the search kind, the fold state and the
 * header option from its arguments. Once the activity exists, it either replays an existing
 * presenter's data or builds a presenter, configures it and starts a search for the current
 * keyword. The presenter reports back through contactView; each data or loading change refreshes
 * the department fold header and the top and bottom notice bars. The fold state deptFolded is
 * shared by header clicks, onChange and the adapter, and every change is logged and passed on to
 * the adapter.
 */
package com.alibaba.android.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkui.icon.DtIconFontTextView;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.activity.GlobalSearchActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;
import com.alibaba.android.search.presenter.ContactSearchContract;
import com.alibaba.android.search.presenter.PresenterFactory;
import com.alibaba.android.search.utils.log.SearchEventLogger;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.alibaba.android.search.widget.ContactFilterView;
import com.alibaba.android.search.widget.SearchNoticeBar;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.CollectionUtils;
import unnamed.MsgLog;
import unnamed.SearchLayouts;
import unnamed.SearchLogModel;
import unnamed.SearchResIds;
import unnamed.SearchViewIds;

/**
 * 通讯录详情搜索页面
 */
public class ContactDetailSearchFragment extends ContactSearchFragment implements View.OnClickListener, ContactFilterView.onDeptFoldListener {

    public int searchKindFlag; // 当前搜索类型
    public boolean showDeptExpandHeader = true; // 部门展开折叠header是否显示

    public boolean deptFolded = true; // 内部搜索列表部门项是否折叠

    public View deptHeaderView = null; // 部门展开/收起header
    public TextView foldText; // 展开/收起文字描述
    public DtIconFontTextView foldIcon; // 展开/收起图标

    public SearchNoticeBar topNoticeBar; // 顶部显示searchTips
    public SearchNoticeBar bottomNoticeBar;// 底部显示searchTips

    /**
     * Last list passed to onDataUpdated, stored before the parent handles it.
     */
    public List<BaseModel> dataList;

    /**
     * True only for a GlobalSearchActivity that ActivityUtils.isAlive accepts.
     */
    public static boolean isInGlobalSearch(Activity activity) {
        return activity instanceof GlobalSearchActivity && ActivityUtils.isAlive(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is used without a null check, so this fragment must be created with
        // arguments; a missing kind flag gives 0.
        searchKindFlag = getArguments().getInt("intent_key_contact_search_kind_flag", 0);
        showDeptExpandHeader = getArguments().getBoolean("intent_key_is_show_dept_expand_header", true);

        initSearchLog(true, SearchLogConsts.SearchTabCode.CONTACT.getValue(), SearchLogConsts.SearchTypeCode.CONTACT.getValue());
        // The field's initial value, true, is the default when the fold key is absent.
        deptFolded = getArguments().getBoolean("intent_key_is_fold", deptFolded);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With an existing presenter, its data is replayed instead of searching again, and the
        // empty view and notice bar are refreshed only when no load is in progress.
        if (searchPresenter != null) {
            onDataUpdated(searchPresenter.getDataList());
            if (!searchPresenter.isLoading()) {
                showEmptyView(CollectionUtils.isEmpty(resultList));
                updateNoticeBar(true);
            }
        } else {
            // The factory result is not kept; searchPresenter is set through
            // contactView.setPresenter, which the casts below depend on.
            PresenterFactory.createContactSearchPresenter((DingtalkBaseActivity) getActivity(), contactView, false);
            ((ContactSearchContract.Presenter) searchPresenter).setSearchKindFlag(searchKindFlag);
            ((ContactSearchContract.Presenter) searchPresenter).setChooseOid(chooseOid);
            // A contact range argument of 2 (default 1) turns on only-leave mode and replaces the
            // kind flag just passed to the presenter with 128.
            boolean isOnlyLeave = getArguments().getInt("intent_key_is_contact_range", 1) == 2;
            if (isOnlyLeave) {
                ((ContactSearchContract.Presenter) searchPresenter).setOnlyLeave(true);
                ((ContactSearchContract.Presenter) searchPresenter).setSearchKindFlag(128);
            }

            // A failure while reading or applying the filter argument is only logged, so the
            // search still starts.
            try {
                ((ContactSearchContract.Presenter) searchPresenter).setSearchFilterCombineParam(
                        (FilterCombineParam)getArguments().getSerializable("intent_key_filter_combine_param"));
            } catch (Exception e) {
                MsgLog.e("ContactDetailSearchFragment.setSearchFilterCombineParam fail:%s", e.getMessage());
            }

            searchPresenter.setChooseMode(chooseMode);
            searchPresenter.setFilterObject(filterObject);
            //搜索日志
            searchPresenter.setQueryLog(new SearchQueryLogModel(keyword, logTabCode.getValue(), SearchLogConsts.SearchSource.SOURCE_HYBRID.getValue()));
            // Reuses the UUID of the query log set just above, so the query log must be set first.
            searchPresenter.setSearchLogModel(new SearchLogModel(logPageName, keyword, searchPresenter.getQueryLog().getUUID()));
            searchPresenter.onSearch(keyword, false);
        }

        // Applies the initial fold state on both the replay path and the new-search path, but only
        // when department folding is enabled.
        if (searchAdapter != null && SearchParams.isDeptFoldEnabled()) {
            searchAdapter.setDeptFolded(deptFolded);
        }
    }

    /**
     * Callback the presenter uses to reach this fragment: it stores the presenter, reports
     * liveness, and forwards loading and data changes. Error, all-tab and recommend callbacks do
     * nothing.
     */
    public ContactSearchContract.View contactView = new ContactSearchContract.View() {
        @Override
        public void setPresenter(ContactSearchContract.Presenter presenter) {
            searchPresenter = presenter;
        }

        @Override
        public boolean isActive() {
            return ActivityUtils.isAlive(getActivity());
        }

        @Override
        public void showLoading() {
            onLoadingStateChanged(View.VISIBLE);
        }

        @Override
        public void dismissLoading() {
            onLoadingStateChanged(View.GONE);
        }

        @Override
        public void update(List<BaseModel> data) {
            onDataUpdated(data);
        }

        @Override
        public void updateAllFragment(SearchGroupType type, List<BaseModel> data) {
        }

        @Override
        public void showError(String title, String content) {
            // ignore
        }

        @Override
        public void markRecommendSearched() {
        }
    };

    @Override
    public void onDataUpdated(List<BaseModel> data) {
        dataList = data;

        super.onDataUpdated(data);

        // Runs after the parent's handling because it reads resultList, not data.
        updateDeptHeaderVisibility();
    }

    @Override
    public void onLoadingStateChanged(int visibility) {
        super.onLoadingStateChanged(visibility);

        // noticeBar在loading结束才显示
        if (visibility == View.VISIBLE) {
            // Passing false clears whichever bar is chosen, so no tips show while loading.
            updateNoticeBar(false);
        } else {
            updateNoticeBar(true);
        }
    }

    @Override
    public void addHeaderViews() {
        super.addHeaderViews();

        // Headers are built only when the container exists and the activity is alive, since
        // inflation uses getActivity.
        if (headerContainer != null && ActivityUtils.isAlive(getActivity())) {
            // 部门展开收起
            if (showDeptExpandHeader) {
                deptHeaderView = LayoutInflater.from(getActivity()).inflate(SearchLayouts.layout_contact_dept_expand_header, null);
                headerContainer.addView(deptHeaderView);

                // Looked up in headerContainer rather than deptHeaderView, so these ids must be
                // unique within the container.
                foldText = (TextView) headerContainer.findViewById(SearchViewIds.tv_fold);
                foldIcon = (DtIconFontTextView) headerContainer.findViewById(SearchViewIds.icon_fold);
                foldText.setOnClickListener(this);
                foldIcon.setOnClickListener(this);

                // Sets the initial label and hides the header while there are no results.
                updateFoldText();
                updateDeptHeaderVisibility();
            }

            // noticeBar
            if (SearchParams.isNoticeBarEnabled()) {
                topNoticeBar = new SearchNoticeBar(getContext());
                // Inserted at index 0, so the top bar sits above the department header added
                // before it.
                headerContainer.addView(topNoticeBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
                updateNoticeBar(true);
            }
        }
    }

    @Override
    public void addNoticeBarToHeader() {
        super.addNoticeBarToHeader();
        if (footerContainer != null && SearchParams.isNoticeBarEnabled()) {
            // Added to the footer at index 0, ahead of any footer views already there.
            bottomNoticeBar = new SearchNoticeBar(getContext());
            footerContainer.addView(bottomNoticeBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            updateNoticeBar(true);
        }
    }

    /**
     * Picks one bar: the top bar when resultList is empty, the bottom bar otherwise, and clears
     * the other, so at most one shows tips. The chosen bar gets the presenter's tips only when
     * allowShow is true and the presenter is a contact presenter that is not loading; in every
     * other case it is cleared. Example: results present, allowShow true, loading finished gives
     * tips in the bottom bar and a cleared top bar.
     */
    public final void updateNoticeBar(boolean allowShow) {
        SearchNoticeBar noticeBarToShow;
        if (CollectionUtils.isEmpty(resultList)) {
            noticeBarToShow = topNoticeBar;
            if (bottomNoticeBar != null) {
                bottomNoticeBar.setSearchTipsObject(null);
            }
        } else {
            noticeBarToShow = bottomNoticeBar;
            if (topNoticeBar != null) {
                topNoticeBar.setSearchTipsObject(null);
            }
        }
        // The chosen bar may not exist, for instance when notice bars are disabled; then nothing
        // more happens.
        if (noticeBarToShow == null) {
            return;
        }

        if (allowShow && searchPresenter instanceof ContactSearchContract.Presenter) {
            ContactSearchContract.Presenter presenter = (ContactSearchContract.Presenter) searchPresenter;
            if (!presenter.isLoading()) {
                noticeBarToShow.setSearchTipsObject(presenter.getSearchTipsObject());
                return;
            }
        }

        noticeBarToShow.setSearchTipsObject(null);
    }

    public final void updateDeptHeaderVisibility() {
        if (deptHeaderView != null) {
            // The fold control appears only when there are results; a null or empty list hides it.
            deptHeaderView.setVisibility(CollectionUtils.isEmpty(resultList) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public String getEmptyTipText() {
        // Returns null when the fragment is not attached to an activity.
        if (getActivity() != null) {
            return getActivity().getString(SearchResIds.dt_search_user_empty_tips);
        }
        return null;
    }

    public final void updateFoldText() {
        if (foldText == null) {
            return;
        }
        // The labels name the action: unfolded shows the fold action, folded shows the unfold
        // action. foldIcon is used without a check because addHeaderViews sets it together with
        // foldText.
        if (!deptFolded) {
            foldIcon.setText(SearchResIds.icon_fold);
            foldText.setText(SearchResIds.dt_search_fold_dept);
        } else {
            foldIcon.setText(SearchResIds.icon_unfold);
            foldText.setText(SearchResIds.dt_search_unfold_dept);
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public int getPageType() {
        // Kind flag 32 gives page type 217 and every other flag gives 201. The 128 passed to the
        // presenter in only-leave mode does not change this field.
        if (searchKindFlag == 32) {
            return 217;
        }
        return 201;
    }

    @Override
    public void onChange(boolean isFold) {
        this.deptFolded = isFold;
        SearchEventLogger.commitEvent("search_contact_dept_fold", "is_fold", String.valueOf(this.deptFolded));
        updateFoldText();
        if (searchAdapter != null) {
            searchAdapter.setDeptFolded(deptFolded);
        }
    }

    @Override
    public void onClick(View v) {
        // Either the text or the icon toggles folding; clicks on other views are ignored.
        if (v == foldText || v == foldIcon) {
            // 取反，切换折叠
            deptFolded = !deptFolded;
            SearchEventLogger.commitEvent("search_contact_dept_fold", "is_fold", String.valueOf(this.deptFolded));
            updateFoldText();
            if (searchAdapter != null) {
                searchAdapter.setDeptFolded(deptFolded);
            }
        }
    }
}
