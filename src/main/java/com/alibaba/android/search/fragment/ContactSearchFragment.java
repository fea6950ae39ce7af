package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalk.search.base.BaseSearchLogConsts;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.BaseModel;

import java.util.List;

import unnamed.SearchCondition;
import unnamed.SearchResIds;

/**
 * The contact search's page: the org's people that match the keyword, in a list with a header
 * and a footer that the page fills (addHeaderViews, addNoticeBarToHeader).
 */
public class ContactSearchFragment extends BaseSearchFragment {
    /** The org whose people are searched; 0 for all of the user's orgs. */
    public long chooseOid;

    /** Where the search was entered from; the same as searchEntry. */
    public BaseSearchLogConsts.SearchEntryCode logTabCode = BaseSearchLogConsts.SearchEntryCode.NONE;

    /** The conditions that the page's search logs carry; the same as logEntry. */
    public SearchCondition logPageName = logEntry;

    public LinearLayout headerContainer;

    public LinearLayout footerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chooseOid = args.getLong("choose_enterprise_oid", 0);
        logTabCode = searchEntry;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        pageHeader.addView(headerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addHeaderViews();
        footerContainer = new LinearLayout(getContext());
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        if (listView != null) {
            listView.addFooterView(footerContainer);
        }
        addNoticeBarToHeader();
        return root;
    }

    public void addHeaderViews() {
    }

    public void addNoticeBarToHeader() {
    }

    /** Sets the tab and the type that the page's logs name. */
    public void initSearchLog(boolean enabled, int tab, String type) {
        initTabLog(enabled, tab, type);
    }

    public void onDataUpdated(List<BaseModel> data) {
        updateResult(data);
    }

    public void onLoadingStateChanged(int visibility) {
        setLoadingVisibility(visibility);
    }

    /** Shows the empty state when there is no result. */
    public void showEmptyView(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public SearchGroupType getGroupType() {
        return SearchGroupType.CONTACT;
    }

    @Override
    public int getTitleResId() {
        return SearchResIds.dt_search_contact;
    }

    @Override
    public boolean isSectionMode() {
        return true;
    }
}
