/*
 * Searches message text for the keyword and shows one row per conversation, with the number of
 * matching messages and the time of the latest match. By default it lists the IM conversations (up
 * to MAX_CONVERSATIONS, or only the one set by setCid) and fetches each one's messages. It counts
 * the text messages that contain the keyword, then publishes all rows at once, sorted by latest
 * match, after the last fetch reports back. When server merging is allowed, or the presenter was
 * built with mergeOnly, searchServer sends the query to MessageSearchIService instead. Every
 * callback compares its seq with searchSeq, so results from a replaced or destroyed search are
 * dropped.
 */
package com.alibaba.android.search.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.search.base.model.MsgNarrowModel;
import com.alibaba.android.dingtalkim.base.markdown.IMdBizProvider;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.MergeMsgModel;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;
import com.alibaba.android.search.model.idl.objects.MessageObjectList;
import com.alibaba.android.search.model.idl.services.MessageSearchIService;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MsgMergeRemoteHandler;
import unnamed.MsgSearchContext;
import unnamed.ServiceLocator;

/**
 * Searches the messages of the IM's conversations (or of one, with a cid): a row for each
 * conversation whose text messages hold the keyword, with how many do, the latest match first.
 * Conversations with notifications off are left out when the page asks so.
 */
public class MsgSearchPresenter extends BaseSearchPresenter<MsgSearchContract.View> implements MsgSearchContract.Presenter {
    /**
     * Caps how many conversations are listed when no cid is set, and how many rows the server is
     * asked for.
     */
    private static final int MAX_CONVERSATIONS = 1000;
    /**
     * Caps how many messages are fetched from each conversation, so matches in older messages
     * beyond this cap are not counted.
     */
    private static final int MAX_MESSAGES = 10000;

    /**
     * Fixed at construction; when true, the server search is used whatever setAllowServerMergedMsg
     * is given.
     */
    private final boolean mergeOnly;
    private final MsgSearchContext msgSearchContext = new MsgSearchContext();
    private FilterCombineParam filterCombineParam;
    private MsgNarrowModel narrowModel;
    private String cid;
    private String tableName;
    private String filterTips;
    private boolean filterDisturbConversation;
    private boolean allowServerMergedMsg;
    /**
     * Set by destroy; once it is true, publish shows nothing more.
     */
    private boolean destroyed;

    public MsgSearchPresenter(MsgSearchContract.View view, boolean mergeOnly) {
        super(view);
        this.mergeOnly = mergeOnly;
        // The constructor attaches itself to the view, so building the presenter is all it takes
        // to connect the two.
        view.setPresenter(this);
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // The server path returns here, so no local conversation listing starts for this seq.
        if (isAllowServerMergeMsg()) {
            searchServer(seq);
            return;
        }
        Callback<List<Conversation>> onConversations = new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null list is treated as empty, which leads straight to an empty result rather
                // than no answer.
                if (seq == searchSeq) {
                    searchConversations(seq, conversations == null ? new ArrayList<>() : conversations);
                }
            }

            @Override
            public void onException(String code, String reason) {
                // showError checks the seq itself, so a failure of a replaced search is ignored.
                showError(seq, code, reason);
            }

