package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.ContactModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;
import com.alibaba.android.search.model.idl.objects.ContactSearchObject;
import com.alibaba.android.search.model.idl.objects.ContactSearchResult;
import com.alibaba.android.search.model.idl.services.ContactSearchIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.NumberParser;
import unnamed.SearchLogModel;
import unnamed.ServiceLocator;

/**
 * Searches the people of the chosen org (every org when none is chosen) on the server by name:
 * those who stay, or only those who left; up to the limit given (the All page's few), or page by
 * page of 20 when no limit is given; loading more appends the next page.
 */
public class ContactSearchPresenter implements ContactSearchContract.Presenter {
    static final int PAGE_SIZE = 20;
    private static final long SEARCH_DELAY = 300;

    private final ContactSearchContract.View view;
    private final List<BaseModel> dataList = new ArrayList<>();
    private SearchQueryLogModel queryLog;
    private SearchLogModel searchLogModel;
    private String keyword;
    private int offset;
    private final int limit;
    private long chooseOid;
    private boolean onlyLeave;
    private int searchKindFlag;
    private FilterCombineParam filterCombineParam;
    private boolean hasMore;
    private int totalCount;
    private boolean loading;
    private int searchSeq;
    private final Runnable delayedSearch = () -> onSearch(keyword, false);

    public ContactSearchPresenter(ContactSearchContract.View view, int limit) {
        this.view = view;
        this.limit = limit;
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
        final int size = limit > 0 ? limit : PAGE_SIZE;
        ServiceLocator.get(ContactSearchIService.class).searchContact(chooseOid, this.keyword, onlyLeave, offset, size,
                new RequestHandler<ContactSearchResult>() {
                    @Override
                    public void onSuccess(ContactSearchResult result) {
                        if (seq != searchSeq) {
                            return;
                        }
                        if (result != null && result.contactList != null) {
                            for (ContactSearchObject contact : result.contactList) {
                                dataList.add(new ContactModel(contact));
                            }
                        }
                        totalCount = result == null ? 0 : NumberParser.toInt(result.totalCount);
                        offset += size;
                        hasMore = limit <= 0 && dataList.size() < totalCount;
                        loading = false;
                        if (view.isActive()) {
                            view.update(new ArrayList<>(dataList));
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

    @Override
    public void setSearchKindFlag(int searchKindFlag) {
        this.searchKindFlag = searchKindFlag;
    }

    @Override
    public void setChooseOid(long chooseOid) {
        this.chooseOid = chooseOid;
    }

    @Override
    public void setOnlyLeave(boolean onlyLeave) {
        this.onlyLeave = onlyLeave;
    }

    @Override
    public void setSearchFilterCombineParam(FilterCombineParam filterCombineParam) {
        this.filterCombineParam = filterCombineParam;
    }

    @Override
    public Object getSearchTipsObject() {
        return null;
    }
}
