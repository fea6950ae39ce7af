package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.ExternalContactModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.objects.ExternalContactObject;
import com.alibaba.android.search.model.idl.objects.ExternalContactSearchResult;
import com.alibaba.android.search.model.idl.services.ExternalContactSearchIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.NumberParser;
import unnamed.SearchLogModel;
import unnamed.ServiceLocator;

/**
 * Searches the external contacts of an org on the server by name (the whole name when exactly),
 * page by page of 20; loading more appends the next page.
 */
public class ExternalContactSearchPresenter implements ExternalContactSearchContract.Presenter {
    static final int PAGE_SIZE = 20;
    private static final long SEARCH_DELAY = 300;

    private final ExternalContactSearchContract.View view;
    private final List<BaseModel> dataList = new ArrayList<>();
    private SearchQueryLogModel queryLog;
    private SearchLogModel searchLogModel;
    private String keyword;
    private int offset;
    private final long orgId;
    private final boolean exactly;
    private boolean hasMore;
    private int totalCount;
    private boolean loading;
    private int searchSeq;
    private final Runnable delayedSearch = () -> onSearch(keyword, false);

    public ExternalContactSearchPresenter(DingtalkBaseActivity activity, long orgId, boolean exactly, ExternalContactSearchContract.View view) {
        this.view = view;
        this.orgId = orgId;
        this.exactly = exactly;
        view.setPresenter(this);
    }

    @Override
    public void onSearch(String keyword, boolean loadMore) {
        if (loadMore) {
            if (loading || !hasMore) {
                return;
            }
        } else {
            clear();
            this.keyword = keyword;
            if (TextUtils.isEmpty(keyword)) {
                view.update(new ArrayList<>(dataList));
                return;
            }
        }
        final int seq = searchSeq;
        loading = true;
        view.showLoading();
        final int size = PAGE_SIZE;
        ServiceLocator.get(ExternalContactSearchIService.class).searchExternalContact(orgId, this.keyword, exactly, offset, size,
                new RequestHandler<ExternalContactSearchResult>() {
                    @Override
                    public void onSuccess(ExternalContactSearchResult result) {
                        if (seq != searchSeq) {
                            return;
                        }
                        if (result != null && result.contactList != null) {
                            for (ExternalContactObject contact : result.contactList) {
                                dataList.add(new ExternalContactModel(contact));
                            }
                        }
                        totalCount = result == null ? 0 : NumberParser.toInt(result.totalCount);
                        offset += size;
                        hasMore = dataList.size() < totalCount;
                        loading = false;
                        if (view.isActive()) {
                            view.update(totalCount, new ArrayList<>(dataList));
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        if (seq != searchSeq) {
                            return;
                        }
                        finish();
                        if (view.isActive()) {
                            view.showError(code, reason);
                        }
                    }
                });
    }

    private void finish() {
        loading = false;
        if (view.isActive()) {
            view.update(new ArrayList<>(dataList));
            view.dismissLoading();
        }
    }

    @Override
    public void postSearchDelayed(String keyword) {
        this.keyword = keyword;
        MainThreadHandler.getHandler().removeCallbacks(delayedSearch);
        MainThreadHandler.get().postDelayed(delayedSearch, SEARCH_DELAY);
    }

    @Override
    public void clear() {
        searchSeq++;
        loading = false;
        hasMore = false;
        offset = 0;
        totalCount = 0;
        dataList.clear();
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
