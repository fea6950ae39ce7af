/*
 * Asks the server for public groups that match the keyword, PAGE_SIZE at a time from offset, and
 * appends each page's groups as PublicGroupModel rows. Each answer advances offset and sets
 * hasMore, and the base presenter's shared fields carry that state to the next call. Answers for a
 * replaced search are dropped by the searchSeq check.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.search.model.PublicGroupModel;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObjectList;

import java.util.List;

import unnamed.ConversationSearchRpc;

/**
 * Searches the public groups on the server, a page of 100 at a time; loading more asks for the
 * page after the last one and appends it, until a page comes back short.
 */
public class PublicGroupSearchPresenter extends BaseSearchPresenter<PublicGroupSearchContract.View> implements PublicGroupSearchContract.Presenter {
    static final int PAGE_SIZE = 100;

    public PublicGroupSearchPresenter(DingtalkBaseActivity activity, PublicGroupSearchContract.View view) {
        super(view);
        view.setPresenter(this);
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // With no query log, a null uuid is sent.
        String uuid = getQueryLog() != null ? getQueryLog().getUUID() : null;
        ConversationSearchRpc.getService().searchPublicConversation(uuid, keyword, offset, PAGE_SIZE,
                new ApiEventListener<ConversationSearchObjectList>() {
                    @Override
                    public void onDataReceived(ConversationSearchObjectList result) {
                        if (seq != searchSeq) {
                            return;
                        }
                        // A null result or null list adds no rows and ends paging.
                        List<ConversationSearchObject> page = result == null ? null : result.conversationList;
                        if (page != null) {
                            for (ConversationSearchObject group : page) {
                                dataList.add(new PublicGroupModel(group));
                            }
                        }
                        // More is expected only after a full page: 100 groups give hasMore true,
                        // while 37, or no list at all, give false.
                        hasMore = page != null && page.size() >= PAGE_SIZE;
                        // offset advances by PAGE_SIZE even after a short page, for example from 0
                        // to 100, so the next request starts after this page.
                        offset += PAGE_SIZE;
                        totalCount = dataList.size();
                        finish();
                    }

                    @Override
                    public void onException(String code, String reason) {
                        fail(seq, code, reason);
                    }
                });
    }
}
