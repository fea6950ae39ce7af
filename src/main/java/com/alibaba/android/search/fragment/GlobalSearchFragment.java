package com.alibaba.android.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.rimet.R;
import com.alibaba.android.search.presenter.TabContract;

/**
 * The result page that the global search shell builds for a keyword (the "keyword" argument): it
 * holds the All page of the keyword's sections, through which it switches tabs.
 */
public class GlobalSearchFragment extends BaseRenderGlobalSearchFragment {
    public AllSearchFragment allPage;

    @Override
    public int getLayoutId() {
        return R.layout.search_fragment_global;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSearchKeyword(fragmentArguments.getString("keyword"));
    }

    /** Shows the All page of the keyword once the page is made; until then the keyword waits. */
    @Override
    public void setSearchKeyword(String kw) {
        pendingQuery = kw;
        if (rootView == null) {
            return;
        }
        String keyword = takePendingQuery();
        if (TextUtils.isEmpty(keyword)) {
            clearSearch();
            return;
        }
        AllSearchFragment page = new AllSearchFragment();
        Bundle args = new Bundle(fragmentArguments);
        args.putString("keyword", keyword);
        page.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_search_global, page).commitNowAllowingStateLoss();
        allPage = page;
    }

    @Override
    public void clearSearch() {
        if (allPage != null) {
            getChildFragmentManager().beginTransaction().remove(allPage).commitNowAllowingStateLoss();
            allPage = null;
        }
    }

    /** An intent with a "keyword" searches it. */
    @Override
    public boolean handleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("keyword")) {
            return false;
        }
        setSearchKeyword(intent.getStringExtra("keyword"));
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public TabContract.Presenter getPresenter() {
        return allPage;
    }
}
