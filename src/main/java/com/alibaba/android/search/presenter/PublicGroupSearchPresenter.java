package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.search.model.PublicGroupModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObjectList;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationSearchRpc;
import unnamed.MainThreadHandler;
import unnamed.SearchLogModel;

/**
 * Searches the public groups on the server, a page of 100 at a time; loading more asks for the
 * page after the last one and appends it, until a page comes back short.
 */
public class PublicGroupSearchPresenter implements PublicGroupSearchContract.Presenter {
    static final int PAGE_SIZE = 100;
    private static final long SEARCH_DELAY = 300;

    private final PublicGroupSearchContract.View view;
    private final List<BaseModel> dataList = new ArrayList<>();
    private SearchQueryLogModel queryLog;
    private SearchLogModel searchLogModel;
    private String keyword;
    private int offset;
    private boolean hasMore;
    private int totalCount;
    private boolean loading;
    private int searchSeq;
    private final Runnable delayedSearch = () -> onSearch(keyword, false);

    public PublicGroupSearchPresenter(DingtalkBaseActivity activity, PublicGroupSearchContract.View view) {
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
        String uuid = queryLog != null ? queryLog.getUUID() : null;
        ConversationSearchRpc.getService().searchPublicConversation(uuid, this.keyword, offset, PAGE_SIZE,
                new ApiEventListener<ConversationSearchObjectList>() {
                    @Override
                    public void onDataReceived(ConversationSearchObjectList result) {
                        if (seq != searchSeq) {
                            return;
                        }
                        List<ConversationSearchObject> page = result == null ? null : result.conversationList;
                        if (page != null) {
                            for (ConversationSearchObject group : page) {
                                dataList.add(new PublicGroupModel(group));
                            }
                        }
                        hasMore = page != null && page.size() >= PAGE_SIZE;
                        offset += PAGE_SIZE;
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
