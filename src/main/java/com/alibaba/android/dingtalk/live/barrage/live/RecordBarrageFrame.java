/*
 * Shows the barrage list for a recorded live room by merging three sources into one RecyclerView
 * through a BarrageListController: pages of conversation history, pages of room comments, and
 * messages pushed for the room. bindView has to run before init, because init attaches its scroll
 * listener only to a RecyclerView that is already bound, and that listener reads layoutManager.
 * init loads the conversation, which then pages history through fetchMessages; it also starts
 * loadCommentList from the current time and registers for pushed messages, which
 * handlePowerMessage dispatches by type. Scrolling near the top pages in older history and
 * comments, and applySettings clears the list and restarts both paging chains. Shared flags
 * (fetching, commentFetching, limitReached, commentsEnded) stop a request from starting while
 * another of its kind is pending, and stop paging once a source is exhausted.
 */
package com.alibaba.android.dingtalk.live.barrage.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.avbase.barrage.BarrageAdapter;
import com.alibaba.android.avbase.barrage.BarrageListController;
import com.alibaba.android.avbase.barrage.BarrageViewHolderFactory;
import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel.CommentModel;
import com.alibaba.android.avbase.idl.model.ListCommentReqModel;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.idl.model.TopCommentModel;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CurrentUserProvider;
import unnamed.DataChangeNotifier;
import unnamed.LiveStrings;
import unnamed.MessageBarrageBuilder;
import unnamed.CommentBarrageConverter;
import unnamed.BarrageDataFactory;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.LiveFeatures;
import unnamed.LiveDrawables;
import unnamed.CollectionUtils4;
import unnamed.LiveModelConverter;
import unnamed.OneLiveLogger;
import unnamed.BarrageListConfigurator;
import unnamed.CommentRequester;
import unnamed.CallbackWrapper;
import unnamed.LiveColorRes;
import unnamed.DimenConst;
import unnamed.AppStates;
import unnamed.ImLogger2;
import unnamed.StringUtils4;

public class RecordBarrageFrame {
    /**
     * When AndroidInstantRuntime.support reports a handler for a method's key, each guarded method
     * passes its arguments to this object through ipc$dispatch and skips its own body; each
     * anonymous class below keeps its own field of this kind.
     */
    private static transient IpChange $ipChange;
    /**
     * Created by bindView and null until then; most paths that add data check for null and then do
     * nothing.
     */
    public BarrageListController adapter;
    /**
     * True until the first successful history page. While it is true, history inserts and
     * appendMessages scroll to the end after adding; fetchMessages then clears it, so later pages
     * and appended messages keep the scroll position.
     */
    public boolean autoScroll = true;
    /**
     * Plays the same role for comment pages: only the first comment insert scrolls to the end, and
     * loadCommentList clears the flag right after it.
     */
    public boolean autoScrollOnLoad = true;
    /**
     * Receives the current settings every time applySettings runs with non-null settings.
     */
    public final DDCallback<LiveInteractionSettingObject> settingsCallback;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View placeholderView;
    public BarrageViewHolderFactory.IViewFactory viewFactory;
    public final Context context;
    /**
     * These fields bound the recording window: endTime is startTime plus the limit passed to init,
     * so 1000 and 600 give 1600. History paging starts at endTime, and removeExpiredMessages drops
     * messages created before startTime.
     */
    public long startTime;
    public long endTime;
    public String roomId;
    public String conversationId;
    public BarrageDataConverter converter;
    public Conversation conversation;
    /**
     * Set from isBufferFull after each history page. Once it is true, fetchMessages does nothing
     * until release or applySettings resets it.
     */
    public boolean limitReached;
    /**
     * True while a history page request is pending; both fetch callbacks clear it.
     */
    public boolean fetching;
    public LiveInteractionSettingObject settings;
    /**
     * The earliest message seen across all history pages, used as the anchor of the next fetch;
     * while it is null, the next fetch anchors at endTime.
     */
    public Message oldestMessage;
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Set when a comment page brings nothing unseen. loadCommentList then returns early until
     * applySettings resets it.
     */
    public boolean commentsEnded;
    /**
     * The pinned comment at position 0. While it is set, history and comment pages are inserted at
     * position 1, so they stay below it.
     */
    public CommentModel topComment;
    public boolean commentFetching;
    /**
     * Cursor for the next comment page: the current time at init and in applySettings, then the
     * createTime of the first comment of each page that added something.
     */
    public long loadMoreId;
    public IDataChangedListener<PowerMessage> dataListener;
    public IBarrageDegradeListener degradeListener;
    public final HashSet<String> seenCommentIds = new HashSet<>();
    /**
     * Chooses how a pushed comment becomes a list item in handlePowerMessage when hasPlaceholder
     * is on: through converter as a live BarrageMessage, or directly through BarrageDataFactory.
     */
    public final boolean useBarrageConverter = LiveFeatures.isBugfix0828Enabled();
    // 为 true 时不加载会话历史消息（loadConversation / fetchMessages）
    public final boolean skipHistorySync = LiveFeatures.isRemoveLoadGroupMsg();
    /**
     * Enables the placeholder: bindView keeps the placeholder view only when this is true, and
     * handlePowerMessage then either follows the newest item or reveals the placeholder.
     */
    public final boolean hasPlaceholder = LiveFeatures.isPlaceholderEnabled();

