/*
 * Runs a paged server search for public group conversations matching the current keyword, 100 rows
 * per request starting at offset. search() makes sure a query log model with a start time exists,
 * then calls searchNextPage; the loading flag keeps only one request in flight. Each response
 * appends results and either advances offset or ends paging. It then requests the next page while
 * hasMore holds and resultCount is at most 80, or else updates the view and reports the log.
 * Keyword edits are debounced through searchRunnable, which resets paging and starts a fresh
 * query, and a reply for an outdated keyword reruns that runnable at once.
 */
package com.alibaba.android.search.old.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObjectList;
import com.alibaba.android.search.old.OldSearchLogConsts$SearchEntryCode;
import com.alibaba.android.search.old.OldSearchLogConsts$SearchSource;
import com.alibaba.android.search.old.OldSearchLogConsts$SearchTypeCode;
import com.alibaba.android.search.utils.SearchUtils;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.statistics.Statistics;

import unnamed.ConversationSearchRpc;
import unnamed.SearchLogReporter;
import unnamed.SearchResIds;

public class PublicGroupDetailSearchFragment extends PublicGroupSearchFragment {
    /**
     * Set from the start of a request until its response or error is handled; while it is set,
     * searchNextPage returns without sending anything.
     */
    public boolean loading = false;

    @Override
    public int getTitleResId() {
        return SearchResIds.dt_public_group_conversation;
    }

    @Override
    public void search() {
        // An existing model and start time are kept, so chained page requests share one log entry
        // and totalDuration spans every page.
        if (queryLogModel == null) {
            queryLogModel = new SearchQueryLogModel(keyword, OldSearchLogConsts$SearchEntryCode.HP_MORE_PUBLIC_GROUP.getValue(), OldSearchLogConsts$SearchSource.SOURCE_SERVER.getValue());
        }
        if (queryLogModel.getQueryTime() == 0) {
            queryLogModel.setQueryTime(System.currentTimeMillis());
        }
        searchNextPage();
    }

    public final void searchNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        setLoadingState(0);

        // Holds the keyword this request was sent for, so the callbacks can detect later edits.
        final String searchKeyword = keyword;
        ApiEventListener listener = new ApiEventListener<ConversationSearchObjectList>() {
            @Override
            public void onDataReceived(ConversationSearchObjectList searchObjectList) {
                if (PublicGroupDetailSearchFragment.this.isDetached() || isDestroyed()) {
                    return;
                }

                // 如果这个请求已经过时了，丢弃数据
                if (!SearchUtils.isSameKeyword(searchKeyword, keyword)) {
                    // loading is cleared first so the search() inside searchRunnable is not turned
                    // away by the guard. A runnable that fired during this request was blocked by
                    // that guard, so it runs now in place of its pending post.
                    loading = false;
                    handler.removeCallbacks(searchRunnable);
                    searchRunnable.run();
                    return;
                }

                try {
                    // A short page (fewer than 100 rows) or a missing list ends paging and resets
                    // offset to 0. A full page moves offset on by 100, giving 0, then 100, then
                    // 200 for the following requests.
                    if (null == searchObjectList || searchObjectList.conversationList == null || searchObjectList.conversationList.size() < 100) {
                        offset = 0;
                        hasMore = false;
                    } else {
                        offset += 100;
                    }
                    if (null != searchObjectList) {
                        appendConversations(searchObjectList.conversationList, searchKeyword, true);
                    }
                    int count = 0;
                    if (searchObjectList != null && searchObjectList.conversationList != null) {
                        count = searchObjectList.conversationList.size();
                    }

                    queryLogModel.setServerCount(queryLogModel.getServerCount() + count);
                    queryLogModel.addContent(OldSearchLogConsts$SearchTypeCode.PUBLIC_GROUP.getValue(), count, searchObjectList == null ? null : searchObjectList.logMap);
                } finally {
                    // Reset before the possible search() below; otherwise searchNextPage would
                    // return on its own guard.
                    loading = false;
                    // Keep fetching further pages while there are more and too few results were collected
                    if (hasMore && resultCount <= 80) {
                        search();
                    } else {
                        // Paging is finished: resultCount goes back to 0 for the next query, and
                        // the log is reported with the time since the query started and then
                        // cleared.
                        updateView();
                        resultCount = 0;
                        queryLogModel.setTotalDuration(System.currentTimeMillis() - queryLogModel.getQueryTime());
                        SearchLogReporter.report(queryLogModel);
                        queryLogModel.clear();
                    }
                }
            }

            @Override
            public void onException(String error, String reason) {
                if (PublicGroupDetailSearchFragment.this.isDetached() || isDestroyed()) {
                    return;
                }

                ((Statistics) (Doraemon.getArtifact("STATISTICS".intern()))).commitFaultEvent(13502);
                updateView();
                loading = false;
                // A search for a newer keyword returned early on the loading guard: it runs now.
                if (!SearchUtils.isSameKeyword(searchKeyword, keyword)) {
                    handler.removeCallbacks(searchRunnable);
                    searchRunnable.run();
                }
            }

            @Override
            public void onProgress(Object progress, int downloadSize) {
            }
        };

        // The callback is wrapped with the activity only while one is attached; otherwise the
        // plain listener is passed.
        if (getActivity() != null) {
            EventButler butler = (EventButler) Doraemon.getArtifact("EVENTBUTLER");
            listener = butler.newCallback(listener, ApiEventListener.class, getActivity());
        }

        // 获取更多群会话
        ConversationSearchRpc.getService().searchPublicConversation(queryLogModel.getUUID(), keyword, offset, 100, listener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opening with a keyword starts a new logged search right away; without one, only the
        // empty view is shown.
        if (!TextUtils.isEmpty(keyword)) {
            queryLogModel = new SearchQueryLogModel(keyword, OldSearchLogConsts$SearchEntryCode.HP_MORE_PUBLIC_GROUP.getValue(), OldSearchLogConsts$SearchSource.SOURCE_SERVER.getValue());
            search();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onDetach() {
        if (searchAdapter != null) {
            searchAdapter.setChooseBinder(null);
            chooseBinder = null;
        }
        super.onDetach();
    }

    @Override
    public void onKeywordChanged(String keywords) {
        // Empty input cancels any pending search and clears the results, while keyword keeps its
        // previous value.
        if (TextUtils.isEmpty(keywords)) {
            handler.removeCallbacks(searchRunnable);
            resultList.clear();
            resultCache.clear();
            showEmptyView();
            return;
        }

        keyword = keywords;
        handler.removeCallbacks(searchRunnable);
        if (!TextUtils.isEmpty(keyword)) {
            // Each edit replaces the pending post, so only the last edit in a burst within 500 ms
            // triggers a search.
            handler.postDelayed(searchRunnable, 500);
        }
    }

    @Override
    public boolean isDetailPage() {
        return true;
    }

    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Full reset to the first page; hasMore starts true so the paging loop can continue
            // after the first response.
            offset = 0;
            resultCount = 0;
            hasMore = true;
            resultList.clear();
            resultCache.clear();
            queryLogModel = new SearchQueryLogModel(keyword, OldSearchLogConsts$SearchEntryCode.HP_MORE_PUBLIC_GROUP.getValue(), OldSearchLogConsts$SearchSource.SOURCE_SERVER.getValue());
            search();
        }
    };

}
