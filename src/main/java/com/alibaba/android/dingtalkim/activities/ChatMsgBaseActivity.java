package com.alibaba.android.dingtalkim.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.android.dingtalkbase.widgets.views.CommentInputPanelManager;
import com.alibaba.android.dingtalkbase.widgets.views.CommonResponsePanelManager;
import com.alibaba.android.dingtalkbase.widgets.views.InputPanelView;
import com.alibaba.android.dingtalkbase.widgets.views.swiperefresh.SwipeRefreshLayout;
import com.alibaba.android.dingtalkbase.widgets.voice.VoicePlayer;
import com.alibaba.android.dingtalkim.IMBaseActivity;
import com.alibaba.android.dingtalkim.adapters.ChatItemAdapter;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.chat.IVoiceTranslator;
import com.alibaba.android.dingtalkim.base.model.MarkdownExtendDo;
import com.alibaba.android.dingtalkim.chat.OnBackPressListener;
import com.alibaba.android.dingtalkim.chat.grouptheme.GroupThemeObject;
import com.alibaba.android.dingtalkim.chat.grouptheme.GroupThemeVO;
import com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeItemObject;
import com.alibaba.android.dingtalkim.imtools.ChatMsgListView;
import com.alibaba.android.dingtalkim.imtools.ChatVoiceController;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.imtools.reply.MarkdownReplyUtils;
import com.alibaba.android.dingtalkim.imtools.reply.PartialReplyObject;
import com.alibaba.android.dingtalkim.luckytime.LuckTimeBannerContract;
import com.alibaba.android.dingtalkim.luckytime.LuckyTimeCallback;
import com.alibaba.android.dingtalkim.mdrender.MarkDownManager;
import com.alibaba.android.dingtalkim.mdrender.cache.MdPreparser;
import com.alibaba.android.dingtalkim.mdrender.layout.LayoutRender;
import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.android.dingtalkim.menu.ChatMenusGenerator;
import com.alibaba.android.dingtalkim.menu.MenuHandlerFactory;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionUtils;
import com.alibaba.android.dingtalkim.models.InputSwitchManager;
import com.alibaba.android.dingtalkim.models.MessagesSelectManager;
import com.alibaba.android.dingtalkim.models.VoiceTranslateManager;
import com.alibaba.android.dingtalkim.viewmodel.ChatViewModel;
import com.alibaba.android.dingtalkim.views.MenuInputView;
import com.alibaba.android.dingtalkim.views.immerse.IImmerseContainer;
import com.alibaba.android.dingtalkim.views.immerse.IImmerseInterface;
import com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.AdapterCallback;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageBuilderParam;
import com.alibaba.wukong.im.translate.TranslateBizType;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.commonmark.parser.Parser;

import unnamed.ChatMessageHelper;
import unnamed.GroupThemeManager;
import unnamed.ChatMenuContext;
import unnamed.ViewModelProviderHelper;
import unnamed.ActivityUtils;
import unnamed.ReplyMenuHandler;
import unnamed.DrawableUtils;
import unnamed.ThemeRes;
import unnamed.ImLogger;
import unnamed.SecretConversationHelper;
import unnamed.NumberParser;
import unnamed.OpenIdRange;
import unnamed.MainThreadHandler;
import unnamed.GroupThemeCache;
import unnamed.LegacyMarkdownRenderer;
import unnamed.MarkdownAuxHelper;
import unnamed.ReplySpanHelper;
import unnamed.StringRes4;
import unnamed.PlaceholderSpan;
import unnamed.CustomRoleRange;
import unnamed.FlagUtils;
import unnamed.CustomRoleParser;
import unnamed.ImLogger2;
import unnamed.StringUtils4;
import unnamed.CardHeightStats;
import unnamed.ImGrayUtil;
import unnamed.MessageListController;
import unnamed.CallbackWrapper;
import unnamed.MentionSpanHelper;