    /**
     * Only stores its arguments; bindView and init set up the list and the data sources later.
     */
    public RecordBarrageFrame(Context context, LiveInteractionSettingObject settingsObject, DDCallback<LiveInteractionSettingObject> settingsCallback) {
        this.context = context;
        this.settings = settingsObject;
        this.settingsCallback = settingsCallback;
    }

    /**
     * Can be called again for another conversation. It rebuilds converter on every call, but
     * creates the scroll listener only once, and it removes the listener before adding it so the
     * RecyclerView never holds it twice.
     */
    public void init(String conversationId,
                     String
                             roomId, long startTime, long limitTime) {
        if (AndroidInstantRuntime.support($ipChange, "1956597992")) {
            $ipChange.ipc$dispatch("1956597992", new Object[] {this, conversationId, roomId, startTime, limitTime});
            return;
        }
        this.conversationId = conversationId;
        converter = new BarrageDataConverter(conversationId, new BarrageDataConverter.IUpdateItemListener() {
            private static transient IpChange $ipChange;

            @Override // com.alibaba.android.dingtalk.live.barrage.live.BarrageDataConverter.IUpdateItemListener
            public void onUpdateItem(IBarrageData iBarrageData) {
                if (AndroidInstantRuntime.support($ipChange, "1607734947")) {
                    $ipChange.ipc$dispatch("1607734947", new Object[] {this, iBarrageData});
                } else if (RecordBarrageFrame.this.adapter != null) {
                    RecordBarrageFrame.this.adapter.updateItem(RecordBarrageFrame.this.adapter.findPosition(iBarrageData.getId()), iBarrageData);
                }
            }
        });
        this.converter.setTextColorRes(LiveColorRes.comment_white_color_alpha_60);
        this.roomId = roomId;
        this.startTime = startTime;
        this.endTime = startTime + limitTime;
        if (this.scrollListener == null) {
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                private static transient IpChange $ipChange;

                @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (AndroidInstantRuntime.support($ipChange, "1592784541")) {
                        $ipChange.ipc$dispatch("1592784541", new Object[] {this, recyclerView, Integer.valueOf(newState)});
                    } else if (newState == 0 && RecordBarrageFrame.this.layoutManager.findFirstVisibleItemPosition() < 10) {
                        if (!RecordBarrageFrame.this.skipHistorySync) {
                            RecordBarrageFrame.this.fetchMessages();
                        }
                        RecordBarrageFrame.this.loadCommentList();
                    }
                }
            };
            this.scrollListener = listener;
        }
        // The listener is attached only if bindView has already set recyclerView; a later bindView
        // does not attach it.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this.scrollListener);
            recyclerView.addOnScrollListener(this.scrollListener);
        }
        if (!this.skipHistorySync) {
            loadConversation();
        }
        // The comment cursor starts at the current time, so the first comment page is requested
        // from now.
        this.loadMoreId = ActivityUtils.currentTime();
        loadCommentList();
        registerDataListener();
    }

    /**
     * Resets the history state and detaches the scroll listener and the push subscription. The
     * list contents, the comment paging state, seenCommentIds and converter stay as they are.
     */
    public void release() {
        if (AndroidInstantRuntime.support($ipChange, "895884066")) {
            $ipChange.ipc$dispatch("895884066", new Object[] {this});
            return;
        }
        this.conversationId = null;
        this.limitReached = false;
        this.fetching = false;
        this.conversation = null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this.scrollListener);
        }
        if (this.dataListener != null) {
            // The listener is nulled after unregistering so that registerDataListener, run by a
            // later init, creates and registers a new one.
            DataChangeNotifier.INSTANCE.unregister(this.dataListener);
            this.dataListener = null;
        }
    }

    /**
     * Removes in place the messages that isStaleLiveMessage accepts and those created before
     * startTime, but returns only the count of the first group, which isBufferFull uses to lower
     * the size it expects. Null entries stay in the list. For example, from 100 messages with 3
     * accepted and 2 older than startTime, 95 remain and 3 is returned.
     */
    public final int removeExpiredMessages(List<Message> messages) {
        if (AndroidInstantRuntime.support($ipChange, "-1467195599")) {
            return ((Integer) $ipChange.ipc$dispatch("-1467195599", new Object[] {this, messages})).intValue();
        } else if (messages == null) {
            return 0;
        } else {
            int i = 0;
            for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
                Message next = it.next();
                if (next != null) {
                    if (isStaleLiveMessage(next)) {
                        it.remove();
                        i++;
                    } else if (next.createdAt() < this.startTime) {
                        it.remove();
                    }
                }
            }
            return i;
        }
    }

    /**
     * Runs after a pushed comment is added. If the list was at the bottom before the add, it
     * follows to the newest item; otherwise it keeps the position and shows the placeholder view,
     * if one was bound.
     */
    private void scrollOrShowPlaceholder(boolean autoScroll) {
        if (autoScroll) {
            scrollToLatest();
        } else {
            View view = this.placeholderView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches on message.type. 20021 replaces settings from the payload and reapplies them.
     * 20022 carries one comment as JSON. 20050 carries JSON whose enableBarrage flag, which
     * defaults to true when absent, is passed inverted to degradeListener. Null messages and other
     * types are ignored.
     */
    public final void handlePowerMessage(PowerMessage message) {
        if (AndroidInstantRuntime.support($ipChange, "-1056519176")) {
            $ipChange.ipc$dispatch("-1056519176", new Object[] {this, message});
        } else if (message != null) {
            int type = message.type;
            if (type != 20021) {
                if (type != 20022) {
                    if (type == 20050) {
                        try {
                            boolean enableBarrage = new JSONObject(new String(message.data)).optBoolean("enableBarrage", true);
                            if (this.degradeListener != null) {
                                this.degradeListener.onBarrageDegrade(!enableBarrage);
                            }
                        } catch (JSONException e) {
                            OneLiveLogger.log("barrage config exception");
                        }
                    }
                } else {
                    // The payload is decoded with the platform default charset before it is parsed
                    // as a JSON object.
                    String text = new String(message.data, Charset.defaultCharset());
                    try {
                        JSONObject json = new JSONObject(text);
                        String nick = json.optString("nick");
                        String content = json.optString("content");
                        long commentTime = json.optLong("commentTime");
                        long fromUserId = json.optLong("fromUserId");
                        // Comments sent by the current user are only logged, not added; a missing
                        // fromUserId reads as 0.
                        if (CurrentUserProvider.getCurrentUid() == fromUserId) {
                            OneLiveLogger.log("RecordBarrageFrame-handlePowerMessage: self");
                        } else if (this.hasPlaceholder) {
                            // Read before the add: canScrollVertically(1) returns false when the
                            // list cannot scroll further down, that is, when the bottom is already
                            // in view.
                            boolean atBottom = !this.recyclerView.canScrollVertically(1);
                            List<IBarrageData> barrages;
                            if (this.useBarrageConverter) {
                                BarrageMessage barrageMessage = new BarrageMessage();
                                barrageMessage.isLiveBarrage = true;
                                barrageMessage.liveNick = nick;
                                barrageMessage.liveContent = content;
                                barrageMessage.timestamp = commentTime;
                                barrages = this.converter.convert(Collections.singletonList(barrageMessage));
                            } else {
                                barrages = Collections.singletonList(BarrageDataFactory.createComment(nick, content, commentTime, -1L));
                            }
                            boolean scrollToEnd = atBottom;
                            addBarrages(barrages, () -> {
                                scrollOrShowPlaceholder(scrollToEnd);
                            });
                        } else {
                            // Without the placeholder feature the comment is added with no
                            // callback, so the list neither scrolls nor shows a placeholder.
                            addBarrages(Collections.singletonList(BarrageDataFactory.createComment(nick, content, commentTime, -1L)), null);
                        }
                    } catch (Throwable e) {
                        OneLiveLogger.log("jsonObject e: ", Log.getStackTraceString(e));
                    }
                }
            } else {
                // Replaces settings as a whole. applySettings then notifies settingsCallback and
                // clears and reloads the list, unless comments are disabled.
                this.settings = LiveModelConverter.toInteractionSetting(message.data);
                applySettings();
            }
        }
    }

    /**
     * Jumps without animation to the last adapter position. It does nothing until bindView has
     * created recyclerView and adapter.
     */
    public void scrollToLatest() {
        if (AndroidInstantRuntime.support($ipChange, "1654673257")) {
            $ipChange.ipc$dispatch("1654673257", new Object[] {this});
            return;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null && this.adapter != null) {
            recyclerView2.scrollToPosition(this.adapter.getItemCount() - 1);
        }
    }

    /**
     * Shows only the first entry of topCommentList, and only when AppStates.isTopCommentEnabled is
     * true. A missing or empty list leaves any current pinned comment in place.
     */
    public final void handleTopComment(ListCommentRspModel model) {
        if (AndroidInstantRuntime.support($ipChange, "-738120748")) {
            $ipChange.ipc$dispatch("-738120748", new Object[] {this, model});
        } else if (AppStates.isTopCommentEnabled()) {
            TopCommentModel topCommentModel = model.topComment;
            if (topCommentModel != null && !CollectionUtils4.isEmpty(topCommentModel.topCommentList)) {
                showTopComment(model.topComment.topCommentList.get(0));
            }
        }
    }

    public final void showTopComment(CommentModel comment) {
        if (AndroidInstantRuntime.support($ipChange, "-1329914074")) {
            $ipChange.ipc$dispatch("-1329914074", new Object[] {this, comment});
        } else if (comment == null || this.topComment == null || comment.commentId == null || !comment.commentId.equals(this.topComment.commentId)) {
            // If a pinned comment already occupies position 0, the new one replaces that item;
            // otherwise it is inserted at 0 and the list smooth-scrolls to the top so the comment
            // is visible.
            boolean replace = this.topComment != null;
            this.topComment = comment;
            IBarrageData data = BarrageDataFactory.createTopComment(comment, ResourceUtils.getString(LiveStrings.and_sticky), ResourceUtils.getDrawable(LiveDrawables.bg_top_barrage));
            if (replace) {
                this.adapter.updateItem(0, data);
                return;
            }
            this.adapter.addItem(data, 0, new BarrageAdapter.DataOperateCallBack() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.avbase.barrage.BarrageAdapter.DataOperateCallBack
                public void onAddComplete() {
                    if (AndroidInstantRuntime.support($ipChange, "1730166453")) {
                        $ipChange.ipc$dispatch("1730166453", new Object[] {this});
                    } else {
                        RecordBarrageFrame.this.recyclerView.smoothScrollToPosition(0);
                    }
                }
            });
        }
    }

    /**
     * Each call creates a new LinearLayoutManager and BarrageListController for the given view and
     * turns off item animations. Spacing and the custom view factory are applied only if
     * setViewFactory ran before this call, so the order of the two calls matters.
     */
    public void bindView(@NonNull RecyclerView recyclerView2, @NonNull View placeholderView2) {
        if (AndroidInstantRuntime.support($ipChange, "-945326231")) {
            $ipChange.ipc$dispatch("-945326231", new Object[] {this, recyclerView2, placeholderView2});
            return;
        }
        this.recyclerView = recyclerView2;
        if (hasPlaceholder) {
            placeholderView = placeholderView2;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
        this.layoutManager = linearLayoutManager;
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setLayoutManager(this.layoutManager);
        BarrageListController listController = new BarrageListController(this.recyclerView);
        this.adapter = listController;
        if (this.viewFactory != null) {
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(DimenConst.barrageItemSpace));
            this.adapter.setViewFactory(this.viewFactory);
        }
        // The shared configurator sets up the new controller after the view factory is set.
        BarrageListConfigurator.configure(this.adapter, this.context);
    }

    /**
     * This is the gate for pushed and appended items. Nothing is added while settings disable
     * comments or before bindView has run; in those cases the callback never runs, so any scroll
     * tied to it is skipped as well.
     */
    public void addBarrages(List<IBarrageData> data, BarrageAdapter.DataOperateCallBack callBack) {
        if (AndroidInstantRuntime.support($ipChange, "-1170725804")) {
            $ipChange.ipc$dispatch("-1170725804", new Object[] {this, data, callBack});
            return;
        }
        LiveInteractionSettingObject settingsObject = this.settings;
        if (settingsObject == null || !settingsObject.disableComment) {
            BarrageListController listController = this.adapter;
            if (listController != null) {
                listController.addData(data, 0, callBack);
            }
        }
    }

    /**
     * Converts BarrageMessage objects with converter and adds them through addBarrages. The scroll
     * to the end happens only while autoScroll is still true, and it is posted to the RecyclerView
     * to run later on its message queue rather than inside the add callback.
     */
    public void appendMessages(List<BarrageMessage> messages) {
        if (AndroidInstantRuntime.support($ipChange, "302039242")) {
            $ipChange.ipc$dispatch("302039242", new Object[] {this, messages});
        } else if (!CollectionUtils4.isEmpty(messages) && this.adapter != null && this.converter != null) {
            addBarrages(this.converter.convert(messages), !this.autoScroll ? null : new BarrageAdapter.DataOperateCallBack() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.avbase.barrage.BarrageAdapter.DataOperateCallBack
                public void onAddComplete() {
                    if (AndroidInstantRuntime.support($ipChange, "1657558512")) {
                        $ipChange.ipc$dispatch("1657558512", new Object[] {this});
                    } else {
                        RecordBarrageFrame.this.recyclerView.post(new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                if (AndroidInstantRuntime.support($ipChange, "-901934899")) {
                                    $ipChange.ipc$dispatch("-901934899", new Object[] {this});
                                } else {
                                    RecordBarrageFrame.this.recyclerView.smoothScrollToPosition(RecordBarrageFrame.this.adapter.getItemCount());
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    // 返回 true 时不再继续拉取会话历史消息
    public final boolean isBufferFull(List<Message> messages, int removedExpired) {
        if (AndroidInstantRuntime.support($ipChange, "1112737178")) {
            return ((Boolean) $ipChange.ipc$dispatch("1112737178", new Object[] {this, messages, Integer.valueOf(removedExpired)})).booleanValue();
        } else if (messages != null && messages.size() >= 100 - removedExpired && (this.adapter == null || this.adapter.getItemCount() < 500)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Keeps the message with the smallest createdAt across all pages. fetchMessages calls this
     * before filtering, so messages that are later dropped as stale or too old still move the
     * anchor past them.
     */
    public final void updateOldestMessage(List<Message> messages) {
        if (AndroidInstantRuntime.support($ipChange, "359858351")) {
            $ipChange.ipc$dispatch("359858351", new Object[] {this, messages});
        } else if (messages != null && !messages.isEmpty()) {
            for (Message message : messages) {
                if (message != null) {
                    if (this.oldestMessage == null) {
                        this.oldestMessage = message;
                    } else if (message.createdAt() < this.oldestMessage.createdAt()) {
                        this.oldestMessage = message;
                    }
                }
            }
        }
    }

    /**
     * Requests one page of up to 100 comments for roomId at cursor loadMoreId, with sortType 2. It
     * returns early while comments are disabled, while a request is pending, or once commentsEnded
     * is set. The response pins its first top comment, drops ids already seen, inserts the rest
     * below any pinned comment and moves the cursor; a page with nothing new marks the comments as
     * ended.
     */
    public final void loadCommentList() {
        if (AndroidInstantRuntime.support($ipChange, "515725349")) {
            $ipChange.ipc$dispatch("515725349", new Object[] {this});
            return;
        }
        LiveInteractionSettingObject settingsObject = this.settings;
        if (settingsObject != null && settingsObject.disableComment) {
            return;
        }
        if (!this.commentsEnded && !this.commentFetching) {
            this.commentFetching = true;
            ListCommentReqModel model = new ListCommentReqModel();
            model.roomId = this.roomId;
            model.count = 100;
            model.loadMoreId = String.valueOf(this.loadMoreId);
            model.sortType = 2;
            OneLiveLogger.log("RecordBarrageFrame-loadCommentList: roomId = ", this.roomId, "; loadMoreId = ", Long.valueOf(this.loadMoreId));
            CommentRequester.listComments(model, new Callback<ListCommentRspModel>() {
                private static transient IpChange $ipChange;

                @Override
                public void onProgress(ListCommentRspModel listCommentRspModel, int i) {
                    if (AndroidInstantRuntime.support($ipChange, "1624267444")) {
                        $ipChange.ipc$dispatch("1624267444", new Object[] {this, listCommentRspModel, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onException(String code, String reason) {
                    if (AndroidInstantRuntime.support($ipChange, "-402519725")) {
                        $ipChange.ipc$dispatch("-402519725", new Object[] {this, code, reason});
                        return;
                    }
                    // Clearing the flag on failure lets the next idle scroll near the top retry
                    // with the same cursor.
                    RecordBarrageFrame.this.commentFetching = false;
                    OneLiveLogger.log("RecordBarrageFrame-onException: s=", code, "; s1=", reason);
                }

                @Override
                public void onSuccess(ListCommentRspModel listCommentRspModel) {
                    if (AndroidInstantRuntime.support($ipChange, "-2029881109")) {
                        $ipChange.ipc$dispatch("-2029881109", new Object[] {this, listCommentRspModel});
                        return;
                    }
                    // Cleared first, whatever the response is. A null response leaves both
                    // commentsEnded and the cursor unchanged.
                    RecordBarrageFrame.this.commentFetching = false;
                    if (listCommentRspModel != null) {
                        RecordBarrageFrame.this.handleTopComment(listCommentRspModel);
                        if (!CollectionUtils4.isEmpty(listCommentRspModel.commentList)) {
                            List<CommentModel> arrayList = new ArrayList<>();
                            for (CommentModel interactCommentModel : listCommentRspModel.commentList) {
                                // seenCommentIds is cleared only when the list is cleared, so a
                                // comment returned by overlapping pages is shown only once.
                                if (!RecordBarrageFrame.this.seenCommentIds.contains(interactCommentModel.commentId)) {
                                    RecordBarrageFrame.this.seenCommentIds.add(interactCommentModel.commentId);
                                    arrayList.add(interactCommentModel);
                                }
                            }
                            if (!CollectionUtils4.isEmpty(arrayList)) {
                                if (RecordBarrageFrame.this.adapter != null) {
                                    List<IBarrageData> barrages = CommentBarrageConverter.toBarrageData(arrayList);
                                    // 有置顶评论时插入到其后
                                    int position = RecordBarrageFrame.this.topComment == null ? 0 : 1;
                                    BarrageAdapter.DataOperateCallBack dataOperateCallBack = null;
                                    if (RecordBarrageFrame.this.autoScrollOnLoad) {
                                        dataOperateCallBack = new BarrageAdapter.DataOperateCallBack() {
                                            private static transient IpChange $ipChange;

                                            @Override // com.alibaba.android.avbase.barrage.BarrageAdapter.DataOperateCallBack
                                            public void onAddComplete() {
                                                if (AndroidInstantRuntime.support($ipChange, "1234602497")) {
                                                    $ipChange.ipc$dispatch("1234602497", new Object[] {this});
                                                } else {
                                                    RecordBarrageFrame.this.recyclerView.post(new Runnable() {
                                                        private static transient IpChange $ipChange;

                                                        @Override
                                                        public void run() {
                                                            if (AndroidInstantRuntime.support($ipChange, "2065786334")) {
                                                                $ipChange.ipc$dispatch("2065786334", new Object[] {this});
                                                            } else {
                                                                RecordBarrageFrame.this.recyclerView.smoothScrollToPosition(RecordBarrageFrame.this.adapter.getItemCount());
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        };
                                    }
                                    // The insert goes in at the top, below any pinned comment, so
                                    // older pages stack above what is already shown.
                                    RecordBarrageFrame.this.adapter.insertData(position, barrages, dataOperateCallBack);
                                    // Cleared after the first insert, so later comment pages keep
                                    // the scroll position.
                                    RecordBarrageFrame.this.autoScrollOnLoad = false;
                                }
                                // The cursor takes the createTime of the first comment in the raw
                                // response, even if that comment was already seen and filtered
                                // out; the next page starts from there.
                                CommentModel interactCommentModel2 = listCommentRspModel.commentList.get(0);
                                RecordBarrageFrame.this.loadMoreId = interactCommentModel2.createTime;
                                return;
                            }
                        }
                        // Reached when the page is empty or when every comment in it was already
                        // seen.
                        RecordBarrageFrame.this.commentsEnded = true;
                    }
                }
            });
        }
    }

    /**
     * Fetches one page of up to 100 conversation messages anchored at oldestMessage. It then moves
     * the anchor, filters the page, updates limitReached and inserts the converted remainder below
     * any pinned comment.
     */
    public final void fetchMessages() {
        if (AndroidInstantRuntime.support($ipChange, "-2097103780")) {
            $ipChange.ipc$dispatch("-2097103780", new Object[] {this});
            return;
        }
        if (this.conversation != null) {
            LiveInteractionSettingObject settingsObject = this.settings;
            // Needs a loaded conversation. It is skipped when comments or group message sync are
            // disabled, while a page is in flight, or after paging has stopped. Only release
            // and applySettings clear limitReached.
            if ((settingsObject == null || (!settingsObject.disableComment && !settingsObject.disableSyncGroupMsg)) && !this.limitReached && !this.fetching) {
                this.fetching = true;
                if (this.oldestMessage == null) {
                    // On the first page, a text message built with endTime serves as the anchor,
                    // so history starts from the end of the window.
                    this.oldestMessage = IMEngine.getIMService(MessageBuilder.class).buildTextMessage("", this.endTime);
                }
                this.conversation.fetchMessages(this.oldestMessage, false, true, false, 100, CallbackWrapper.wrap(new Callback<List<Message>>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onProgress(List<Message> list, int i) {
                        if (AndroidInstantRuntime.support($ipChange, "-356658175")) {
                            $ipChange.ipc$dispatch("-356658175", new Object[] {this, list, Integer.valueOf(i)});
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        if (AndroidInstantRuntime.support($ipChange, "-846420399")) {
                            $ipChange.ipc$dispatch("-846420399", new Object[] {this, code, reason});
                            return;
                        }
                        OneLiveLogger.log("fetchMessages failed, code=", code, ", reason=", reason);
                        RecordBarrageFrame.this.fetching = false;
                    }

                    @Override
                    public void onSuccess(List<Message> list) {
                        if (AndroidInstantRuntime.support($ipChange, "-121504710")) {
                            $ipChange.ipc$dispatch("-121504710", new Object[] {this, list});
                            return;
                        }
                        // The order matters: the anchor is taken from the unfiltered page, and
                        // filtering then yields the stale count that isBufferFull needs to decide
                        // whether to stop.
                        RecordBarrageFrame.this.updateOldestMessage(list);
                        int removed = RecordBarrageFrame.this.removeExpiredMessages(list);
                        RecordBarrageFrame.this.limitReached = RecordBarrageFrame.this.isBufferFull(list, removed);
                        // fetching is cleared before the insert, so a scroll that the insert
                        // triggers can already request the next page.
                        RecordBarrageFrame.this.fetching = false;
                        // Only messages that survived filtering are converted, so messages that
                        // were dropped never reach the list.
                        List<BarrageMessage> barrageMessages = MessageBarrageBuilder.toBarrageMessages(RecordBarrageFrame.this.conversationId, list);
                        if (!CollectionUtils4.isEmpty(barrageMessages) && RecordBarrageFrame.this.adapter != null && RecordBarrageFrame.this.converter != null && (RecordBarrageFrame.this.settings == null || !RecordBarrageFrame.this.settings.disableComment)) {
                            // The insert is skipped if comments were disabled while the request
                            // was pending, but the paging flags above are updated anyway.
                            RecordBarrageFrame.this.adapter.insertData(RecordBarrageFrame.this.topComment != null ? 1 : 0, RecordBarrageFrame.this.converter.convert(barrageMessages), !RecordBarrageFrame.this.autoScroll ? null : new BarrageAdapter.DataOperateCallBack() {
                                private static transient IpChange $ipChange;

                                @Override // com.alibaba.android.avbase.barrage.BarrageAdapter.DataOperateCallBack
                                public void onAddComplete() {
                                    if (AndroidInstantRuntime.support($ipChange, "811900671")) {
                                        $ipChange.ipc$dispatch("811900671", new Object[] {this});
                                    } else {
                                        RecordBarrageFrame.this.recyclerView.post(new Runnable() {
                                            private static transient IpChange $ipChange;

                                            @Override
                                            public void run() {
                                                if (AndroidInstantRuntime.support($ipChange, "-1642374948")) {
                                                    $ipChange.ipc$dispatch("-1642374948", new Object[] {this});
                                                } else {
                                                    RecordBarrageFrame.this.recyclerView.smoothScrollToPosition(RecordBarrageFrame.this.adapter.getItemCount());
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                        // Cleared after the first successful page even if that page inserted
                        // nothing, so only the first page can scroll the list; appendMessages
                        // reads the same flag.
                        RecordBarrageFrame.this.autoScroll = false;
                    }
                }, Callback.class, this.context));
            }
        }
    }

    /**
     * Returns true only when the message extension has liveState equal to "1" and liveUuid that is
     * empty or equal to roomId. A message with no extension, with any other liveState, or with
     * another room's liveUuid returns false.
     */
    public final boolean isStaleLiveMessage(Message message) {
        if (AndroidInstantRuntime.support($ipChange, "661393533")) {
            return ((Boolean) $ipChange.ipc$dispatch("661393533", new Object[] {this, message})).booleanValue();
        } else if (message != null && message.extension() != null) {
            String liveState = message.extension().get("liveState");
            String liveUuid = message.extension().get("liveUuid");
            if (!TextUtils.equals(liveState, "1") || (!TextUtils.isEmpty(liveUuid) && !TextUtils.equals(liveUuid, this.roomId))) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks up the conversation by conversationId; when it arrives, stores it and starts history
     * paging, and fetchMessages does nothing until then. An empty id skips the lookup, and a
     * failed lookup is only logged, so no history is loaded.
     */
    public final void loadConversation() {
        if (AndroidInstantRuntime.support($ipChange, "-474550203")) {
            $ipChange.ipc$dispatch("-474550203", new Object[] {this});
            return;
        }
        if (!TextUtils.isEmpty(this.conversationId)) {
            IMEngine.getIMService(ConversationService.class).getConversation(CallbackWrapper.wrap(new Callback<Conversation>() {
                private static transient IpChange $ipChange;

                @Override
                public void onProgress(Conversation conversation2, int i) {
                    if (AndroidInstantRuntime.support($ipChange, "-1292326147")) {
                        $ipChange.ipc$dispatch("-1292326147", new Object[] {this, conversation2, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onException(String code, String error) {
                    if (AndroidInstantRuntime.support($ipChange, "1079112912")) {
                        $ipChange.ipc$dispatch("1079112912", new Object[] {this, code, error});
                        return;
                    }
                    ImLogger2.log("live", null, StringUtils4.concat("getConversation failed, errorCode=", code, ", reason=" + error));
                }

                @Override
                public void onSuccess(Conversation conversation2) {
                    if (AndroidInstantRuntime.support($ipChange, "-984897956")) {
                        $ipChange.ipc$dispatch("-984897956", new Object[] {this, conversation2});
                        return;
                    }
                    RecordBarrageFrame.this.conversation = conversation2;
                    // History paging starts only after the conversation is stored, because
                    // fetchMessages returns early while it is null.
                    RecordBarrageFrame.this.fetchMessages();
                }
            }, Callback.class, this.context), this.conversationId);
        }
    }

    /**
     * Subscribes to DataChangeNotifier once per listener instance. Pushes whose topic is not
     * roomId are logged and dropped, so messages for other rooms never reach handlePowerMessage.
     */
    public final void registerDataListener() {
        if (AndroidInstantRuntime.support($ipChange, "-1086242629")) {
            $ipChange.ipc$dispatch("-1086242629", new Object[] {this});
            return;
        }
        if (this.dataListener == null) {
            this.dataListener = new IDataChangedListener<PowerMessage>() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.android.avbase.base.notify.IDataChangedListener
                public void onDataChanged(@NonNull PowerMessage powerMessage) {
                    if (AndroidInstantRuntime.support($ipChange, "1430986711")) {
                        $ipChange.ipc$dispatch("1430986711", new Object[] {this, powerMessage});
                    } else if (!TextUtils.equals(powerMessage.topic, RecordBarrageFrame.this.roomId)) {
                        OneLiveLogger.log("RecordBarrageFrame-onDataChange: pms invalid");
                    } else {
                        RecordBarrageFrame.this.handlePowerMessage(powerMessage);
                    }
                }
            };
            DataChangeNotifier.INSTANCE.register(this.dataListener);
        }
    }

    /**
     * The listener receives true from handlePowerMessage when a pushed config turns barrages off,
     * and false when the config turns them on or leaves the flag out.
     */
    public void setDegradeListener(IBarrageDegradeListener degradeListener2) {
        if (AndroidInstantRuntime.support($ipChange, "1453377409")) {
            $ipChange.ipc$dispatch("1453377409", new Object[] {this, degradeListener2});
            return;
        }
        this.degradeListener = degradeListener2;
    }

    /**
     * Takes effect only if bindView runs after this call, since bindView is where the factory is
     * applied.
     */
    public void setViewFactory(BarrageViewHolderFactory.IViewFactory viewFactory) {
        if (AndroidInstantRuntime.support($ipChange, "-1101301228")) {
            $ipChange.ipc$dispatch("-1101301228", new Object[] {this, viewFactory});
            return;
        }
        this.viewFactory = viewFactory;
    }

    /**
     * Does nothing when settings is null. Otherwise it notifies settingsCallback first, then hides
     * the list (GONE, 8) or shows it (VISIBLE, 0). When comments are enabled and bindView has run,
     * it empties the list and restarts both paging chains; with comments disabled, the list keeps
     * its items but stays hidden.
     */
    public final void applySettings() {
        if (AndroidInstantRuntime.support($ipChange, "-229103243")) {
            $ipChange.ipc$dispatch("-229103243", new Object[] {this});
        } else if (this.settings != null) {
            if (this.settingsCallback != null) {
                this.settingsCallback.onSuccess(this.settings);
            }
            RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(this.settings.disableComment ? 8 : 0);
            }
            if (!this.settings.disableComment && this.adapter != null) {
                // clear empties the list, so the paging state is reset and the reload starts
                // again from the end of the window and from the current time.
                this.adapter.clear();
                this.topComment = null;
                this.oldestMessage = null;
                this.seenCommentIds.clear();
                this.loadMoreId = ActivityUtils.currentTime();
                this.limitReached = false;
                this.commentsEnded = false;
                // History restarts only when it is not skipped globally and the new settings allow
                // group message sync; fetchMessages also still needs the conversation to be
                // loaded.
                if (!this.skipHistorySync && !this.settings.disableSyncGroupMsg) {
                    fetchMessages();
                }
                // Comments reload in every enabled case, from the cursor that was just reset to
                // the current time.
                loadCommentList();
            }
        }
    }
}
