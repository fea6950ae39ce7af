package com.alibaba.android.search.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.search.base.AbsSearchFragment;
import com.alibaba.android.dingtalk.search.base.BaseSearchLogConsts;
import com.alibaba.android.dingtalk.userbase.IChooseControl;
import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;
import com.alibaba.android.search.adapter.SearchAdapter;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchClickLogModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.BaseSearchContract;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SearchCondition;
import unnamed.SearchIds;
import unnamed.StringUtils4;

/**
 * The base of the search pages' sections: reads the arguments, inflates the section's layout,
 * and offers the hooks that a section overrides (its list, its loading state, its "search more"
 * header above the list).
 */
public abstract class SearchBaseFragment extends AbsSearchFragment {
    public Bundle args;

    /** The same arguments as args. */
    public Bundle arguments;

    public Object adapterConfig;

    public Object adapterOption;

    public Object hostCallback;

    public BaseSearchLogConsts.SearchEntryCode searchEntry = BaseSearchLogConsts.SearchEntryCode.NONE;

    public int searchTab;

    public String searchTypeCode;

    public boolean tabLogEnabled;

    public SearchCondition logEntry = new SearchCondition();

    public int countLimit;

    public int countLimitTips;

    /** The last list shown. */
    public List<BaseModel> cachedList;

    /** The "search more" header above the list, and its text. */
    public View groupHeader;

    public TextView groupHeaderText;

