package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.FunctionModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.objects.FunctionObject;
import com.alibaba.android.search.model.idl.services.FunctionSearchIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.SearchLogModel;
import unnamed.ServiceLocator;

/**
 * Searches the app's functions on the server by name, all in one list; only those that take a
 * forwarded message when forward-only.
 */
public class FunctionSearchPresenter implements FunctionSearchContract.Presenter {
    private static final long SEARCH_DELAY = 300;

    private final FunctionSearchContract.View view;
    private final List<BaseModel> dataList = new ArrayList<>();
    private SearchQueryLogModel queryLog;
    private SearchLogModel searchLogModel;
    private String keyword;
    private boolean forwardOnly;
    private boolean hasMore;
    private int totalCount;
    private boolean loading;
    private int searchSeq;
    private final Runnable delayedSearch = () -> onSearch(keyword, false);

    public FunctionSearchPresenter(DingtalkBaseActivity activity, FunctionSearchContract.View view) {
        this.view = view;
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
        ServiceLocator.get(FunctionSearchIService.class).searchFunction(this.keyword, forwardOnly,
                new RequestHandler<List<FunctionObject>>() {
                    @Override
                    public void onSuccess(List<FunctionObject> result) {
                        if (seq != searchSeq) {
                            return;
                        }
                        if (result != null) {
                            for (FunctionObject function : result) {
                                dataList.add(new FunctionModel(function));
                            }
                        }
                        totalCount = dataList.size();
                        finish();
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

    @Override
    public void setForwardOnly(boolean forwardOnly) {
        this.forwardOnly = forwardOnly;
    }
}