public abstract class ChatMsgBaseActivity extends IMBaseActivity implements
        LuckyTimeCallback, IImmerseInterface {

    private static transient /* synthetic */ IpChange $ipChange;

    public long messageId;
    public ChatMessageHelper chatMessageHelper;
    public InputSwitchManager inputSwitchManager;
    public ChatVoiceController voiceController;
    public CommonResponsePanelManager commonResponsePanelManager;
    public boolean isActive = true;
    public boolean stopped;
    public boolean softInputVisible;
    public ChatItemAdapter.ActivityStatus activityStatus;
    public AdapterCallback<Callback> messageCallback;
    public ChatViewModel chatViewModel;

    @Nullable
    public Conversation conversation;
    public String conversationCid;
    public int screenHeight;
    public boolean hasImmerseContainer;
    @Nullable
    public MarkDownManager markDownManager;
    public IImmerseContainer immerseContainer;
    public ChatItemAdapter chatItemAdapter;
    public ChatMsgListView msgListView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MessageListController messageListController;
    public LongSparseArray<SpannableString> titleSpanCache;
    public LongSparseArray<SpannableString> contentSpanCache;
    public Message currentMessage;
    public float emotionSize = 24;
    public InputPanelView inputPanelView;
    public CommentInputPanelManager commentInputPanelManager;
    public MenuInputView menuInputView;
    /**
     * 记录用户输入的@对象
     */
    @SuppressLint("UseSparseArrays")
    public final HashMap<Long, String> atOpenIds = new HashMap<Long, String>();
    public final HashMap<Long, String> atCustomRoles = new HashMap<Long, String>();

    public final List<LuckTimeBannerContract.TimeTriggerListener> timeTriggerListeners = new ArrayList<>();

    public boolean autoTranslateEnabled = false;
    public MessagesSelectManager messagesSelectManager;
    public GroupThemeVO groupThemeVO;

    public long menuSeed;

    /**
     * @deprecated by new Markdown-Framework
     */
    @Deprecated
    public Parser markdownParser;

    /**
     * @deprecated by new Markdown-Framework
     */
    @Deprecated
    public MdPreparser mdPreparser;

    /**
     * @deprecated by new Markdown-Framework
     */
    @Deprecated
    public MarkdownAuxHelper markdownAux;

    /**
     * @deprecated by new Markdown-Framework
     */
    @Deprecated
    public LayoutRender layoutRender;

    /**
     * @deprecated by new Markdown-Framework
     */
    @Deprecated
    public LegacyMarkdownRenderer legacyMarkdownRenderer;
    public ChatThemeItemObject chatThemeItem;
    public List<OnBackPressListener> backPressListeners = new CopyOnWriteArrayList<>();

    public BroadcastReceiver appStatusReceiver;
    public BroadcastReceiver screenReceiver;
    public VoiceTranslateManager voiceTranslateManager;

    public void onEmptyTick() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1996916968")) {
            $ipChange.ipc$dispatch("-1996916968", new Object[]{this});
        }
    }

    public String restoreAtUids(final String text, final boolean byUid,
            final Map<Long, String> atOpenIds) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1702015354")) {
            return (String) $ipChange
                    .ipc$dispatch("1702015354", new Object[]{this, text, Boolean.valueOf(byUid),
                            atOpenIds});
        }
        return restoreAtUids(text, byUid, atOpenIds, false);
    }

    public void releaseResources() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "236218992")) {
            $ipChange.ipc$dispatch("236218992", new Object[]{this});
        }
    }

    public abstract void setTitle2(final String title);

    public abstract void checkLoadToAnchor(String cid, long msgId, boolean isJumpToReplyMsg);

    public Conversation getConversation() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1929734765")) {
            return (Conversation) $ipChange
                    .ipc$dispatch("-1929734765", new Object[]{this});
        }
        return this.conversation;
    }

    public String getConversationID() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "415818404")) {
            return (String) $ipChange
                    .ipc$dispatch("415818404", new Object[]{this});
        }
        return this.conversation == null ? null : this.conversation.conversationId();
    }

    @Override
    public void addOnBackPressListener(OnBackPressListener listener) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-479958915")) {
            $ipChange.ipc$dispatch("-479958915", new Object[]{this, listener});
            return;
        }
        backPressListeners.add(listener);
    }

    @Override
    public void removeOnBackPressListener(OnBackPressListener listener) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-353286620")) {
            $ipChange.ipc$dispatch("-353286620", new Object[]{this, listener});
            return;
        }
        backPressListeners.remove(listener);
    }

    @Override
    public IImmerseContainer getIImmerseContainer() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1512160611")) {
            return (IImmerseContainer) $ipChange
                    .ipc$dispatch("-1512160611", new Object[]{this});
        }
        return immerseContainer;
    }

    @Override
    public void setIImmerseContainer(IImmerseContainer container) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1055386159")) {
            $ipChange.ipc$dispatch("1055386159", new Object[]{this, container});
            return;
        }
        this.immerseContainer = container;
        hasImmerseContainer = container != null;
    }

    public boolean dispatchBackPressed() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-486084796")) {
            return (boolean) $ipChange
                    .ipc$dispatch("-486084796", new Object[]{this});
        }
        for (OnBackPressListener listener : backPressListeners) {
            if (listener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public boolean isSpecialTagConversation() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "488315085")) {
            return (boolean) $ipChange
                    .ipc$dispatch("488315085", new Object[]{this});
        }
        return conversation != null && conversation.tag() == 4L;
    }

    public final void registerAppStatusReceiver() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "2018661457")) {
            $ipChange.ipc$dispatch("2018661457", new Object[]{this});
            return;
        }

        if (appStatusReceiver == null) {
            appStatusReceiver = new BroadcastReceiver() {

                private transient /* synthetic */ IpChange $ipChange;

                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (this.$ipChange != null && AndroidInstantRuntime
                            .support(this.$ipChange, "-139925718")) {
                        this.$ipChange.ipc$dispatch("-139925718",
                                new Object[]{this, context, intent});
                        return;
                    }

                    if (null == intent) {
                        return;
                    }
                    String action = intent.getAction();
                    ImLogger
                            .log("ChatMsgBaseActivity", "receive app status changed:", action);
                    if ("com.alibaba.android.rimet.background".equals(action)) {
                        VoicePlayer.getInstance().stop();
                        finishIfNeeded();
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.alibaba.android.rimet.background");
            intentFilter.addAction("com.alibaba.android.rimet.foreground");
            LocalBroadcastManager.getInstance(this).registerReceiver(appStatusReceiver, intentFilter);
        }
    }

    public final void unregisterAppStatusReceiver() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-61208406")) {
            $ipChange.ipc$dispatch("-61208406", new Object[]{this});
            return;
        }
        if (appStatusReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(appStatusReceiver);
            appStatusReceiver = null;
        }
    }

    public final void jumpToMarkdownOriginal(final long msgId) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1413009750")) {
            $ipChange.ipc$dispatch("-1413009750", new Object[]{this, Long.valueOf(msgId)});
            return;
        }
        if (messageId <= 0 || conversation == null) {
            return;
        }
        if (messageCallback != null) {
            messageCallback.cancel();
            messageCallback = null;
        }
        messageCallback = ((EventButler) Doraemon.getArtifact("EVENTBUTLER"))
                .newAdapterCallback(new Callback<Message>() {

                    private transient /* synthetic */ IpChange $ipChange;

                    @Override
                    public void onSuccess(Message message) {
                        if ($ipChange != null && AndroidInstantRuntime
                                .support($ipChange, "1634174612")) {
                            $ipChange.ipc$dispatch("1634174612", new Object[]{this, message});
                            return;
                        }

                        if (null == message) {
                            return;
                        }
                        if (message.messageId() != messageId) {
                            return;
                        }

                        MarkdownExtendDo markdownExtendDo = MarkdownReplyUtils.getMarkdownExtend(message);
                        if (markdownExtendDo == null) {
                            return;
                        }

                        String originalCid = markdownExtendDo.originalCid;
                        long originalMsgId = markdownExtendDo.originalMsgId;
                        if (TextUtils.isEmpty(originalCid) || originalMsgId <= 0) {
                            return;
                        }
                        checkLoadToAnchor(originalCid, originalMsgId, false);
                        /* Menu click Events */
                        CallbackWrapper
                                .statistics()
                                .ctrlClicked("chat_quote_markdown_click");

                    }

                    @Override
                    public void onException(String errorCode, String reason) {
                        if ($ipChange != null && AndroidInstantRuntime
                                .support($ipChange, "-271573242")) {
                            $ipChange.ipc$dispatch("-271573242", new Object[]{this, errorCode,
                                    reason});
                            return;
                        }

                        ImLogger2
                                .log(
                                        "im",
                                        null,
                                        StringUtils4.concat("[getMarkdownMessageAndJump2Original] msgId:",
                                                String.valueOf(msgId), ",error, errCode:", errorCode,
                                                ",errMsg:", reason));
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                        if ($ipChange != null && AndroidInstantRuntime
                                .support($ipChange, "-1498021971")) {
                            $ipChange.ipc$dispatch("-1498021971",
                                    new Object[]{this, message, Integer.valueOf(progress)});
                        }
                    }
                }, Callback.class, this);

        conversation.getMessage(msgId, (Callback) messageCallback.asInterface());
    }

    public void reeditRecallMessage(final Message msg) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-539671755")) {
            $ipChange.ipc$dispatch("-539671755", new Object[]{this, msg});
            return;
        }
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (msg == null || msg.conversation() == null) {
            // return when msg not exists
            return;
        }

        MessageContent content = msg.messageContent();
        HashMap<Long, String> atOpenIds = msg.atOpenIds() == null ? null :
                new HashMap<>(msg.atOpenIds());

        HashMap<Long, String> atCustomRoleIds = msg.atCustomRoleIds() == null ? null :
                new HashMap<>(msg.atCustomRoleIds());

        if (content instanceof MessageContent.TextContent) {
            String text = ((MessageContent.TextContent) content).text();
            text = this.restoreAtUids(
                    text,
                    IMInterface
                            .getInstance()
                            .getSessionState().atUseUid,
                    atOpenIds);

            text = CustomRoleParser.restoreCustomRoles(text, atCustomRoleIds);
            appendToInput(text, atOpenIds, atCustomRoleIds);
        } else if (content instanceof MessageContent.RobotMarkdownContent) {
            MarkdownExtendDo markdownExtendDo = MarkdownReplyUtils.getMarkdownExtend(msg);
            if (markdownExtendDo == null) {
                return;
            }
            String text = ((MessageContent.RobotMarkdownContent) content).title();
            text = this.restoreAtUids(
                    text,
                    false,
                    atOpenIds);
            text = CustomRoleParser.restoreCustomRoles(text, atCustomRoleIds);
            if (!TextUtils.equals(markdownExtendDo.originalCid, msg.conversation().conversationId())) {
                ImLogger2.log("im", null, "reeditRecallMsg with different cid");
                appendToInput(text, atOpenIds, atCustomRoleIds);
                return;
            }
            reeditWithOriginal(msg, atOpenIds, atCustomRoleIds, markdownExtendDo.originalMsgId, text);
        } else if (content instanceof MessageContent.ReplyMessageContent) {
            MessageContent.ReplyMessageContent replyContent = (MessageContent.ReplyMessageContent) content;
            Message sourceMsg = replyContent.getSourceMessage();
            if (sourceMsg == null) {
                ImLogger2.log("im", null, "reedit Recall reply Msg return with sourceMessage null");
                return;
            }
            String text = replyContent.getReplyText();
            text = this.restoreAtUids(
                    text,
                    false,
                    atOpenIds);
            text = CustomRoleParser.restoreCustomRoles(text, atCustomRoleIds);

            String cid = sourceMsg.conversation() == null ? null : sourceMsg.conversation().conversationId();
            if (TextUtils.isEmpty(cid)) {
                cid = replyContent.getSourceCid();
            }
            if (!TextUtils.equals(cid, msg.conversation().conversationId())) {
                ImLogger2.log("im", null, "reedit Recall reply msg with different cid");
                appendToInput(text, atOpenIds, atCustomRoleIds);
                return;
            }
            reeditWithOriginal(msg, atOpenIds, atCustomRoleIds, replyContent.getSourceMessage().messageId(), text);
        }
    }

    public final void reeditWithOriginal(
            final Message msg,
            final HashMap<Long, String> atOpenIds,
            final HashMap<Long, String> atCustomRoleIds,
            final long sourceMessageId,
            final String defaultText) {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "279389060")) {
            $ipChange.ipc$dispatch("279389060", new Object[]{this, msg, atOpenIds,
                    atCustomRoleIds, Long.valueOf(sourceMessageId), defaultText});
            return;
        }
        msg.conversation().getMessage(sourceMessageId, false,
                CallbackWrapper
                        .wrap(new Callback<Message>() {

                            private transient /* synthetic */ IpChange $ipChange;

                            @Override
                            public void onSuccess(final Message message) { // when message null, append defaultText
                                if ($ipChange != null && AndroidInstantRuntime
                                        .support($ipChange, "-1915867279")) {
                                    $ipChange.ipc$dispatch("-1915867279", new Object[]{this, message});
                                    return;
                                }

                                if (!ActivityUtils.isActivityAlive(ChatMsgBaseActivity.this)) {
                                    return;
                                }
                                if (null == message) {
                                    ImLogger2.log("im", null, "reeditRecallMsg getMessage with null");
                                    appendToInput(defaultText, atOpenIds, atCustomRoleIds);
                                } else if (message.recallStatus() == 1 ||
                                        message.shieldStatus() == 1) {
                                    ImLogger2.log("im", null, "reeditRecallMsg getMessage is recall");
                                    /*重新编辑*/
                                    appendToInput(defaultText, atOpenIds, atCustomRoleIds);
                                } else {
                                    ChatMenuHandler handler = MenuHandlerFactory
                                            .create(ChatMsgBaseActivity.this,
                                                    conversation)
                                            .getHandler(ChatMenusGenerator.Menus.REPLY);
                                    if (handler instanceof ReplyMenuHandler) {
                                        ReplyMenuHandler replyHandler = (ReplyMenuHandler) handler;
                                        replyHandler.setReplyText(defaultText);
                                        replyHandler.setSendDirectly(false);
                                        replyHandler.setAtOpenIds(atOpenIds);
                                        Map<String, String> map = msg.localExtras();
                                        ChatMenuContext menuContext = null;
                                        if (ImGrayUtil.isReplyPartOfTextEnabled() && map != null) {
                                            int visibleIdxStart = NumberParser.parseInt(map.get("visibleIdxStart"), -1);
                                            int visibleIdxEnd = NumberParser.parseInt(map.get("visibleIdxEnd"), -1);
                                            int idxStart = NumberParser.parseInt(map.get("idxStart"), -1);
                                            int idxEnd = NumberParser.parseInt(map.get("idxEnd"), -1);
                                            if (visibleIdxStart >= 0 && visibleIdxEnd > 0) {
                                                menuContext = new ChatMenuContext();
                                                menuContext.partialReplyObject = new PartialReplyObject(idxStart, idxEnd, visibleIdxStart, visibleIdxEnd);
                                            }
                                        }
                                        replyHandler.handle(ChatMsgBaseActivity.this, message.conversation(), message, menuSeed, menuContext, null);
                                    }
                                }
                            }

                            @Override
                            public void onException(String c,
                                    String msg) {
                                if ($ipChange != null && AndroidInstantRuntime
                                        .support($ipChange, "-1753205879")) {
                                    $ipChange.ipc$dispatch("-1753205879",
                                            new Object[]{this, c, msg});
                                    return;
                                }
                                ImLogger2.log("im",
                                        null, StringUtils4.concat("reeditRecallMsg getMessage failed, error=", c,
                                                ", reason=", msg));
                            }

                            @Override
                            public void onProgress(Message message, int progress) {
                                if ($ipChange != null && AndroidInstantRuntime
                                        .support($ipChange, "1410721098")) {
                                    $ipChange.ipc$dispatch("1410721098",
                                            new Object[]{this, message, Integer.valueOf(progress)});
                                }
                            }
                        }, Callback.class, ChatMsgBaseActivity.this));
    }

    public void appendToInput(final String text, final Map<Long, String> atOpenIds,
            final Map<Long, String> atCustomRoleIds) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1603162115")) {
            $ipChange.ipc$dispatch("1603162115",
                    new Object[]{this, text, atOpenIds, atCustomRoleIds});
            return;
        }
        if (!TextUtils.isEmpty(text) && (inputPanelView != null)
                && (null != inputPanelView.getSendMessageEditText())) {
            if (atOpenIds != null) {
                this.atOpenIds.putAll(atOpenIds);
            }
            if (atCustomRoleIds != null) {
                this.atCustomRoles.putAll(atCustomRoleIds);
            }
            SpannableString spannableString =
                    this.buildSpannable(text, atOpenIds, atCustomRoleIds);
            inputPanelView.getSendMessageEditText().append(spannableString);
        }
    }

    public SpannableString buildSpannable(String text, Map<Long, String> atOpenIds,
            Map<Long, String> atCustomRoleIds) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1083409373")) {
            return (SpannableString) $ipChange
                    .ipc$dispatch("1083409373",
                            new Object[]{this, text, atOpenIds, atCustomRoleIds});
        }
        SpannableString spannableString;

        if (ImGrayUtil.isInputAtSpanEnabled()) {
            ArrayList<OpenIdRange> openIdRanges = new ArrayList<>();
            String atTransText = StringUtils4.parseAtText(text,
                    atOpenIds, openIdRanges, true);

            spannableString = new SpannableString(atTransText);
            MentionSpanHelper.applyMentionSpans(null, conversation, spannableString, openIdRanges);
            ArrayList<CustomRoleRange> roleRanges = new ArrayList<>();
            CustomRoleParser.parseRoleRanges(atTransText, atCustomRoleIds, roleRanges);
            ReplySpanHelper.applyRoleSpans(spannableString, roleRanges);
            spannableString = EmotionUtils.parseEmotion(ChatMsgBaseActivity.this, spannableString, emotionSize);
        } else {
            spannableString = EmotionUtils.parseEmotion(this, text, emotionSize);
        }
        return spannableString;
    }

    public void refreshEmotion() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1224555718")) {
            $ipChange.ipc$dispatch("-1224555718", new Object[]{this});
            return;
        }
        if (null != inputPanelView) {
            ImLogger.debug("ChatMsgBaseActivity", "refreshEmotionImpl()...");
            inputPanelView.refreshEmotions(EmotionUtils.getEmotions());
        }
    }

    public String restoreAtUids(final String text, final boolean byUid,
            final Map<Long, String> atOpenIds, boolean stripAt) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-333339982")) {
            return (String) $ipChange
                    .ipc$dispatch("-333339982", new Object[]{this, text, Boolean.valueOf(byUid),
                            atOpenIds, Boolean.valueOf(stripAt)});
        }
        String transText = text;
        try {
            if (!TextUtils.isEmpty(transText) && atOpenIds != null
                    && !atOpenIds.isEmpty()) {
                DDStringBuilder regexSB = DDStringBuilderProxy.getDDStringBuilder();
                regexSB.append("(");
                for (Map.Entry<Long, String> atItem : atOpenIds.entrySet()) {
                    regexSB.append(Pattern.quote(StringUtils4.concat("@",
                            byUid ? String.valueOf(atItem.getKey()) : atItem.getValue(), " ")));
                    regexSB.append("|");
                }
                regexSB.delete(regexSB.length() - 1, regexSB.length());
                regexSB.append(")");
                Pattern pattern = Pattern.compile(regexSB.toString());
                Matcher matcher = pattern.matcher(transText);

                while (matcher.find()) {
                    String group = matcher.group();
                    String replaceStr = "";
                    if (!stripAt) {
                        String atKey = group.replace("@", "").replace(" ", "");
                        if (byUid) {
                            atKey = atOpenIds.get(Long.valueOf(atKey));
                        }
                        replaceStr = "@" + atKey + "\u0007";
                    }
                    transText = transText.replace(group, replaceStr);
                }
            }
        } catch (Exception e) {
            ImLogger2.log("im", null, StringUtils4.concat("restoreAtUid failed, error=",
                    e.getMessage()));
        }
        return transText;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "270507025")) {
            return (SwipeRefreshLayout) $ipChange
                    .ipc$dispatch("270507025", new Object[]{this});
        }
        return swipeRefreshLayout;
    }

    public void sendComment(final Message parentMsg, @NonNull MessageBuilderParam params) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-632107665")) {
            $ipChange.ipc$dispatch("-632107665", new Object[]{this, parentMsg, params});
            return;
        }
        showLoadingDialog();
        final ApiEventListener listener =
                new ApiEventListener<CommentIContentModel>() {

                    private transient /* synthetic */ IpChange $ipChange;

                    @Override
                    public void onDataReceived(CommentIContentModel commentIContentModel) {
                        if ($ipChange != null && AndroidInstantRuntime
                                .support($ipChange, "-1091470373")) {
                            $ipChange.ipc$dispatch("-1091470373",
                                    new Object[]{this, commentIContentModel});
                            return;
                        }
                        if (ChatMsgBaseActivity.this.isDestroyed()) {
                            return;
                        }
                        dismissLoadingDialog();
                        hideCommentInputPanel();
                        if (commentInputPanelManager != null) {
                            commentInputPanelManager.onCommentSent(parentMsg);
                        }
                    }

                    @Override
                    public void onException(String errorCode, String reason) {
                        if ($ipChange != null && AndroidInstantRuntime
                                .support($ipChange, "1210059395")) {
                            $ipChange.ipc$dispatch("1210059395",
                                    new Object[]{this, errorCode, reason});
                            return;
                        }
                        ImLogger2.log("im",
                                "sendComment", StringUtils4.concat("sendComment fail s:", errorCode, " s1:", reason));
                        if (ChatMsgBaseActivity.this.isDestroyed()) {
                            return;
                        }
                        dismissLoadingDialog();
                        ActivityUtils.showToast(StringRes4.dt_reaction_comment_failed);
                    }

                    @Override
                    public void onProgress(Object data, int progress) {
                        if ($ipChange != null && AndroidInstantRuntime
                                .support($ipChange, "-769752216")) {
                            $ipChange.ipc$dispatch("-769752216",
                                    new Object[]{this, data, Integer.valueOf(progress)});
                        }
                    }
                };
        SecretConversationHelper.sendComment(parentMsg, params, false, CallbackWrapper.eventButler().newCallback(listener, ApiEventListener.class, this));
    }

    public void showCommentPanel(CommentInputPanelManager.CommentCallback commentPanelCallback,
            CommonResponsePanelManager.ResponseCallback responsePanelCallback) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "2068524840")) {
            $ipChange.ipc$dispatch("2068524840",
                    new Object[]{this, commentPanelCallback, responsePanelCallback});
            return;
        }
        if (commentInputPanelManager != null) {
            commentInputPanelManager.hide();
        }
        commentInputPanelManager = new CommentInputPanelManager(this, inputPanelView);
        commentInputPanelManager.init(false, true, false, false);
        commentInputPanelManager.setCallback(commentPanelCallback);

        if (commonResponsePanelManager != null) {
            commonResponsePanelManager.hide();
        }
        commonResponsePanelManager = new CommonResponsePanelManager(this, inputPanelView);
        commonResponsePanelManager.init(false, true, false, false);
        commonResponsePanelManager.setCallback(responsePanelCallback);
        updateInputPlaceholder();
    }

    public void setAutoTranslate(boolean enable) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-195185138")) {
            $ipChange.ipc$dispatch("-195185138", new Object[]{this, Boolean.valueOf(enable)});
            return;
        }
        autoTranslateEnabled = enable;
        updateInputPlaceholder();
    }

    public final void updateInputPlaceholder() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-316417170")) {
            $ipChange.ipc$dispatch("-316417170", new Object[]{this});
            return;
        }
        if (commentInputPanelManager != null) {
            commentInputPanelManager
                    .setHint(getString(autoTranslateEnabled ?
                            StringRes4.dt_conversation_autotranslate_input_placeholder :
                            StringRes4.chat_input_edit_hint));
        }
        if (commonResponsePanelManager != null) {
            commonResponsePanelManager
                    .setHint(getString(autoTranslateEnabled ?
                            StringRes4.dt_conversation_autotranslate_input_placeholder :
                            StringRes4.chat_input_edit_hint));
        }
    }

    public VoiceTranslateManager getVoiceTranslateManager() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "866984676")) {
            return (VoiceTranslateManager) $ipChange
                    .ipc$dispatch("866984676", new Object[]{this});
        }
        if (voiceTranslateManager == null) {
            voiceTranslateManager = new VoiceTranslateManager(this);
            voiceTranslateManager.setVoiceTranslateEventListener(new IVoiceTranslator.VoiceTranslateEventListener() {

                private transient /* synthetic */ IpChange $ipChange;

                @Override
                public void onChangeEvent(@Nullable final Message message) {
                    if ($ipChange != null && AndroidInstantRuntime
                            .support($ipChange, "1987718943")) {
                        $ipChange.ipc$dispatch("1987718943", new Object[]{this, message});
                        return;
                    }

                    if (message == null) {
                        return;
                    }

                    VoiceTranslateManager.TranslateStatus data =
                            getVoiceTranslateManager()
                                    .getTranslateStatus(message);
                    if (data.state == 2) {

                        if (!message.isClicked() && message.recallStatus() == 0 && message
                                .shieldStatus() == 0) {
                            if (!(messageListController == null || messageListController
                                    .getMessages() == null) &&
                                    data.autoTranslateCount > 0) {
                                List<Message> msgList = messageListController.getMessages();
                                int current = msgList.indexOf(message);
                                int size = msgList.size();
                                if (current >= 0) {
                                    int count = 0;
                                    for (int i = current + 1; i < size; i++) {
                                        if (count >= 20) {
                                            // 太远了不自动转
                                            break;
                                        }
                                        count++;
                                        Message curMsg = msgList.get(i);
                                        if (null != curMsg.messageContent() &&
                                                (curMsg.messageContent()
                                                        .type() == 3
                                                        || curMsg.messageContent()
                                                        .type() == 252
                                                        || curMsg
                                                        .messageContent()
                                                        .type() == 204)
                                                && curMsg.recallStatus() == 0
                                                && curMsg.shieldStatus() == 0 && curMsg
                                                .status() ==
                                                Message.MessageStatus.SENT) {
                                            VoiceTranslateManager.TranslateStatus itemData =
                                                    getVoiceTranslateManager()
                                                            .getTranslateStatus(curMsg);

                                            if (itemData.state == 1) {
                                                break;
                                            } else if (!curMsg.isClicked()) {
                                                // 只自动翻译连续未操作的语音消息
                                                if (itemData.state == 0
                                                        || itemData.state == 3) {
                                                    getVoiceTranslateManager()
                                                            .translateVoice(curMsg, data.autoTranslateCount - 1, false,
                                                                    TranslateBizType.MANUAL_AUTO);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (chatItemAdapter != null) {
                        CardHeightStats.getInstance().invalidate("VoiceTranslate");
                        chatItemAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
        return voiceTranslateManager;
    }

    public boolean isActiveFlag() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "194648121")) {
            return (boolean) $ipChange
                    .ipc$dispatch("194648121", new Object[]{this});
        }
        return isActive;
    }

    public void hideCommentInputPanel() {
        if ($ipChange != null && AndroidInstantRuntime.support($ipChange, "1881930745")) {
            $ipChange.ipc$dispatch("1881930745", new Object[]{this});
            return;
        }
        if (commentInputPanelManager != null) {
            if (commentInputPanelManager.isShowing() && inputPanelView != null) {
                ImLogger.debug("ChatMsgBaseActivity", "hideCommentInputPanel() 1 -> refreshEmotionImpl()");
                refreshEmotion();
            }
            commentInputPanelManager.hide();
        }

        if (commonResponsePanelManager != null) {
            if (commonResponsePanelManager.isShowing() && inputPanelView != null) {
                ImLogger.debug("ChatMsgBaseActivity", "hideCommentInputPanel() 2 -> refreshEmotionImpl()");
                refreshEmotion();
            }
            commonResponsePanelManager.hide();
        }
    }

    public boolean isResponsePanelShowing() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1045388362")) {
            return (boolean) $ipChange.ipc$dispatch("-1045388362", new Object[]{this});
        }
        return commonResponsePanelManager != null && commonResponsePanelManager.isShowing();
    }

    public boolean isCommentPanelShowing() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "620042545")) {
            return (boolean) $ipChange.ipc$dispatch("620042545", new Object[]{this});
        }
        return commentInputPanelManager != null && commentInputPanelManager.isShowing();
    }

    public boolean isInputPanelVisible() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-56106837")) {
            return (boolean) $ipChange.ipc$dispatch("-56106837", new Object[]{this});
        }
        return inputPanelView != null && inputPanelView.getVisibility() == View.VISIBLE;
    }

    public abstract void loadMessagesAround(String cid, long mid, boolean process,
            int order, Map<String, String> graceParams);

    public String getConversationName(Conversation conversation) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1078471445")) {
            return (String) $ipChange
                    .ipc$dispatch("-1078471445", new Object[]{this, conversation});
        }
        return ConversationUtils.getConversationName(conversation);
    }

    public Object getPlaceholderObject() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1875152940")) {
            return $ipChange.ipc$dispatch("-1875152940",
                    new Object[]{this});
        }
        Object spanObject = " ";
        if (ImGrayUtil.isHrFlag32Enabled()) {
            spanObject = new PlaceholderSpan();
        }
        return spanObject;
    }

    public ChatItemAdapter getChatItemAdapter() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1280518748")) {
            return (ChatItemAdapter) $ipChange
                    .ipc$dispatch("-1280518748", new Object[]{this});
        }
        return chatItemAdapter;
    }

    public ChatMsgListView getMsgListView() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1849364019")) {
            return (ChatMsgListView) $ipChange
                    .ipc$dispatch("-1849364019", new Object[]{this});
        }
        return msgListView;
    }

    public ChatVoiceController getVoiceController() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1521494267")) {
            return (ChatVoiceController) $ipChange
                    .ipc$dispatch("-1521494267", new Object[]{this});
        }
        return voiceController;
    }

    public String getConversationCid() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "748293072")) {
            return (String) $ipChange
                    .ipc$dispatch("748293072", new Object[]{this});
        }
        return conversationCid;
    }

    public InputSwitchManager getInputSwitchManager() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-370874874")) {
            return (InputSwitchManager) $ipChange
                    .ipc$dispatch("-370874874", new Object[]{this});
        }
        return inputSwitchManager;
    }

    public Message getCurrentMessage() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "942129755")) {
            return (Message) $ipChange
                    .ipc$dispatch("942129755", new Object[]{this});
        }
        return currentMessage;
    }

    public void refreshChatTheme() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-457283958")) {
            $ipChange.ipc$dispatch("-457283958", new Object[]{this});
        }
    }

    public void loadGroupTheme() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "28492236")) {
            $ipChange.ipc$dispatch("28492236", new Object[]{this});
            return;
        }
        if (conversation == null) {
            return;
        }
        final String groupTheme = conversation.extension("groupTheme");
        if (TextUtils.isEmpty(groupTheme)) {
            return;
        }
        ActivityUtils.createThread("GroupTheme").start(new Runnable() {

            private transient /* synthetic */ IpChange $ipChange;

            @Override
            public void run() {
                if ($ipChange != null && AndroidInstantRuntime
                        .support($ipChange, "1418946233")) {
                    $ipChange.ipc$dispatch("1418946233", new Object[]{this});
                    return;
                }
                int flagVersion = 0;
                GroupThemeObject themeObject = GroupThemeCache.getInstance().getTheme(groupTheme);
                if (null != themeObject) {
                    flagVersion = themeObject.version;
                    groupThemeVO = GroupThemeVO.parseFromObject(themeObject);
                    MainThreadHandler.getInstance().post(new Runnable() {

                        private transient /* synthetic */ IpChange $ipChange;

                        @Override
                        public void run() {
                            if ($ipChange != null && AndroidInstantRuntime
                                    .support($ipChange, "223172294")) {
                                $ipChange.ipc$dispatch("223172294", new Object[]{this});
                                return;
                            }
                            applyGroupTheme(groupThemeVO);
                        }
                    });
                }

                GroupThemeCache.getInstance().checkUpdate(groupTheme, flagVersion);

            }
        });
    }

    public void applyGroupTheme(GroupThemeVO groupThemeVO) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1865576423")) {
            $ipChange.ipc$dispatch("1865576423", new Object[]{this, groupThemeVO});
        }
    }

    public void applyChatTheme() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1583744475")) {
            $ipChange.ipc$dispatch("-1583744475", new Object[]{this});
            return;
        }
        if (null == conversation) {
            return;
        }
        // 已添加群主题，不支持聊天背景
        if (!GroupThemeManager.getInstance().canApplyChatTheme(conversation)) {
            ImLogger2.log("im", null, StringUtils4.concat("onApplyChatTheme failed due to has old group theme, cid=", getConversationID()));
            return;
        }
        long themeId = FlagUtils.parseLong(conversation.privateExtension("chatThemeId"));
        int themeVersion = FlagUtils
                .parseInt(conversation.privateExtension("chatThemeVersion"));

        //私有扩展中无主题时，读取会话扩展
        if (themeId <= 0) {
            themeId = FlagUtils.parseLong(conversation.extension("chatThemeId"));
            themeVersion = FlagUtils.parseInt(conversation.extension("chatThemeVersion"));
        }

        ImLogger2.log("im", null, StringUtils4.concat("onApplyChatTheme themeId=", String.valueOf(themeId), " cid=", getConversationID()));
        if (themeId <= 0 || themeId == 1) {
            if (null == this.chatThemeItem || this.chatThemeItem.themeId == 1) {
                return;
            }
            this.recreate();
            return;
        }
        if (themeId <= 1) {
            return;
        }

        if (null != chatThemeItem && chatThemeItem.themeId == themeId
                && chatThemeItem.version >= themeVersion) {
            // 版本满足就不请求了
            return;
        }
        ApiEventListener<ChatThemeItemObject> callback = new ApiEventListener<ChatThemeItemObject>() {

            private transient /* synthetic */ IpChange $ipChange;

            @Override
            public void onDataReceived(ChatThemeItemObject object) {
                if ($ipChange != null && AndroidInstantRuntime
                        .support($ipChange, "-1804360482")) {
                    $ipChange.ipc$dispatch("-1804360482", new Object[]{this, object});
                    return;
                }
                chatThemeItem = object;
                refreshChatTheme();
            }

            @Override
            public void onProgress(Object data, int progress) {
                if ($ipChange != null && AndroidInstantRuntime
                        .support($ipChange, "1837204076")) {
                    $ipChange.ipc$dispatch("1837204076",
                            new Object[]{this, data, Integer.valueOf(progress)});
                }

            }

            @Override
            public void onException(String code, String message) {
                if ($ipChange != null && AndroidInstantRuntime
                        .support($ipChange, "2097860743")) {
                    $ipChange.ipc$dispatch("2097860743",
                            new Object[]{this, code, message});
                    return;
                }
                ImLogger2
                        .log(
                                "im",
                                null,
                                StringUtils4.concat("handleChatBackgroundThemeChanged failed, code=", code,
                                        ", reason=", message));
            }
        };

        ApiEventListener<ChatThemeItemObject> wrappedCallback =
                CallbackWrapper
                        .wrap(callback,
                                ApiEventListener.class, this);
        GroupThemeManager.getInstance().fetchChatTheme(themeId, themeVersion, wrappedCallback);
    }

    public void finishIfNeeded() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1953660096")) {
            $ipChange.ipc$dispatch("-1953660096", new Object[]{this});
            return;
        }
        if (ConversationUtils.isSecretChat(conversation)) {
            releaseResources();
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public ChatItemAdapter.ActivityStatus getActivityStatus() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "631894688")) {
            return (ChatItemAdapter.ActivityStatus) $ipChange
                    .ipc$dispatch("631894688", new Object[]{this});
        }

        if (null == activityStatus) {
            activityStatus = new ChatItemAdapter.ActivityStatus() {

                private transient /* synthetic */ IpChange $ipChange;

                @Override
                public boolean isStop() {
                    if (this.$ipChange != null && AndroidInstantRuntime
                            .support(this.$ipChange, "-494397947")) {
                        return (boolean) this.$ipChange
                                .ipc$dispatch("-494397947",
                                        new Object[]{this});
                    }

                    return stopped;
                }
            };
        }
        return activityStatus;
    }

    public long getMenuSeed() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-2049910690")) {
            return (long) $ipChange
                    .ipc$dispatch("-2049910690", new Object[]{this});
        }
        return menuSeed;
    }

    public int getBurnChatImgResource() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "879973881")) {
            return (int) $ipChange
                    .ipc$dispatch("879973881", new Object[]{this});
        }
        String iconType = CloudSettingMemCache.getInstance().getString("dt_secret_chat", "secret_chat_icon");
        if (TextUtils.isEmpty(iconType)) {
            iconType = "1";
        }
        switch (iconType) {
            case "1":
                if (ActivityUtils.isDomestic()) {
                    return StringRes4.icon_secret_fill;
                }
                return StringRes4.icon_secret_international_fill;
            case "2":
                return StringRes4.icon_glass_fill;
            case "3":
                return StringRes4.icon_secretbubble_fill;
            default:
                return StringRes4.icon_secret_fill;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "183309141")) {
            $ipChange
                    .ipc$dispatch("183309141", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        chatViewModel = ViewModelProviderHelper.INSTANCE
                .get(this, ChatViewModel.class);
        if (DrawableUtils.isWhiteThemeEnabled()) {
            setTheme(ThemeRes.ChatMsgActivityThemeWhite);
        }
        registerScreenReceiver();
        registerAppStatusReceiver();
    }

    @Override
    public int getScreenHeight() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "571729594")) {
            return (int) $ipChange
                    .ipc$dispatch("571729594", new Object[]{this});
        }
        return screenHeight;
    }

    @Override
    public boolean showSoftInput() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "483050289")) {
            return (boolean) $ipChange
                    .ipc$dispatch("483050289", new Object[]{this});
        }
        return softInputVisible;
    }

    @Override
    public void onDestroy() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-107239467")) {
            $ipChange.ipc$dispatch("-107239467", new Object[]{this});
            return;
        }
        super.onDestroy();

        unregisterScreenReceiver();
        unregisterAppStatusReceiver();
    }

    @Override
    public void onStart() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "747514093")) {
            $ipChange.ipc$dispatch("747514093", new Object[]{this});
            return;
        }
        super.onStart();
        stopped = false;
        applyChatTheme();
    }

    @Override
    public void onStop() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "2115120089")) {
            $ipChange.ipc$dispatch("2115120089", new Object[]{this});
            return;
        }
        super.onStop();
        stopped = true;
    }

    public void onConversationChanged(Conversation conversation) {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "480102404")) {
            $ipChange.ipc$dispatch("480102404", new Object[]{this, conversation});
        }
    }

    public LegacyMarkdownRenderer getMarkdownRenderer() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1491344888")) {
            return (LegacyMarkdownRenderer) $ipChange
                    .ipc$dispatch("1491344888", new Object[]{this});
        }

        return markDownManager != null ? markDownManager.getRenderer() : legacyMarkdownRenderer;
    }

    public Parser getMarkdownParser() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1724008214")) {
            return (Parser) $ipChange
                    .ipc$dispatch("1724008214", new Object[]{this});
        }
        return markDownManager != null ? markDownManager.getParser() : markdownParser;
    }

    public MdPreparser getMdPreparser() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1332648646")) {
            return (MdPreparser) $ipChange
                    .ipc$dispatch("-1332648646", new Object[]{this});
        }
        return markDownManager != null ? markDownManager.getMdPreparser() : mdPreparser;
    }

    public LayoutRender getLayoutRender() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-1167397797")) {
            return (LayoutRender) $ipChange
                    .ipc$dispatch("-1167397797", new Object[]{this});
        }
        return markDownManager != null ? markDownManager.getLayoutRender() : layoutRender;
    }

    public MarkdownAuxHelper getMarkdownHelper() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-134117101")) {
            return (MarkdownAuxHelper) $ipChange
                    .ipc$dispatch("-134117101", new Object[]{this});
        }
        return markDownManager != null ? markDownManager.getAuxHelper() : markdownAux;
    }

    public MessagesSelectManager getMessagesSelectManager() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "816474172")) {
            return (MessagesSelectManager) $ipChange
                    .ipc$dispatch("816474172", new Object[]{this});
        }
        return messagesSelectManager;
    }

    private void registerScreenReceiver() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "1464315738")) {
            $ipChange.ipc$dispatch("1464315738", new Object[]{this});
            return;
        }

        if (screenReceiver != null) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.setPriority(Integer.MAX_VALUE);

        screenReceiver = new BroadcastReceiver() {

            private transient /* synthetic */ IpChange $ipChange;

            @Override
            public void onReceive(Context context, Intent intent) {
                if ($ipChange != null && AndroidInstantRuntime
                        .support($ipChange, "1980361481")) {
                    $ipChange.ipc$dispatch("1980361481",
                            new Object[]{this, context, intent});
                    return;
                }

                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                ImLogger
                        .log(
                                "ChatMsgBaseActivity",
                                "receive screen status action:", action);

                switch (action) {
                    case Intent.ACTION_SCREEN_OFF:
                    case Intent.ACTION_CLOSE_SYSTEM_DIALOGS: {
                        VoicePlayer.getInstance().stop();
                        finishIfNeeded();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        };

        try {
            registerReceiver(screenReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterScreenReceiver() {
        if ($ipChange != null && AndroidInstantRuntime
                .support($ipChange, "-740560799")) {
            $ipChange.ipc$dispatch("-740560799", new Object[]{this});
            return;
        }
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    public final GestureDetector.SimpleOnGestureListener doubleTapListener = new GestureDetector.SimpleOnGestureListener() {

        private transient /* synthetic */ IpChange $ipChange;

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (this.$ipChange != null && AndroidInstantRuntime
                    .support(this.$ipChange, "-2122929626")) {
                return (boolean) this.$ipChange
                        .ipc$dispatch("-2122929626",
                                new Object[]{this, event});
            }

            jumpToMarkdownOriginal(messageId);
            return true;
        }
    };
}