    public int groupHeaderTextRes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments() != null ? getArguments() : new Bundle();
        arguments = args;
        searchEntry = BaseSearchLogConsts.SearchEntryCode.valueOf(args.getInt("intent_key_search_entry", BaseSearchLogConsts.SearchEntryCode.NONE.getValue()));
        logEntry.setEntry(searchEntry.getValue());
        searchType = searchEntry;
        queryScene = searchEntry;
    }

    /** Shows the rows of the section. */
    public abstract void setList(List<BaseModel> modelList);

    public abstract void updateLoadingState(int visibility);

    public abstract void searchByKeyword(String keyword);

    public void notifyDataSetChanged() {
    }

    public void setFilterObject(FilterObject filterObject) {
    }

    public boolean isActive() {
        return isAdded() && ActivityUtils.isAlive(getActivity());
    }

    /** Sets the tab and the type that the section's logs name. */
    public void initTabLog(boolean enabled, int tab, String type) {
        tabLogEnabled = enabled;
        searchTab = tab;
        searchTypeCode = type;
    }

    /** The query log that the opener handed in, or null. */
    public SearchQueryLogModel getCachedQueryLog() {
        Serializable log = args == null ? null : args.getSerializable("intent_key_search_query_log");
        return log instanceof SearchQueryLogModel ? (SearchQueryLogModel) log : null;
    }

    public void showDataList(List<BaseModel> list) {
        joinSearchPresenter();
        cachedList = list;
        setList(list);
    }

    public void setLoadingVisibility(int visibility) {
        loading = visibility == View.VISIBLE;
        joinSearchPresenter();
        updateLoadingState(visibility);
    }

    /** The layout of the "search more" header above the list; 0 for none. */
    public int getLayoutResId() {
        return 0;
    }

    public boolean isFilterEnabled() {
        return false;
    }

    public boolean shouldShowSearchMore() {
        return false;
    }

    public void applyMoreClickLog(@NonNull SearchClickLogModel filler) {
    }

    public void openSearchMore(View anchor) {
    }

    public void bindGroupHeader(View headerView) {
        headerView.setOnClickListener(this::openSearchMore);
    }

    public void bindHeaderText(View headerView, TextView text, int resId) {
        groupHeaderText = text;
        groupHeaderTextRes = resId;
    }

    /** Adds the "search more" header to the page header, once, hidden until updateMoreView shows it. */
    public void refreshHeader() {
        if (rootView == null || groupHeader != null || getLayoutResId() == 0) {
            return;
        }
        LinearLayout pageHeader = (LinearLayout) rootView.findViewById(SearchIds.ll_page_header);
        if (pageHeader == null) {
            return;
        }
        groupHeader = LayoutInflater.from(getContext()).inflate(getLayoutResId(), pageHeader, false);
        groupHeader.setVisibility(View.GONE);
        pageHeader.addView(groupHeader);
        bindGroupHeader(groupHeader);
    }

    /** Shows the "search more" header for the keyword when enabled and there is a keyword; hides it otherwise. */
    public void updateMoreView(String keyword, String tips, boolean enable) {
        if (groupHeader == null) {
            return;
        }
        boolean show = enable && !TextUtils.isEmpty(keyword);
        groupHeader.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show && groupHeaderText != null && groupHeaderTextRes != 0) {
            groupHeaderText.setText(StringUtils4.concat(getString(groupHeaderTextRes), " ", keyword));
        }
    }

    /** The tip above the results, and its detail line. */
    public View tipView;

    public View tipDetailView;

    public View headerView;

    public View footerView;

    /** The rows of the section; dataList names the same list. */
    public List<BaseModel> resultList = new ArrayList<>();

    public List<BaseModel> dataList = resultList;

    /** The conditions that the section's search logs carry; the same as logEntry. */
    public SearchCondition searchLogSource = logEntry;

    private boolean loading;

    public void hideTipViews(View footerTip) {
        if (footerTip != null) {
            footerTip.setVisibility(View.GONE);
        }
    }

    /** The layout of the tip above the results; 0 for none. */
    public int getLayoutId2() {
        return 0;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    /** Whether the section shows even with no result. */
    public boolean isForceShow() {
        return false;
    }

    public boolean isHubCardSupported() {
        return true;
    }

    /** Whether the section searches a keyword by itself; sections that the All page fills say no. */
    public boolean isSearchAllowed() {
        return true;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    public void updateResult(List<BaseModel> data) {
        showDataList(data);
    }

    /** How many results a page of the server's search holds. */
    public int getPageSize() {
        return 20;
    }

    public void onMoreClick(View view) {
    }

    /** Where the search was entered from; the same as searchEntry. */
    public BaseSearchLogConsts.SearchEntryCode searchType = BaseSearchLogConsts.SearchEntryCode.NONE;

    /** The conditions that the section's search logs carry; the same as logEntry. */
    public SearchCondition searchSession = logEntry;

    public void updateData(List<BaseModel> data) {
        showDataList(data);
    }

    /** The code of the tab or page that the section's logs name. */
    public int getTabCode() {
        return searchTab;
    }

    /** The presenter, as the pages that keep it under this name hand it in; the section takes it as its presenter. */
    public BaseSearchContract.Presenter searchPresenter;

    /** Where the search was entered from; the same as searchEntry. */
    public BaseSearchLogConsts.SearchEntryCode queryScene = BaseSearchLogConsts.SearchEntryCode.NONE;

    /** The conditions that the section's search logs carry; the same as logEntry. */
    public SearchCondition logSource = logEntry;

    /** The header that counts the results, with its count and its "more results" link; none by default. */
    public View resultHeaderView;

    public TextView resultCountText;

    public TextView moreResultText;

    public boolean isMultiChoice() {
        return false;
    }

    public abstract void setPresenter(BaseSearchContract.Presenter presenter);

    /** Takes searchPresenter as the section's presenter once a page has set it. */
    private void joinSearchPresenter() {
        if (searchPresenter != null) {
            setPresenter(searchPresenter);
        }
    }

    /** The chooser of a picking opener; the same as primaryChooseControl. */
    public IChooseControl chooseControl;

    /** The section's adapter; the same as the adapter of BaseSearchFragment. */
    public SearchAdapter searchAdapter;

    /** The change of selection that the choose binder hands on to this section; none by default. */
    public DingtalkChooseBinder.Operation createChooseOperation() {
        return null;
    }

    /** The code of the page that the logs name. */
    public int getPageType() {
        return searchTab;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chooseControl = primaryChooseControl;
        DingtalkChooseBinder.Operation operation = createChooseOperation();
        if (chooseBinder != null && operation != null) {
            chooseBinder.applyOperation(operation);
        }
    }

    /** The request code of the pages that the section opens for a result. */
    public int getRequestCode() {
        return 0;
    }
}
