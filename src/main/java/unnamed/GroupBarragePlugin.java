/*
 * Feeds a live room's comment barrage from three sources and sends the user's own comments out.
 * The three sources are server comment history from CommentRequester, the linked group
 * conversation's IM messages, and PowerMessage pushes; outgoing comments go through LiveApi or as
 * group text. getCommentList starts the flow: it registers a GroupMessageListener and, when
 * barrageList is empty, loads recent group messages and the latest server comments, which are
 * appended to barrageList, sorted by timestamp and pushed to every view. filterMessages trims
 * group messages so they begin at this live's start system message, using liveStarted and
 * historyComplete as state that the loaders, the listener and updateBarrageSetting all change. The
 * base-class flags degradeBarrage, disableComment and disableSyncGroupMsg gate loading, receiving
 * and sending, and init must run first so that cid and uuid are set.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarrageView;
import com.alibaba.android.avbase.idl.model.ListCommentReqModel;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.barrage.live.BarrageDataConverter;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgReqModel;
import com.alibaba.android.dingtalk.live.idl.models.SendLiveTextMsgRspModel;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.MessageService;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBarragePlugin extends BarragePluginBase {
    /**
     * Most methods first ask AndroidInstantRuntime.support whether an IpChange override is
     * installed for their key, and if so pass themselves and their arguments to ipc$dispatch
     * instead of running their own body.
     */
    private static transient IpChange $ipChange;
    public boolean initialized;
    /**
     * When true, filterMessages returns null for a batch that holds no matching start system
     * message, instead of passing the batch through.
     */
    public boolean waitForStartSysMsg;
    public String nick;
    /**
     * Non-null exactly while a GroupMessageListener is registered with MessageService;
     * registerMessageListener sets it and release clears it.
     */
    public MessageListener messageListener;
    /**
     * Set to null by release, after which shouldDisplay rejects every pushed comment.
     */
    public BarrageFilter barrageFilter = new BarrageFilter();
    /**
     * Chooses whether shouldDisplay matches against the anchor's user id or the viewer session's
     * user id.
     */
    public boolean anchor;
    public List<String> linkCids;
    /**
     * Created lazily by the first addBarrages call that passes its guards, and then reused for
     * every later batch.
     */
    public BarrageDataConverter dataConverter;
    /**
     * Cached by loadLastComments after the first successful lookup by cid, so later loads skip the
     * IM lookup.
     */
    public Conversation conversation;
    /**
     * Set once filterMessages finds this live's start message; from then on every batch passes
     * through unfiltered until updateBarrageSetting clears it.
     */
    public boolean liveStarted;
    /**
     * Set when either history path (group messages or server comments) finishes or fails,
     * whichever comes first; after that, live batches skip filtering.
     */
    public boolean historyComplete;
    public String cid;

    /**
     * Returns the disable-tip string when isOpen is true and the enable-tip string when it is
     * false, so the text offers the opposite of the current state.
     */
    public static String getSyncGroupMsgTips(boolean isOpen) {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "700902461") ? (String) ipChange.ipc$dispatch("700902461", new Object[]{Boolean.valueOf(isOpen)}) : ResourceUtils.getString(isOpen ? StringResIds.dt_live_disable_sync_group_msg_tips : StringResIds.dt_live_enable_sync_group_msg_tips);
    }

    public GroupBarragePlugin() {
    }

    /**
     * Picks the outgoing channel by feature flag: the split-channel server API when enabled,
     * otherwise a plain text message in the group conversation.
     */
    public final void sendCommentInternal(@Nullable String content) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1414924110")) {
            ipChange.ipc$dispatch("1414924110", new Object[]{this, content});
        } else if (LiveFeatures.isMsgSplitChannelEnabled()) {
            sendLiveTextMessage(content);
        } else {
            sendViaConversation(content);
        }
    }

    // Drops the messages that precede the start system message of this live.
    public final List<Message> filterMessages(List<Message> messages, boolean isHistory) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2067632807")) {
            return (List) ipChange.ipc$dispatch("2067632807", new Object[]{this, messages, Boolean.valueOf(isHistory)});
        } else if (CollectionUtils4.isEmpty(messages) || TextUtils.isEmpty(uuid) || liveStarted || (!isHistory && historyComplete)) {
            return messages;
        } else {
            OneLiveLogger.log("GroupBarragePlugin-filterMessage: mGetHistoryComplete = ", historyComplete);
            int start = 0;
            int max = messages.size();
            // The walk stops at the first match, so start never counts past the start message
            // itself.
            for (Message msg : messages) {
                // A start message is a system message with tag 600 whose extension has liveUuid
                // equal to this live's uuid and liveState "1"; a match also sets liveStarted for
                // all later batches.
                if (msg.creatorType() == Message.CreatorType.SYSTEM && msg.tag() == 600) {
                    Map<String, String> exts = msg.extension();
                    if (exts == null || exts.isEmpty()) {
                        continue;
                    }
                    String liveUuid = exts.get("liveUuid");
                    String liveState = exts.get("liveState");
                    if (TextUtils.equals(liveUuid, uuid) && TextUtils.equals(liveState, "1")) {
                        OneLiveLogger.log("GroupBarragePlugin-filterMessage: mUuid = ", uuid);
                        liveStarted = true;
                        break;
                    }
                }
                start++;
            }
            // Reaching the end means no start message was found: with waitForStartSysMsg the whole
            // batch is dropped by returning null, otherwise it is kept.
            if (start >= max) {
                return waitForStartSysMsg ? null : messages;
            }
            // The start message is already first, so nothing needs trimming.
            if (start == 0) {
                return messages;
            }
            // The kept view begins at the start message; e.g. with five plain messages where the
            // third is the start message, start ends at 2 and subList(2, 5) keeps it and the two
            // after it. The result is a view backed by the caller's list.
            return messages.subList(start, max);
        }
    }

    @Override
    public void getCommentList(IBarrageView view, boolean mIsReqLiveShow) {
        // Fills a view with comments: a degraded barrage only runs handleDegrade, an already
        // loaded list is replayed to the view, and an empty list triggers both history loads. The
        // view argument is used only for the replay; fresh loads reach views through
        // sortAndUpdate.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-420618187")) {
            ipChange.ipc$dispatch("-420618187", new Object[]{this, view, Boolean.valueOf(mIsReqLiveShow)});
            return;
        }
        if (degradeBarrage) {
            handleDegrade();
            OneLiveLogger.log("GroupBarragePlugin: degrade comment");
            return;
        }
        // Registered before any early return, so live group messages arrive even when the
        // live-show request returns at once or comments are disabled.
        registerMessageListener();
        if (mIsReqLiveShow) {
            return;
        }
        if (disableComment) {
            OneLiveLogger.log("GroupBarragePlugin: disable comment");
        } else if (!CollectionUtils4.isEmpty(barrageList)) {
            OneLiveLogger.log("GroupBarragePlugin-getCommentList: has data");
            if (view != null) {
                view.addBarrage(barrageList, true);
                if (topBarrage != null) {
                    view.addBarrageOnPosition(topBarrage, 0, true);
                }
            }
        } else {
            barrageList.clear();
            // Group history is loaded only while group sync is on and the removal feature is off;
            // otherwise only server comments fill the list.
            if (!disableSyncGroupMsg && !LiveFeatures.isRemoveLoadGroupMsg()) {
                loadLastComments();
            }
            // Asks for 10 comments of this room, passing the current time as loadMoreId and 3 as
            // sortType.
            ListCommentReqModel model = new ListCommentReqModel();
            model.roomId = uuid;
            model.count = 10;
            model.loadMoreId = String.valueOf(ActivityUtils.now());
            model.sortType = 3;
            OneLiveLogger.log("GroupBarragePlugin-getCommentList: roomId = ", uuid);
            CommentRequester.listComments(model, new Callback<ListCommentRspModel>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(final ListCommentRspModel m) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "331957852")) {
                        ipChange.ipc$dispatch("331957852", new Object[]{this, m});
                    } else if (m != null) {
                        // The result is applied on the UI thread, because barrageList and the
                        // views are touched only there.
                        CallbackUtils.runOnUiThread(new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-354707198")) {
                                    ipChange.ipc$dispatch("-354707198", new Object[]{this});
                                    return;
                                }
                                // The raw response is handed on first, and then its comments are
                                // converted, appended and sorted together with any group messages
                                // already in barrageList.
                                GroupBarragePlugin.this.onCommentListLoaded(m);
                                if (!CollectionUtils4.isEmpty(m.commentList)) {
                                    List<IBarrageData> messages = GroupBarragePlugin.this.convertComments(m.commentList);
                                    GroupBarragePlugin.this.barrageList.addAll(messages);
                                    OneLiveLogger.log("GroupBarragePlugin-listComment sortAndUpdate");
                                    GroupBarragePlugin.this.sortAndUpdate();
                                }
                                // Set even when the response held no comments, so the history
                                // phase ends either way.
                                GroupBarragePlugin.this.historyComplete = true;
                            }
                        });
                    }
                }

                @Override
                public void onProgress(ListCommentRspModel listCommentRspModel, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-686190619")) {
                        ipChange.ipc$dispatch("-686190619", new Object[]{this, listCommentRspModel, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onException(String s, String s1) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1338558140")) {
                        ipChange.ipc$dispatch("-1338558140", new Object[]{this, s, s1});
                        return;
                    }
                    OneLiveLogger.log("GroupBarragePlugin-onException: s=", s, "; s1=", s1);
                    // A failed request still ends the history phase, so live group messages stop
                    // being filtered.
                    GroupBarragePlugin.this.historyComplete = true;
                }
            });
        }
    }

    /**
     * Loads recent group messages only when a cid is known, using the cached conversation or
     * looking it up by cid and caching it first.
     */
    public final void loadLastComments() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1248165863")) {
            ipChange.ipc$dispatch("1248165863", new Object[]{this});
            return;
        }
        OneLiveLogger.log("GroupBarragePlugin-getLastCommentList: mCid = ", cid);
        if (!TextUtils.isEmpty(cid)) {
            Conversation conversation2 = conversation;
            if (conversation2 != null) {
                loadLastMessages(conversation2);
            } else {
                IMEngine.getIMService(ConversationService.class).getConversation(new Callback<Conversation>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Conversation conversation) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1905617519")) {
                            ipChange.ipc$dispatch("-1905617519", new Object[]{this, conversation});
                            return;
                        }
                        GroupBarragePlugin.this.conversation = conversation;
                        GroupBarragePlugin groupBarragePlugin = GroupBarragePlugin.this;
                        groupBarragePlugin.loadLastMessages(groupBarragePlugin.conversation);
                    }

                    @Override
                    public void onProgress(Conversation conversation, int i) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1340563214")) {
                            ipChange.ipc$dispatch("-1340563214", new Object[]{this, conversation, Integer.valueOf(i)});
                        }
                    }

                    @Override
                    public void onException(String s, String s1) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1030875845")) {
                            ipChange.ipc$dispatch("1030875845", new Object[]{this, s, s1});
                            return;
                        }
                        // A lookup failure is only logged: neither historyComplete nor listener
                        // registration is done on this path.
                        OneLiveLogger.log("getConversation failed, errorCode=", s, ", reason=", s1);
                    }
                }, cid);
            }
        }
    }

    /**
     * Fetches the conversation's recent messages, filters them as history, and adds them as sorted
     * history barrages; a null conversation only registers the listener.
     */
    public final void loadLastMessages(Conversation conversation2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1195503071")) {
            ipChange.ipc$dispatch("-1195503071", new Object[]{this, conversation2});
            return;
        }
        OneLiveLogger.log("GroupBarragePlugin-getLastMessagesFromConversation: ", conversation2 == null);
        if (conversation2 == null) {
            registerMessageListener();
            return;
        }
        final String id = conversation2.conversationId();
        // The id is captured before the asynchronous fetch so the callback can tag every built
        // barrage message with it.
        conversation2.fetchMessages(null, false, true, false, 10, new Callback<List<Message>>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(List<Message> list) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "28760047")) {
                    ipChange.ipc$dispatch("28760047", new Object[]{this, list});
                    return;
                }
                int originSize = list != null ? list.size() : 0;
                // The size before filtering is logged next to the size after, so the log shows how
                // many messages before the start message were dropped.
                List<Message> list2 = GroupBarragePlugin.this.filterMessages(list, true);
                OneLiveLogger.log("GroupBarragePlugin-onSuccess: originSize = ", Integer.valueOf(originSize), "; cur = ", Integer.valueOf(list2 != null ? list2.size() : 0));
                List<BarrageMessage> messages = MessageBarrageBuilder.toBarrageMessages(id, list2);
                // Passing true sends the batch down the history path in addBarrages, which resorts
                // the whole list rather than appending.
                GroupBarragePlugin.this.addBarrages(messages, true);
                // The listener is registered and history marked complete only after the history
                // batch is queued, so live messages that follow are not filtered as history.
                GroupBarragePlugin.this.registerMessageListener();
                GroupBarragePlugin.this.historyComplete = true;
            }

            @Override
            public void onProgress(List<Message> list, int i) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1981114762")) {
                    ipChange.ipc$dispatch("-1981114762", new Object[]{this, list, Integer.valueOf(i)});
                }
            }

            @Override
            public void onException(String s, String s1) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-894657466")) {
                    ipChange.ipc$dispatch("-894657466", new Object[]{this, s, s1});
                    return;
                }
                OneLiveLogger.log("listPreviousMessages failed, errorCode=", s, ", reason=", s1);
                // A failed fetch still registers the listener and ends the history phase, so the
                // barrage keeps working with live messages only.
                GroupBarragePlugin.this.registerMessageListener();
                GroupBarragePlugin.this.historyComplete = true;
            }
        });
    }

    @Override
    public void init(String cid, String uuid) {
        // Stores cid and uuid, which every load, filter and send path reads, then fetches the
        // user's nick in the organization asynchronously.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1474837948")) {
            ipChange.ipc$dispatch("1474837948", new Object[]{this, cid, uuid});
            return;
        }
        this.initialized = true;
        this.cid = cid;
        this.uuid = uuid;
        // Until this callback succeeds, nick stays unset and getNick falls back to the base class
        // nick; a failure is only logged.
        NickNameFetcher.fetch(NickNameFetcher.getOrgId(), cid, new DDCallback<String>() {
            private static transient IpChange $ipChange;

            @Override
            public void onSuccess(String s) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-820020923")) {
                    ipChange.ipc$dispatch("-820020923", new Object[]{this, s});
                    return;
                }
                Logger3.log("GroupBarragePlugin-getUserNickInOrg success");
                GroupBarragePlugin.this.nick = s;
            }

            @Override
            public void onFail(DDError ddError) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-265501202")) {
                    ipChange.ipc$dispatch("-265501202", new Object[]{this, ddError});
                    return;
                }
                Logger3.log("GroupBarragePlugin-getUserNickInOrg failed, ", DDError.toLogString(ddError));
            }
        });
    }

    /**
     * Decides whether a pushed comment is shown by matching it through barrageFilter against the
     * current user's id.
     */
    public final boolean shouldDisplay(LiveBarrageData barrageData) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1372268415")) {
            return ((Boolean) ipChange.ipc$dispatch("1372268415", new Object[]{this, barrageData})).booleanValue();
        }
        // Also false once release has cleared barrageFilter.
        if (barrageData == null || barrageFilter == null) {
            return false;
        }
        // The anchor side takes its id from AnchorManager, and viewers take it from the player
        // session.
        return anchor ? barrageFilter.matches(barrageData, AnchorManager.getInstance().getUserId()) : barrageFilter.matches(barrageData, LivePlayerManager.getInstance().getSession().getUserId());
    }

    /**
     * Converts barrage messages into display data and appends them to barrageList on the UI
     * thread. History batches resort the whole list and refresh views fully; live batches are only
     * appended to each view.
     */
    public void addBarrages(final List<BarrageMessage> messages, final boolean isHistory) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1314694252")) {
            // Empty batches and batches arriving while the barrage is degraded or comments are
            // disabled are dropped before any conversion.
            if (!CollectionUtils4.isEmpty(messages) && !degradeBarrage && !disableComment) {
                if (dataConverter == null) {
                    dataConverter = new BarrageDataConverter(cid, new BarrageDataConverter.IUpdateItemListener() {
                        private static transient IpChange $ipChange;

                        @Override
                        public void onUpdateItem(IBarrageData iBarrageData) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "-1662459298")) {
                                ipChange.ipc$dispatch("-1662459298", new Object[]{this, iBarrageData});
                                return;
                            }
                            // Replaces the entry in barrageList whose id equals the updated item's
                            // id, stopping at the first match; an item with a null id or no match
                            // leaves the list unchanged.
                            if (iBarrageData != null) {
                                int size = GroupBarragePlugin.this.barrageList.size();
                                Object key2 = iBarrageData.getId();
                                int i = 0;
                                while (true) {
                                    if (i >= size) {
                                        break;
                                    } else if (key2 != null && GroupBarragePlugin.this.barrageList.get(i) != null && key2.equals(GroupBarragePlugin.this.barrageList.get(i).getId())) {
                                        GroupBarragePlugin.this.barrageList.set(i, iBarrageData);
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                            }
                            // Every view is told about the update, whether or not a matching entry
                            // was found in barrageList.
                            for (IBarrageView view : GroupBarragePlugin.this.barrageViews) {
                                view.updateItem(iBarrageData);
                            }
                        }
                    });
                    // The text color is set only once, when the converter is created.
                    dataConverter.setTextColorRes(LiveColorRes.comment_white_color_alpha_60);
                }
                // Conversion and list changes run on the UI thread, the same thread that reads
                // barrageList in the comment-list callback and in sortAndUpdate.
                CallbackUtils.runOnUiThread(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "760951546")) {
                            ipChange.ipc$dispatch("760951546", new Object[]{this});
                            return;
                        }
                        List<IBarrageData> msgs = dataConverter.convert(messages);
                        barrageList.addAll(msgs);
                        // History batches may be older than entries already shown, so the whole
                        // list is resorted and pushed again instead of appended.
                        if (isHistory) {
                            OneLiveLogger.log("GroupBarragePlugin-onGetMessages sortAndUpdate");
                            sortAndUpdate();
                            return;
                        }
                        // Live messages are newer than what is shown, so only the new items go to
                        // each view, with false as the second argument.
                        for (IBarrageView view : barrageViews) {
                            view.addBarrage(msgs, false);
                        }
                    }
                });
            }
        } else {
            ipChange.ipc$dispatch("-1314694252", new Object[]{this, messages, Boolean.valueOf(isHistory)});
        }
    }

    /**
     * Idempotent: the listener is created and added to MessageService only while none is held, so
     * repeated calls from the load paths register it once. After release clears it, a later call
     * registers a new one.
     */
    public final void registerMessageListener() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1108433828")) {
            ipChange.ipc$dispatch("1108433828", new Object[]{this});
        } else if (messageListener == null) {
            messageListener = new GroupMessageListener(this);
            IMEngine.getIMService(MessageService.class).addMessageListener(messageListener);
        }
    }

    @Override
    public void handlePowerMessage(PowerMessage pMsg) {
        // Handles a push for this room: the base class sees every push first, and type 20020
        // pushes that pass the filter become single live barrage messages.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1582833602")) {
            ipChange.ipc$dispatch("1582833602", new Object[]{this, pMsg});
        } else if (!degradeBarrage && !disableComment) {
            super.handlePowerMessage(pMsg);
            if (pMsg.type == 20020) {
                // The payload bytes are decoded with the platform default charset before
                // LiveBarrageData.parse reads them.
                LiveBarrageData barrageData = LiveBarrageData.parse(new String(pMsg.data, Charset.defaultCharset()));
                if (shouldDisplay(barrageData)) {
                    // Pushes with empty content are dropped even when the filter accepts them.
                    if (!TextUtils.isEmpty(barrageData.content)) {
                        BarrageMessage message = new BarrageMessage();
                        message.isLiveBarrage = true;
                        message.liveNick = barrageData.nick;
                        message.liveContent = barrageData.content;
                        // The receive time is used as the timestamp because the barrage message is
                        // built locally.
                        message.timestamp = ActivityUtils.now();
                        List<BarrageMessage> messages = new ArrayList<>(1);
                        messages.add(message);
                        // Goes through addMessages, so the push is appended as a live item without
                        // resorting.
                        addMessages(messages);
                    }
                }
            }
        }
    }

    /**
     * Sends a comment through LiveApi with this room's cid and uuid and an empty extension map;
     * nothing is sent unless the top activity is valid.
     */
    public final void sendLiveTextMessage(@Nullable String content) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "919669517")) {
            ipChange.ipc$dispatch("919669517", new Object[]{this, content});
            return;
        }
        Activity ctx = ActivityStack.getTopActivity();
        if (ActivityUtils.isValid(ctx)) {
            SendLiveTextMsgReqModel reqModel = new SendLiveTextMsgReqModel();
            reqModel.cid = cid;
            reqModel.uuid = uuid;
            reqModel.content = content;
            reqModel.extension = new HashMap();
            // The callback is wrapped with the top activity by CallbackWrapper.wrap.
            LiveApi.getInstance().sendLiveTextMsg(reqModel, CallbackWrapper.wrap(new Callback<SendLiveTextMsgRspModel>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(@Nullable SendLiveTextMsgRspModel rspModel) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "167813302")) {
                        ipChange.ipc$dispatch("167813302", new Object[]{this, rspModel});
                        return;
                    }
                    // A successful call that returns no response body is shown to the user as an
                    // unknown error; a non-null response needs no further handling here.
                    if (rspModel == null) {
                        OneLiveLogger.log("[sendTxt] rspMode = null");
                        ToastUtils2.showResId(StringResIds.unknown_error);
                    }
                }

                @Override
                public void onProgress(SendLiveTextMsgRspModel sendLiveTextMsgRspModel, int i) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1310257829")) {
                        ipChange.ipc$dispatch("1310257829", new Object[]{this, sendLiveTextMsgRspModel, Integer.valueOf(i)});
                    }
                }

                @Override
                public void onException(String errorCode, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "479038497")) {
                        ipChange.ipc$dispatch("479038497", new Object[]{this, errorCode, reason});
                        return;
                    }
                    OneLiveLogger.log("[sendTxt] error = ", errorCode, ", reason = ", reason);
                    // The server's reason is shown when it has one; otherwise a generic
                    // unknown-error toast is shown.
                    if (!TextUtils.isEmpty(reason)) {
                        ToastUtils2.showText(reason);
                    } else {
                        ToastUtils2.showResId(StringResIds.unknown_error);
                    }
                }
            }, Callback.class, ctx));
        }
    }

    /**
     * Sends a comment as a text message in the group conversation, looking the conversation up by
     * cid on every call; an empty cid or empty text sends nothing.
     */
    public final void sendViaConversation(String text) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1926724900")) {
            if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(text)) {
                final String content = text;
                Callback<Conversation> callback2 = new Callback<Conversation>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Conversation conversation) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "598558743")) {
                            ipChange.ipc$dispatch("598558743", new Object[]{this, conversation});
                        } else if (conversation != null) {
                            // A successful lookup that yields no conversation sends nothing.
                            IMInterface.getInstance().sendText(conversation, content, null);
                        }
                    }

                    @Override
                    public void onProgress(Conversation conversation, int i) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-8861192")) {
                            ipChange.ipc$dispatch("-8861192", new Object[]{this, conversation, Integer.valueOf(i)});
                        }
                    }

                    @Override
                    public void onException(String errorCode, String reason) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1932389429")) {
                            ipChange.ipc$dispatch("-1932389429", new Object[]{this, errorCode, reason});
                            return;
                        }
                        OneLiveLogger.log(StringUtils4.join("getConversation failed, code=", errorCode, ", reason=" + reason));
                    }
                };
                Activity ctx = ActivityStack.getTopActivity();
                // With a top activity the callback is wrapped by CallbackFactory.create together
                // with that activity; without one, the bare callback is used.
                Callback<Conversation> callback3 = ctx != null ? CallbackFactory.create(callback2, Callback.class, ctx) : callback2;
                IMEngine.getIMService(ConversationService.class).getConversation(callback3, cid);
            }
        } else {
            ipChange.ipc$dispatch("-1926724900", new Object[]{this, text});
        }
    }

    /**
     * Copies the comment and group-sync switches from an interaction setting; a null setting
     * changes nothing.
     */
    public void applyInteractionSetting(LiveInteractionSettingObject interaction) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2139691524")) {
            ipChange.ipc$dispatch("2139691524", new Object[]{this, interaction});
        } else if (interaction != null) {
            disableComment = interaction.disableComment;
            disableSyncGroupMsg = interaction.disableSyncGroupMsg;
        }
    }

    @Override
    public void release() {
        // Tears down in order: base class state first, then the filter, then the IM listener.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "963917547")) {
            ipChange.ipc$dispatch("963917547", new Object[]{this});
            return;
        }
        super.release();
        BarrageFilter barrageFilter2 = barrageFilter;
        if (barrageFilter2 != null) {
            barrageFilter2.release();
            // Clearing the filter makes shouldDisplay reject every later push.
            barrageFilter = null;
        }
        if (messageListener != null) {
            // Removing the listener and nulling the field lets registerMessageListener add a fresh
            // one if loading starts again.
            IMEngine.getIMService(MessageService.class).removeMessageListener(messageListener);
            messageListener = null;
        }
    }

    /**
     * Sorts barrageList by ascending timestamp and pushes the whole list to every view with the
     * top barrage at position 0.
     */
    public final void sortAndUpdate() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1199304240")) {
            ipChange.ipc$dispatch("-1199304240", new Object[]{this});
            return;
        }
        Collections.sort(barrageList, new Comparator<IBarrageData>() {
            private static transient IpChange $ipChange;

            @Override
            public int compare(IBarrageData o1, IBarrageData o2) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "533510068")) {
                    return ((Integer) ipChange.ipc$dispatch("533510068", new Object[]{this, o1, o2})).intValue();
                }
                // Timestamps are compared directly rather than subtracted, so large long values
                // cannot overflow into a wrong sign; e.g. timestamps 30, 10, 20 sort to 10, 20,
                // 30. Equal timestamps keep their order because Collections.sort is stable.
                if (o1.getTimestamp() > o2.getTimestamp()) {
                    return 1;
                }
                if (o1.getTimestamp() == o2.getTimestamp()) {
                    return 0;
                }
                return -1;
            }
        });
        for (IBarrageView barrageView : barrageViews) {
            barrageView.addBarrage(barrageList, true);
            barrageView.addBarrageOnPosition(topBarrage, 0, true);
        }
    }

    @Override
    public void sendComment(String text) {
        // Routes an outgoing comment. When the barrage is degraded or comments are disabled, the
        // call is only logged.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "319122885")) {
            ipChange.ipc$dispatch("319122885", new Object[]{this, text});
        } else if (degradeBarrage || disableComment) {
            OneLiveLogger.log("GroupBarragePlugin-sendComment: mDegradeBarrage = ", Boolean.valueOf(degradeBarrage), "; mDisableComment = ", Boolean.valueOf(disableComment));
        } else if (disableSyncGroupMsg) {
            super.sendComment(text);
        } else {
            sendCommentInternal(text);
        }
    }

    @Override
    public void updateBarrageSetting(boolean disable, boolean force) {
        // Adjusts the history state before the base class applies the new comment setting.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1117081505")) {
            ipChange.ipc$dispatch("-1117081505", new Object[]{this, Boolean.valueOf(disable), Boolean.valueOf(force)});
            return;
        }
        // With group sync off, getCommentList skips loadLastComments, so history is marked
        // complete here when not forced.
        if (!historyComplete && disableSyncGroupMsg && !force) {
            historyComplete = true;
        }
        // Turning comments from disabled to enabled without force resets the start-message search
        // and the history phase, so the next load filters again from scratch.
        if (disableComment != disable && !disable && !force) {
            liveStarted = false;
            historyComplete = false;
        }
        super.updateBarrageSetting(disable, force);
    }

    @Override
    public void setLinkCids(List<String> links) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1333169646")) {
            ipChange.ipc$dispatch("-1333169646", new Object[]{this, links});
            return;
        }
        // GroupMessageListener and UpdateMessagesTask pass this list along with cid when they
        // build barrage messages.
        linkCids = links;
    }

    @Override
    public List<String> getLinkCids() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-442855686") ? (List) ipChange.ipc$dispatch("-442855686", new Object[]{this}) : linkCids;
    }

    @Override
    public IBarrageData createBarrageData(String type, String content, long timestamp, long uid) {
        IpChange ipChange = $ipChange;
        // Delegates to BarrageFilter.createData, which takes no instance state.
        return AndroidInstantRuntime.support(ipChange, "-1155755823") ? (IBarrageData) ipChange.ipc$dispatch("-1155755823", new Object[]{this, type, content, Long.valueOf(timestamp), Long.valueOf(uid)}) : BarrageFilter.createData(type, content, timestamp, uid);
    }

    public boolean isInitialized() {
        IpChange ipChange = $ipChange;
        // True once init has run; release does not reset it.
        return AndroidInstantRuntime.support(ipChange, "-1992698100") ? ((Boolean) ipChange.ipc$dispatch("-1992698100", new Object[]{this})).booleanValue() : initialized;
    }

    /**
     * Entry point for live barrage messages from the listener, its tasks and power messages;
     * always takes the non-history path of addBarrages.
     */
    public void addMessages(List<BarrageMessage> messages) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "788873024")) {
            ipChange.ipc$dispatch("788873024", new Object[]{this, messages});
            return;
        }
        addBarrages(messages, false);
    }

    @Override
    public String getNick() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "638068306")) {
            return (String) ipChange.ipc$dispatch("638068306", new Object[]{this});
        }
        // Uses the organization nick fetched in init when it is available, otherwise the base
        // class nick.
        return TextUtils.isEmpty(nick) ? super.getNick() : nick;
    }

    public void setAnchor(boolean anchor2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1535790649")) {
            ipChange.ipc$dispatch("1535790649", new Object[]{this, Boolean.valueOf(anchor2)});
            return;
        }
        anchor = anchor2;
    }

    @Override
    public void setWaitForStartSysMsg(boolean waitForStartSysMsg2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1461338554")) {
            ipChange.ipc$dispatch("-1461338554", new Object[]{this, Boolean.valueOf(waitForStartSysMsg2)});
            return;
        }
        // Read by filterMessages when a batch holds no start message.
        waitForStartSysMsg = waitForStartSysMsg2;
    }

    /** The group's extra fields that its comments carry. */
    public java.util.Map<String, String> groupExtra;

    public void setGroupExtra(java.util.Map<String, String> groupExtra) {
        this.groupExtra = groupExtra;
    }
}
