package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.model.FilterObject;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.GroupModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.next.model.GroupFilterParams;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.MainThreadHandler;
import unnamed.SearchLogModel;

/**
 * Searches the user's own groups: the group conversations of the IM whose title holds the
 * keyword (case aside), newest first, or by name when the filter asks so.
 */
public class MyGroupSearchPresenter implements MyGroupSearchContract.Presenter, MyGroupSearchContract.GroupFilter {
    private static final long SEARCH_DELAY = 300;

    private final MyGroupSearchContract.View view;
    private final List<BaseModel> dataList = new ArrayList<>();
    private SearchQueryLogModel queryLog;
    private SearchLogModel searchLogModel;
    private GroupFilterParams groupFilterParams;
    private String keyword;
    private boolean loading;
    private int searchSeq;
    private final Runnable delayedSearch = () -> onSearch(keyword, false);

    public MyGroupSearchPresenter(MyGroupSearchContract.View view) {
        this.view = view;
    }

    @Override
    public void onSearch(String keyword, boolean loadMore) {
        if (loadMore) {
            // The groups come in one list: there is no next page.
            return;
        }
        this.keyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            clear();
            view.update(dataList);
            return;
        }
        final int seq = ++searchSeq;
        final String query = keyword.toLowerCase(Locale.ROOT);
        final GroupFilterParams filter = groupFilterParams;
        loading = true;
        view.showLoading();
        IMEngine.getIMService(ConversationService.class).listLocalGroupConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                if (seq != searchSeq) {
                    return;
                }
                List<Conversation> matches = new ArrayList<>();
                for (Conversation conversation : result) {
                    String title = conversation.title();
                    if (title != null && title.toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(conversation);
                    }
                }
                if (filter != null && filter.sort == 1) {
                    Collections.sort(matches, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.title(), b.title()));
                }
                dataList.clear();
                for (Conversation conversation : matches) {
                    dataList.add(new GroupModel(conversation));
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

            @Override
            public void onProgress(List<Conversation> data, int progress) {
            }
        }, Integer.MAX_VALUE);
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
        return false;
    }

    @Override
    public int getTotalCount() {
        return dataList.size();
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
    public void setGroupFilterParams(GroupFilterParams groupFilterParams) {
        this.groupFilterParams = groupFilterParams;
    }

    @Override
    public String getKeyWord() {
        return keyword;
    }
}