            @Override
            public void onProgress(List<Conversation> conversations, int progress) {
            }
        };
        ConversationService service = IMEngine.getIMService(ConversationService.class);
        // A null or empty cid searches all listed conversations; otherwise only that one
        // conversation is fetched.
        if (TextUtils.isEmpty(cid)) {
            service.listConversations(onConversations, MAX_CONVERSATIONS, 0);
        } else {
            service.getConversations(onConversations, Collections.singletonList(cid));
        }
    }

    private void searchConversations(final int seq, final List<Conversation> conversations) {
        final List<MergeMsgModel> found = new ArrayList<>();
        // A one-element array lets the anonymous callbacks decrement a shared counter. It is
        // filled before any fetch starts, so a callback that returns at once cannot bring it to
        // zero while other fetches are still unstarted.
        final int[] pending = {0};
        for (Conversation conversation : conversations) {
            // This test must match the skip test in the second loop exactly, or the counter would
            // never reach zero, or would reach it too early.
            if (conversation != null && !(filterDisturbConversation && !conversation.isNotificationEnabled())) {
                pending[0]++;
            }
        }
        // With nothing to fetch, no callback would ever call done, so the empty result is shown
        // here.
        if (pending[0] == 0) {
            showFound(seq, found);
            return;
        }
        for (final Conversation conversation : conversations) {
            if (conversation == null || (filterDisturbConversation && !conversation.isNotificationEnabled())) {
                continue;
            }
            conversation.fetchMessages(null, false, false, false, MAX_MESSAGES, new Callback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    int count = 0;
                    // Stays 0 only when nothing matched, and in that case no row is added.
                    long latest = 0;
                    if (messages != null) {
                        for (Message message : messages) {
                            if (matches(message)) {
                                count++;
                                // For example, matches created at 100 and 250 give count 2 and
                                // latest 250.
                                latest = Math.max(latest, message.createdAt());
                            }
                        }
                    }
                    if (count > 0) {
                        found.add(new MergeMsgModel(conversation, count, latest));
                    }
                    done();
                }

                @Override
                public void onException(String code, String reason) {
                    // A failed fetch still counts as finished, so the other conversations' rows
                    // are still shown; this conversation simply adds no row.
                    done();
                }

                @Override
                public void onProgress(List<Message> messages, int progress) {
                }

                private void done() {
                    // Each callback decrements the counter, but only the last one publishes. For
                    // example, with three fetches the counter goes 3→2→1→0, and the third callback
                    // shows the rows, provided the search is still current.
                    if (--pending[0] == 0 && seq == searchSeq) {
                        showFound(seq, found);
                    }
                }
            });
        }
    }

    /**
     * The server's search, merged by conversation (MsgMergeRemoteHandler): a row for each
     * conversation known here whose messages hold the keyword, the latest match first.
     */
    private void searchServer(final int seq) {
        // The handler turns the server's result into rows and passes them here; they are appended
        // only if this seq is still current, and hasMore is not used.
        final MsgMergeRemoteHandler handler = new MsgMergeRemoteHandler(this, (models, hasMore) -> {
            if (seq == searchSeq) {
                dataList.addAll(models);
                finish();
            }
        });
        // Always asks for the first MAX_CONVERSATIONS rows from offset 0; a null cid is passed as
        // is.
        ServiceLocator.get(MessageSearchIService.class).searchMergedMessage(keyword, cid, 0, MAX_CONVERSATIONS,
                new RequestHandler<MessageObjectList>() {
                    @Override
                    public void onSuccess(MessageObjectList result) {
                        handler.handleResult(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                        showError(seq, code, reason);
                    }
                });
    }

    private boolean matches(Message message) {
        MessageContent content = message == null ? null : message.messageContent();
        // Only text content with non-null text can match, and contains is case-sensitive; an empty
        // keyword matches every text message.
        return content instanceof MessageContent.TextContent
                && ((MessageContent.TextContent) content).text() != null
                && ((MessageContent.TextContent) content).text().contains(keyword);
    }

    private void showFound(int seq, List<MergeMsgModel> found) {
        if (seq != searchSeq) {
            return;
        }
        // Sorts by latestTime, descending: a row at 300 comes before one at 200.
        Collections.sort(found, (a, b) -> Long.compare(b.latestTime, a.latestTime));
        dataList.addAll(found);
        finish();
    }

    /** The search seq failed: the view stops loading and shows the error, unless another search replaced it. */
    private void showError(int seq, String code, String reason) {
        if (seq == searchSeq) {
            // Loading is turned off before the error shows, so the view does not keep waiting on
            // this search.
            loading = false;
            view.dismissLoading();
            view.showError(code, reason);
        }
    }

    /** The message search stops loading before it shows its rows. */
    @Override
    protected void finish() {
        // Turns off loading the same way showError does, then publishes the rows instead of an
        // error.
        loading = false;
        view.dismissLoading();
        publish();
    }

    @Override
    protected void publish() {
        // Once the presenter is destroyed or the view is no longer active, results are not passed
        // on.
        if (!destroyed && view.isActive()) {
            super.publish();
        }
    }

    @Override
    public void postSearchDelayed(String keyword) {
        // Runs the search right away through onSearch, as a fresh search rather than a load-more.
        onSearch(keyword, false);
    }

    @Override
    public int getTotalCount() {
        // Counts rows, that is conversations with matches, not individual messages.
        return dataList.size();
    }

    @Override
    public void destroy() {
        destroyed = true;
        // Bumping searchSeq makes the seq check fail in every callback still pending.
        searchSeq++;
    }

    @Override
    public void setSearchFilterCombineParam(FilterCombineParam filterCombineParam) {
        this.filterCombineParam = filterCombineParam;
    }

    /** Whether the server's message store is searched (server-merged results) rather than the local messages. */
    @Override
    public boolean isSupportRemoteMsg() {
        return isAllowServerMergeMsg();
    }

    @NonNull
    @Override
    public MsgSearchContext getMsgSearchContext() {
        return msgSearchContext;
    }

    @Override
    public String getFilterTips() {
        return filterTips;
    }

    @Override
    public void resetFilterTips() {
        filterTips = null;
    }

    @Override
    public FilterCombineParam getSearchFilterCombineParam() {
        return filterCombineParam;
    }

    @Override
    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public void setFilterDisturbConversation(boolean filterDisturbConversation) {
        this.filterDisturbConversation = filterDisturbConversation;
    }

    @Override
    public void setAllowServerMergedMsg(boolean allowServerMergedMsg) {
        this.allowServerMergedMsg = allowServerMergedMsg;
    }

    @Override
    public boolean isAllowServerMergeMsg() {
        // Because of mergeOnly, a presenter built that way uses the server search even if the
        // setter is given false.
        return allowServerMergedMsg || mergeOnly;
    }

    @Override
    public void getMessageBoxContent() {
    }

    @Override
    public void setTab(SearchGroupType tab) {
    }

    @Override
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public void setNarrowModel(MsgNarrowModel narrowModel) {
        this.narrowModel = narrowModel;
    }

    @Override
    public MsgNarrowModel getNarrowModel() {
        return narrowModel;
    }

    @Override
    public IMdBizProvider getMdBizProvider() {
        return null;
    }
}
