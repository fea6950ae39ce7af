/*
 * Lists the local group conversations, keeps those whose title contains the keyword ignoring case,
 * optionally sorts them by name, and publishes them as GroupModel rows in a single pass. The
 * filter and the lowercased keyword are captured at the start, and searchSeq discards answers from
 * a search that has since been replaced.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.GroupModel;
import com.alibaba.android.search.presenter.next.model.GroupFilterParams;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Searches the user's own groups: the group conversations of the IM whose title holds the
 * keyword (case aside), newest first, or by name when the filter asks so. The groups come in one
 * list: there is no next page.
 */
public class MyGroupSearchPresenter extends BaseSearchPresenter<MyGroupSearchContract.View>
        implements MyGroupSearchContract.Presenter, MyGroupSearchContract.GroupFilter {
    private GroupFilterParams groupFilterParams;

    public MyGroupSearchPresenter(MyGroupSearchContract.View view) {
        super(view);
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // Both sides are lowercased with Locale.ROOT, so the match ignores case the same way on
        // every device locale: "Team" matches "my team".
        final String query = keyword.toLowerCase(Locale.ROOT);
        // Captured here, so calling setGroupFilterParams during a running search does not change
        // that search.
        final GroupFilterParams filter = groupFilterParams;
        // Integer.MAX_VALUE asks for the groups without a limit, which is why there is no later
        // page.
        IMEngine.getIMService(ConversationService.class).listLocalGroupConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> result) {
                if (seq != searchSeq) {
                    return;
                }
                List<Conversation> matches = new ArrayList<>();
                for (Conversation conversation : result) {
                    String title = conversation.title();
                    // Groups without a title never match, so the name sort below compares only
                    // non-null titles.
                    if (title != null && title.toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(conversation);
                    }
                }
                // sort 1 orders the matches by title ignoring case; any other value, or no filter,
                // keeps the order the list came in.
                if (filter != null && filter.sort == 1) {
                    Collections.sort(matches, (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.title(), b.title()));
                }
                for (Conversation conversation : matches) {
                    dataList.add(new GroupModel(conversation));
                }
                // totalCount is the number of rows in dataList.
                totalCount = dataList.size();
                finish();
            }

            @Override
            public void onException(String code, String reason) {
                fail(seq, code, reason);
            }

            @Override
            public void onProgress(List<Conversation> data, int progress) {
            }
        }, Integer.MAX_VALUE);
    }

    @Override
    public void setGroupFilterParams(GroupFilterParams groupFilterParams) {
        this.groupFilterParams = groupFilterParams;
    }
}
