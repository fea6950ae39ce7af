package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.LightAppModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.models.SearchMicroAppResult;
import com.alibaba.android.search.model.idl.services.MicroAppSearchIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.MicroAppModel;
import unnamed.MicroAppSearchResult;
import unnamed.SearchLogModel;
import unnamed.ServiceLocator;

/**
 * Searches the mini apps on the server, a page of 210 at a time (the app detail page's page
 * size); loading more asks for the page after the last cursor and appends it.
 */
public class LightAppSearchPresenter implements LightAppSearchContract.Presenter {
    static final int PAGE_SIZE = 210;
    private static final long SEARCH_DELAY = 300;

    private final LightAppSearchContract.View view;
    private final List<BaseModel> dataList = new ArrayList<>();
    private SearchQueryLogModel queryLog;
    private SearchLogModel searchLogModel;
    private String keyword;
    private String nextCursor;
    private boolean hasMore;
    private int totalCount;
    private boolean loading;
    private int searchSeq;
    private final Runnable delayedSearch = () -> onSearch(keyword, false);

    public LightAppSearchPresenter(DingtalkBaseActivity activity, LightAppSearchContract.View view) {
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
        ServiceLocator.get(MicroAppSearchIService.class).searchMicroApp(this.keyword, loadMore ? nextCursor : "", PAGE_SIZE,
                new RequestHandler<SearchMicroAppResult>() {
                    @Override
                    public void onSuccess(SearchMicroAppResult result) {
                        if (seq != searchSeq) {
                            return;
                        }
                        MicroAppSearchResult page = MicroAppSearchResult.fromSearchResult(result);
                        if (page != null) {
                            if (page.microAppModels != null) {
                                for (MicroAppModel app : page.microAppModels) {
                                    dataList.add(new LightAppModel(app));
                                }
                            }
                            totalCount = page.totalCount;
                            nextCursor = page.nextCursor;
                            hasMore = page.hasMore;
                        }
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
        nextCursor = null;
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
