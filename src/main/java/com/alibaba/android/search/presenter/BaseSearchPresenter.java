package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.SearchLogModel;

/**
 * What the search sections' presenters share: the keyword (a new one clears the results, an empty
 * one shows none), the pages (the next is asked for only while one is left and none is loading),
 * the answers of a search that a newer one or a clear replaced (dropped), the search a moment
 * after typing, and the results. Each section asks its own call for a page and makes its rows.
 */
public abstract class BaseSearchPresenter<V extends BaseSearchContract.ResultView> implements BaseSearchContract.Presenter {
    private static final long SEARCH_DELAY = 300;

    protected final V view;
    protected final List<BaseModel> dataList = new ArrayList<>();
    protected String keyword;
    /** Where the next page starts, for the sections that page by offset. */
    protected int offset;
    protected boolean hasMore;
    protected int totalCount;
    protected boolean loading;
    /** Counts the searches: an answer to one that is not the last is dropped. */
    protected int searchSeq;
    private boolean updateWhenReset = true;
    private SearchQueryLogModel queryLog;
    private SearchLogModel searchLogModel;
    private final Runnable delayedSearch = () -> onSearch(keyword, false);

    protected BaseSearchPresenter(V view) {
        this.view = view;
    }

    @Override
    public void onSearch(String keyword, boolean loadMore) {
        if (loadMore) {
            if (loading || !hasMore) {
                return;
            }
        } else {
            reset();
            this.keyword = keyword;
            if (TextUtils.isEmpty(keyword)) {
                publish();
                view.dismissLoading();
                return;
            }
        }
        loading = true;
        view.showLoading();
        search(searchSeq, loadMore);
    }

    /**
     * Asks the section's own call for the keyword's first page, or for its next one when loadMore;
     * the answer adds its rows and calls finish(), or calls fail(), under seq.
     */
    protected abstract void search(int seq, boolean loadMore);

    /** Hands the view the rows found so far. */
    protected void publish() {
        view.update(new ArrayList<>(dataList));
    }

    /** The search's answer is in: the view shows the rows and stops loading. */
    protected void finish() {
        loading = false;
        if (view.isActive()) {
            publish();
            view.dismissLoading();
        }
    }

    /** The search seq failed: the view shows the rows it has and the error, unless another search replaced it. */
    protected void fail(int seq, String code, String reason) {
        if (seq != searchSeq) {
            return;
        }
        finish();
        if (view.isActive()) {
            view.showError(code, reason);
        }
    }

    /** Forgets the results and the pages; the answers of the searches under way are dropped. */
    protected void reset() {
        searchSeq++;
        loading = false;
        hasMore = false;
        offset = 0;
        totalCount = 0;
        dataList.clear();
    }

    @Override
    public void postSearchDelayed(String keyword) {
        this.keyword = keyword;
        MainThreadHandler.getHandler().removeCallbacks(delayedSearch);
        MainThreadHandler.get().postDelayed(delayedSearch, SEARCH_DELAY);
    }

    /** Forgets the results; the view shows the empty list and stops loading, unless the page turned that off. */
    @Override
    public void clear() {
        reset();
        if (updateWhenReset) {
            publish();
            view.dismissLoading();
        }
    }

    @Override
    public void setUpdateWhenReset(boolean updateWhenReset) {
        this.updateWhenReset = updateWhenReset;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean shouldSearch() {
        return !TextUtils.isEmpty(keyword);
    }

    @Override
    public boolean canScrollLoadMore() {
        return hasMore;
    }

    @Override
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public List<BaseModel> getDataList() {
        return dataList;
    }

    @Override
    public SearchQueryLogModel getQueryLog() {
        return queryLog;
    }

    @Override
    public void setQueryLog(SearchQueryLogModel queryLog) {
        this.queryLog = queryLog;
    }

    @Override
    public SearchLogModel getSearchLogModel() {
        return searchLogModel;
    }

    @Override
    public void setSearchLogModel(SearchLogModel searchLogModel) {
        this.searchLogModel = searchLogModel;
    }

    @Override
    public void setFilterObject(FilterObject filterObject) {
    }

    @Override
    public void setChooseMode(int chooseMode) {
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }
}
