package com.alibaba.android.search.fragment;

import android.view.View;

import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.adapter.SearchAdapter;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.utils.log.SearchLogConsts;

import java.util.List;

import unnamed.MsgSearchAdapter;
import unnamed.SearchCondition;
import unnamed.SearchStrings;

/**
 * The base of the message search pages: a list of the conversations whose messages hold the
 * keyword, drawn by the message adapter, with the tab and type that its logs name.
 */
public abstract class MsgSearchFragment extends BaseSearchFragment {
    /** The tab that the query log names. */
    public SearchLogConsts.SearchTabCode searchTab = SearchLogConsts.SearchTabCode.MSG;

    /** The conditions that the search log carries; the same as logEntry. */
    public SearchCondition sessionId = logEntry;

    /** The view shown when nothing matches; the same as emptyView once the page is drawn. */
    public View emptyLayout;

    @Override
    public SearchAdapter createAdapter() {
        return new MsgSearchAdapter(getActivity(), adapterMode, adapterStyle, adapterConfig);
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emptyLayout = emptyView;
    }

    public void setSearchLogParams(boolean enabled, int tab, String type) {
        initTabLog(enabled, tab, type);
    }

    public void showResults(List<BaseModel> models) {
        updateData(models);
    }

    public boolean isShowMoreEnabled() {
        return true;
    }

    public boolean isDetailSearch() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return SearchStrings.dt_search_title_msg;
    }

    @Override
    public SearchGroupType getGroupType() {
        return SearchGroupType.MSG;
    }

    /** The page draws its results in its own list view. */
    @Override
    public boolean isSectionMode() {
        return true;
    }

    @Override
    public void setPresenter(BaseSearchContract.Presenter presenter) {
        super.setPresenter(presenter);
        searchPresenter = presenter;
    }
}
