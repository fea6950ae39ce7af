package com.alibaba.android.dingtalkim.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.widgets.views.InputPanelView;
import com.alibaba.android.dingtalkbase.widgets.views.swiperefresh.SwipeRefreshLayout;
import com.alibaba.android.dingtalkim.IChatMsgView;
import com.alibaba.android.dingtalkim.adapters.ChatItemAdapter;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.chat.member.model.CustomGroupRole;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.OneBoxCenter;
import com.alibaba.android.dingtalkim.forward.ChatMsgForwardHandler;
import com.alibaba.android.dingtalkim.img.ImageSender;
import com.alibaba.laiwang.photokit.picker.PhotoPickResult;
import com.alibaba.android.dingtalkim.imtools.ChatMessageSender;
import com.alibaba.android.dingtalkim.imtools.ChatMsgListView;
import com.alibaba.android.dingtalkim.models.MessagesSelectManager;
import com.alibaba.android.dingtalkim.models.messageselecthandler.MessageSelectHandler;
import com.alibaba.android.dingtalkim.plugininterface.IMsgMoreMenuPlugin;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.MessageService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.AddAppItem;
import unnamed.BaseAddAppPlugin;
import unnamed.ChatPluginRegistry;
import unnamed.AtSpanUtils;
import unnamed.CardHeightStats;
import unnamed.CustomRoleParser;
import unnamed.ImGrayUtil;
import unnamed.PhotoTakeAddAppItem;
import unnamed.MentionSpanUtils;
import unnamed.ScreenshotCallback;
import unnamed.ScreenshotConfig;
import unnamed.ImLogger;
import unnamed.MessageListController;
import unnamed.StringRes4;

/**
 * The chat screen of one conversation (extra "conversation_id"): its latest messages, the messages
 * that are sent or arrive, and the input that sends a text. It hears the actions that other pages
 * send back to it by local broadcast (ChatMsgActivity$15); a long press on a message picks it for
 * the long screenshot. Its messages are forwarded through ChatMsgForwardHandler.
 */
public class ChatMsgActivity extends ChatMsgBaseActivity implements IChatMsgView,
        com.alibaba.android.dingtalkim.plugin.host.IChatMsgHost, com.alibaba.android.dingtalkim.plugin.host.IOneBoxHost,
        com.alibaba.android.dingtalkim.preload.task.IMsgProcessHost {
    private static final String TAG = "ChatMsgActivity";
    private static final int PAGE_SIZE = 20;
    private static final String[] ACTIONS = {"intent_action_send_message", "finish_chat",
            "com.workapp.choose.people.from.group.member", "com.workapp.ding.settings",
            "com.workapp.conversation.title.CHANGED", "com.workapp.CONVERSATION_ENTERPRISE_CHANGED", "com.workapp.msg.at",
            "com.workapp.msg.update", "com.workapp.msg.sender.update", "action_emotion_reply_fail",
            "com.workapp.choose.people.from.contact", "com.workapp.msg.send", "com.workapp.action.poi_info",
            "com.workapp.org.sync", "com.workapp.org_employee_change", "action_decrypt_msg_in_conversation",
            "intent_key_back_to_chat_msg_activity_show_keyboard", "broad_cast_action_clear_manual",
            "action_msg_list_scroll_to", "intent_action_multiselect_screenshot", "intent_action_refresh_setting_red_dot",
            "action.robotSupportCallChanged", "com.workapp.action.darkthemechange.notify.recreate",
            "action_group_nick_updated", "exit_chat_activity", "dynamic_emotion_multi_skin_update"};

    /** Sends this chat's messages; set once the conversation is loaded. */
    public ChatMessageSender messageSender;
    /** The pinned cards at the top of the chat; none while the chat has no one-box. */
    public OneBoxCenter oneBoxCenter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ChatMsgActivity$15 receiver;
    private ChatMsgForwardHandler forwardHandler;
    private LinearLayout screenshotView;
    private TextView headerView;
    private ImageView imageView;
    private long atSeed;
    private String chooseConversationId;
    private final List<Parcelable> chosenUsers = new ArrayList<>();
    private final List<Parcelable> chosenRoles = new ArrayList<>();
    private LinkedList<SpaceDo> spaceList;
    private LinkedList<SpaceDo> shareSpaceList;
    private boolean enterpriseGroup;
    private boolean titleBarMenuShown;
    /** The multi-select bottom menu, shown while messages are picked. */
    LinearLayout selectMenuBar;
    /** The + panel, with the items of the add-app plugins. */
    LinearLayout addAppPanel;

    private final MessageListener messageListener = new MessageListener() {
        @Override
        public void onAdded(List<Message> messages, DataType dataType) {
            boolean added = false;
            for (Message message : messages) {
                if (message.conversation() != null && conversation != null && messageListController != null
                        && TextUtils.equals(message.conversation().conversationId(), conversation.conversationId())) {
                    added |= messageListController.addMessage(message);
                }
            }
            if (added) {
                showMessages(messageListController.getMessages().size() - 1);
            }
        }

        @Override
        public void onChanged(List<Message> messages) {
            if (chatItemAdapter != null) {
                chatItemAdapter.refresh();
            }
        }

        @Override
        public void onRemoved(List<Message> messages) {
            if (messageListController != null && messageListController.getMessages().removeAll(messages)) {
                showMessages(-1);
            }
        }
    };

    private final com.alibaba.android.dingtalkim.imtools.picinteractive.PicInteractiveIconManager picInteractiveIconManager =
            new com.alibaba.android.dingtalkim.imtools.picinteractive.PicInteractiveIconManager();

    /** The extra actions that the chat's pictures offer. */
    public com.alibaba.android.dingtalkim.imtools.picinteractive.PicInteractiveIconManager getPicInteractiveIconManager() {
        return picInteractiveIconManager;
    }

    @Override
    public android.app.Activity getActivity() {
        return this;
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        screenshotView = root;
        headerView = new TextView(this);
        imageView = new ImageView(this);
        imageView.setBackgroundColor(0xFFFFFFFF);
        imageView.setVisibility(View.GONE);
        root.addView(headerView);
        com.alibaba.android.dingtalkim.chatcontext.ui.onebox.OneBoxView topBoxes =
                new com.alibaba.android.dingtalkim.chatcontext.ui.onebox.OneBoxView(this);
        topBoxes.setId(unnamed.CardViewIds.new_top_menu);
        root.addView(topBoxes);
        root.addView(imageView);
        swipeRefreshLayout = new SwipeRefreshLayout(this);
        msgListView = new ChatMsgListView(this);
        swipeRefreshLayout.addView(msgListView);
        swipeRefreshLayout.setEnabled(false);
        inputPanelView = new InputPanelView(this);
        inputPanelView.getSendMessageEditText().setHint(StringRes4.chat_input_edit_hint);
        inputPanelView.getSendButton().setOnClickListener(v -> sendText());
        root.addView(swipeRefreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        selectMenuBar = new LinearLayout(this);
        selectMenuBar.setVisibility(View.GONE);
        root.addView(selectMenuBar);
        root.addView(inputPanelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button addAppButton = new Button(this);
        addAppButton.setText("+");
        addAppButton.setOnClickListener(v -> toggleAddAppPanel());
        inputPanelView.addView(addAppButton, 0);
        addAppPanel = new LinearLayout(this);
        addAppPanel.setVisibility(View.GONE);
        root.addView(addAppPanel);
        setContentView(root);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        IMEngine.getIMService(MessageService.class).addMessageListener(messageListener);
        messagesSelectManager = new MessagesSelectManager();
        forwardHandler = new ChatMsgForwardHandler(this);
        msgProcessManager.addTask(new com.alibaba.android.dingtalkim.preload.task.TopicEmotionQueryTask(), true);
        msgProcessManager.addTask(new com.alibaba.android.dingtalkim.preload.task.CorrectionHintTask(), false);
        forwardHandler.register();
        menuSeed = System.identityHashCode(this);
        atSeed = menuSeed;

        conversationCid = getIntent().getStringExtra("conversation_id");
        IMEngine.getIMService(ConversationService.class).getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                if (!ActivityUtils.isActivityAlive(ChatMsgActivity.this)) {
                    return;
                }
                if (result == null) {
                    onException("404", "conversation not found");
                    return;
                }
                onConversationLoaded(result);
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "load conversation failed", conversationCid, code, reason);
                ActivityUtils.showToast(reason);
                finish();
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, conversationCid);
    }

    private void onConversationLoaded(Conversation loaded) {
        conversation = loaded;
        setTitle2(getConversationName(loaded));
        messageSender = new ChatMessageSender(loaded);
        messageListController = new MessageListController(loaded);
        chatItemAdapter = new ChatItemAdapter(this, messageListController.getMessages());
        chatItemAdapter.setOnItemLongClickListener((message, row) -> {
            messagesSelectManager.toggle(message, row);
            refreshSelectMenu();
        });
        msgListView.setAdapter(chatItemAdapter);
        onConversationChanged(loaded);
        oneBoxManager = new com.alibaba.android.dingtalkim.chatcontext.ui.onebox.TopMenuOneBoxManager(this, this, null);
        getLifecycle().addObserver(oneBoxManager);
        oneBoxCenter = unnamed.FloatWindowStrip.show(this, loaded);
        showTopBoxes(loaded);
        applyChatTheme();
        loadGroupTheme();
        com.alibaba.android.dingtalkim.grouptodo.GroupToDoManager.getInstance().scheduleTodoCheck(this, loaded, loaded.type());
        // the text left unsent when the chat was last closed
        com.alibaba.android.dingtalkim.chat.draft.DraftModel draft = unnamed.DraftManager.getInstance().getDraftModel(loaded);
        if (draft != null && !TextUtils.isEmpty(draft.mText)) {
            if (draft.mAtOpenIds != null) {
                atOpenIds.putAll(draft.mAtOpenIds);
            }
            inputPanelView.getSendMessageEditText().setText(draft.mText);
        }
        receiver = new ChatMsgActivity$15(this);
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        filter.addAction(getFilePickerPath());
        filter.addAction(getQuickSendPicKey());
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        long anchorId = getIntent().getLongExtra("message_id", 0L);
        if (anchorId > 0) {
            setLoadingAnchor(this, true);
            loaded.getMessage(anchorId, new ChatMsgActivity$AnchorMessageCallback(this, HIGHLIGHT_MODE));
        } else {
            initLoadMessage(0L, 0L, true, 0L);
        }
    }

    /** The mode of a jump to a message that blinks it when the list shows it. */
    private static final int HIGHLIGHT_MODE = 10;

    private void showMessages(int scrollTo) {
        if (chatItemAdapter == null) {
            return;
        }
        chatItemAdapter.refresh();
        if (scrollTo >= 0) {
            msgListView.scrollToPosition(scrollTo);
        }
    }

    /** Sends the input's text, its mentions written as the session says; the input is cleared once it is sent. */
    public void sendText() {
        String text = inputPanelView.getSendMessageEditText().getText().toString();
        if (conversation == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        text = restoreAtUids(text, IMInterface.getInstance().getSessionState().atUseUid, atOpenIds, false);
        messageSender.sendText(text, new Callback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                inputPanelView.getSendMessageEditText().setText("");
                atOpenIds.clear();
                if (messageListController != null && messageListController.addMessage(sent)) {
                    showMessages(messageListController.getMessages().size() - 1);
                }
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "send failed", code, reason);
                ActivityUtils.showToast(reason);
            }

            @Override
            public void onProgress(Message data, int progress) {
            }
        });
    }

    @Override
    public void setTitle2(String title) {
        setTitle(title);
        headerView.setText(title);
    }

    public void updateTitle(String title) {
        setTitle2(title);
    }

    /** Scrolls the list to its newest message; the reason goes to the log. */
    public void scrollToBottom(String reason) {
        ImLogger.log(TAG, "scroll to bottom:", reason);
        if (chatItemAdapter != null && chatItemAdapter.getItemCount() > 0) {
            msgListView.scrollToPosition(chatItemAdapter.getItemCount() - 1);
        }
    }

    /** The action under which the file picker sends this chat the files it picked. */
    public String getFilePickerPath() {
        return "com.workapp.choose.files." + conversationCid;
    }

    /** The action under which a picture is sent to this chat at once. */
    public String getQuickSendPicKey() {
        return "com.workapp.quick.send.pic." + conversationCid;
    }

    private final Runnable showLoading = () -> {
        if (!isFinishing()) {
            showLoadingDialog();
        }
    };

    /** Shows the loading dialog unless the work ends within the delay (see onScreenshotFinished). */
    public void showLoadingDialogDelay(int messageId, long delayMillis) {
        mainHandler.postDelayed(showLoading, delayMillis);
    }

    /** Shows the title bar's menu (e.g. while a screenshot is made), or hides it. */
    public void showTitleBarMenu(boolean show) {
        titleBarMenuShown = show;
        invalidateOptionsMenu();
    }

    /** Offers the input panel's emotions again. */
    public void resetInputPanel() {
        refreshEmotion();
    }

    static boolean canSendMessage(ChatMsgActivity activity) {
        return activity.messageSender != null && activity.messageSender.canSend();
    }

    static String getCid(ChatMsgActivity activity) {
        return activity.getConversationID();
    }

    static Handler getMainHandler(ChatMsgActivity activity) {
        return activity.mainHandler;
    }

    static long getAtSeed(ChatMsgActivity activity) {
        return activity.atSeed;
    }

    /** The owner of the chat's + menu, whose identity the pickers that it opens send back. */
    static Object getChatMenu(ChatMsgActivity activity) {
        return activity;
    }

    static String getCustomAction(ChatMsgActivity activity) {
        return activity.getIntent().getStringExtra("intent_key_custom_action");
    }

    static void setChooseConversationId(ChatMsgActivity activity, String cid) {
        activity.chooseConversationId = cid;
    }

    static List<Parcelable> getChosenUsers(ChatMsgActivity activity) {
        return activity.chosenUsers;
    }

    static void setChosenUsers(ChatMsgActivity activity, List<? extends Parcelable> users) {
        activity.chosenUsers.clear();
        if (users != null) {
            activity.chosenUsers.addAll(users);
        }
    }

    static void setChosenRoles(ChatMsgActivity activity, List<? extends Parcelable> roles) {
        activity.chosenRoles.clear();
        if (roles != null) {
            activity.chosenRoles.addAll(roles);
        }
    }

    /** Writes "@name" into the input for each member and role picked in the @ list. */
    static void insertAtMembers(ChatMsgActivity activity) {
        for (Parcelable picked : activity.chosenUsers) {
            UserIdentityObject user = (UserIdentityObject) picked;
            String name = TextUtils.isEmpty(user.displayName) ? user.nick : user.displayName;
            activity.atOpenIds.put(user.uid, name);
            String atText = "@" + name + "\u0007";
            activity.insertMention(isMentionSpanEnabled(activity) ? MentionSpanUtils.createMentionSpan(user.uid, atText)
                    : new SpannableString(atText));
        }
        for (Parcelable picked : activity.chosenRoles) {
            CustomGroupRole role = (CustomGroupRole) picked;
            activity.atCustomRoles.put(role.id, role.name);
            String atText = CustomRoleParser.toAtText(role.name);
            activity.insertMention(useRoleSpan(activity) ? AtSpanUtils.buildRoleSpan(role.id, atText)
                    : new SpannableString(atText));
        }
        onAtInserted(activity);
    }

    private void insertMention(SpannableString mention) {
        mention.setSpan(getPlaceholderObject(), mention.length() - 1, mention.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int at = inputPanelView.getSendMessageEditText().getSelectionStart();
        if (at < 0) {
            inputPanelView.getSendMessageEditText().append(mention);
        } else {
            inputPanelView.getSendMessageEditText().getText().insert(at, mention);
        }
    }

    static boolean useRoleSpan(ChatMsgActivity activity) {
        return ImGrayUtil.isInputAtSpanEnabled();
    }

    static boolean isMentionSpanEnabled(ChatMsgActivity activity) {
        return ImGrayUtil.isInputAtSpanEnabled();
    }

    /** After a mention is written, the input keeps the focus for the rest of the text. */
    static void onAtInserted(ChatMsgActivity activity) {
        activity.inputPanelView.getSendMessageEditText().requestFocus();
    }

    static void showKeyboard(ChatMsgActivity activity) {
        activity.inputPanelView.getSendMessageEditText().requestFocus();
        InputMethodManager input = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (input != null) {
            input.showSoftInput(activity.inputPanelView.getSendMessageEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    static int getMemberCount(ChatMsgActivity activity) {
        return activity.conversation == null ? 0 : activity.conversation.totalMembers();
    }

    static void refreshMessages(ChatMsgActivity activity, String reason) {
        CardHeightStats.getInstance().mark(reason);
        if (activity.chatItemAdapter != null) {
            activity.chatItemAdapter.refresh();
        }
    }

    /** The org of the chat changed: its name may have too. */
    static void refreshOrgInfo(ChatMsgActivity activity, boolean force) {
        if (activity.conversation != null) {
            activity.setTitle2(activity.getConversationName(activity.conversation));
        }
    }

    static void onGroupNickUpdated(ChatMsgActivity activity) {
        refreshMessages(activity, "GROUP_NICK_UPDATED");
    }

    /** The chat became, or stopped being, an enterprise group. */
    static void updateEnabledState(ChatMsgActivity activity, boolean enterpriseGroup) {
        activity.enterpriseGroup = enterpriseGroup;
        refreshOrgInfo(activity, true);
    }

    static void exitWithTips(ChatMsgActivity activity, String tips) {
        if (!TextUtils.isEmpty(tips)) {
            ActivityUtils.showToast(tips);
        }
        activity.finish();
    }

    /**
     * Handles an intent sent to the chat: the pictures picked for quick sending ("choose_picture_ids",
     * their paths) are sent one by one; another intent (the custom action) becomes the chat's intent.
     */
    static void triggerHandleIntent(ChatMsgActivity activity, Intent intent) {
        ArrayList<String> paths = intent.getStringArrayListExtra("choose_picture_ids");
        if (activity.getQuickSendPicKey().equals(intent.getAction()) && paths != null && canSendMessage(activity)) {
            List<PhotoPickResult> results = new ArrayList<>();
            for (String path : paths) {
                PhotoPickResult result = new PhotoPickResult();
                result.url = path;
                result.fileName = new java.io.File(path).getName();
                results.add(result);
            }
            new ImageSender(activity, activity.messageSender, false).sendPictures(false, true, results);
            return;
        }
        activity.setIntent(intent);
    }

    static View getHeaderView(ChatMsgActivity activity) {
        return activity.headerView;
    }

    static ImageView getImageView(ChatMsgActivity activity) {
        return activity.imageView;
    }

    static View getScreenshotView(ChatMsgActivity activity) {
        return activity.screenshotView;
    }

    /** The long screenshot that was made last, to be shared. */
    public ScreenshotConfig lastScreenshot;

    /** The long screenshot is made: it is kept for sharing, and the title bar's menu and the loading dialog go. */
    static void onScreenshotFinished(ChatMsgActivity activity, ScreenshotCallback callback, boolean realm) {
        ImLogger.log(TAG, "screenshot finished, realm:", realm);
        if (callback instanceof ScreenshotConfig) {
            activity.lastScreenshot = (ScreenshotConfig) callback;
        }
        activity.mainHandler.removeCallbacks(activity.showLoading);
        activity.dismissLoadingDialog();
        activity.showTitleBarMenu(false);
    }

    static LinkedList<SpaceDo> getSpaceList(ChatMsgActivity activity) {
        return activity.spaceList;
    }

    static void setSpaceList(ChatMsgActivity activity, LinkedList<SpaceDo> list) {
        activity.spaceList = list;
    }

    static LinkedList<SpaceDo> getShareSpaceList(ChatMsgActivity activity) {
        return activity.shareSpaceList;
    }

    static void setShareSpaceList(ChatMsgActivity activity, LinkedList<SpaceDo> list) {
        activity.shareSpaceList = list;
    }

    @Override
    public void checkLoadToAnchor(String cid, long msgId, boolean isJumpToReplyMsg) {
        if (conversation != null && TextUtils.equals(cid, conversation.conversationId())) {
            loadMessagesAround(cid, msgId, true, 0, null);
        } else {
            startActivity(new Intent(this, ChatMsgActivity.class).putExtra("conversation_id", cid)
                    .putExtra("message_id", msgId));
        }
    }

    /**
     * Shows the pages around the message mid, scrolled to it, and blinks it; graceParams may carry
     * the searched "keyword" to mark in it and the "replyMsgId" of a reply whose quote to mark.
     */
    @Override
    public void loadMessagesAround(String cid, long mid, boolean process, int order, Map<String, String> graceParams) {
        if (conversation == null || messageListController == null) {
            return;
        }
        conversationSubtitle = graceParams == null ? null : graceParams.get("keyword");
        messageId = mid;
        msgListView.setPreLoadEnabled(false);
        setSceneChanged(this, true);
        conversation.getMessage(mid, new LoadToAnchorCallback(this, 0, graceParams, true, process));
    }

    private String conversationSubtitle;
    private boolean sceneChanged;
    private boolean loadingAnchor;
    private int unreadCount;
    private String anchorType;
    private String anchorMessageId;
    private String anchorRoleTips;

    /** Shows the latest page of messages again. */
    public void initLoadMessage(long anchorId, long offsetId, boolean scrollToBottom, long mode) {
        messageListController.loadLatest(PAGE_SIZE, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                // the page shows once its cards are loaded (or after the preloader's 200 ms)
                unnamed.CardPreloader.preloadCardsWithTimeout(android.os.SystemClock.uptimeMillis(), false, result,
                        loaded -> showMessages(scrollToBottom ? loaded.size() - 1 : -1), conversation);
                processMessages(result);
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "load messages failed", code, reason);
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }
        });
    }

    /** The steps that prepare the loaded messages before they show (their reactions). */
    public final unnamed.MsgProcessManager msgProcessManager = new unnamed.MsgProcessManager();

    /** Runs the preparing steps on the messages, then shows them again with what the steps found. */
    private void processMessages(List<Message> loaded) {
        msgProcessManager.processMessages(loaded, this, new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (ActivityUtils.isActivityAlive(ChatMsgActivity.this)) {
                    showMessages(-1);
                }
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "message processing failed", code, reason);
            }

            @Override
            public void onProgress(Void data, int progress) {
            }
        });
    }

    static void setLoadingAnchor(ChatMsgActivity activity, boolean loading) {
        activity.loadingAnchor = loading;
    }

    /** The chat's list changes scene (a jump to a message) or is back to its latest messages. */
    static void setSceneChanged(ChatMsgActivity activity, boolean changed) {
        activity.sceneChanged = changed;
    }

    static void setUnreadCount(ChatMsgActivity activity, int count) {
        activity.unreadCount = count;
    }

    static void setAnchorType(ChatMsgActivity activity, String type) {
        activity.anchorType = type;
    }

    static void setAnchorMessageId(ChatMsgActivity activity, String id) {
        activity.anchorMessageId = id;
    }

    static void setAnchorRoleTips(ChatMsgActivity activity, String tips) {
        activity.anchorRoleTips = tips;
    }

    /** Shows the conversation's anchor tip (who mentioned the user, and how) under the title. */
    static void applyAnchor(ChatMsgActivity activity, Conversation conversation) {
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle(TextUtils.isEmpty(activity.anchorMessageId) ? null : activity.anchorRoleTips);
        }
    }

    static void updateAnchor(ChatMsgActivity activity, Conversation conversation) {
        applyAnchor(activity, conversation);
    }

    static void showTipToast(ChatMsgActivity activity, int tipId) {
        ActivityUtils.showToast(activity.getString(tipId));
    }

    /** The keyword that the jump came for (a search), marked in the message it lands on. */
    static String getConversationSubtitle(ChatMsgActivity activity) {
        return activity.conversationSubtitle;
    }

    /** Keeps the input's unsent text (with its mentions) as the chat's draft, or drops the draft of an empty input. */
    @Override
    protected void onPause() {
        super.onPause();
        if (conversation == null) {
            return;
        }
        String text = inputPanelView.getSendMessageEditText().getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            unnamed.DraftManager.getInstance().clearDrafts(conversation);
            return;
        }
        com.alibaba.android.dingtalkim.chat.draft.DraftModel draft = new com.alibaba.android.dingtalkim.chat.draft.DraftModel();
        draft.mText = text;
        draft.mAtOpenIds = new java.util.HashMap<>(atOpenIds);
        unnamed.DraftManager.getInstance().saveDraft(conversation, draft, 3);
    }

    @Override
    public void onDestroy() {
        IMEngine.getIMService(MessageService.class).removeMessageListener(messageListener);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        forwardHandler.release();
        super.onDestroy();
    }

    /** Shows the bottom menu's actions of the registered plugins while messages are picked, else hides it. */
    void refreshSelectMenu() {
        selectMenuBar.removeAllViews();
        if (messagesSelectManager.getSelectedMessages().isEmpty()) {
            selectMenuBar.setVisibility(View.GONE);
            return;
        }
        for (IMsgMoreMenuPlugin plugin : ChatPluginRegistry.getInstance().getMoreMenuPlugins()) {
            for (MessageSelectHandler handler : plugin.getHandler(this, messagesSelectManager)) {
                Button action = new Button(this);
                action.setText(handler.getTitle());
                action.setOnClickListener(v -> {
                    handler.handle();
                    refreshSelectMenu();
                });
                selectMenuBar.addView(action);
            }
        }
        selectMenuBar.setVisibility(View.VISIBLE);
    }

    /** Opens the + panel with the items of the registered add-app plugins, or closes it. */
    void toggleAddAppPanel() {
        addAppPanel.removeAllViews();
        if (addAppPanel.getVisibility() == View.VISIBLE) {
            addAppPanel.setVisibility(View.GONE);
            return;
        }
        for (BaseAddAppPlugin plugin : ChatPluginRegistry.getInstance().getAddAppPlugins()) {
            for (AddAppItem item : plugin.createAddAppItems(this, this)) {
                Button entry = new Button(this);
                entry.setText(item.getTitle());
                entry.setOnClickListener(v -> item.onClick());
                addAppPanel.addView(entry);
            }
        }
        addAppPanel.setVisibility(View.VISIBLE);
    }

    /** The photo that the + panel's camera took is sent as the pictures picked for quick sending are. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photo = PhotoTakeAddAppItem.getTakenPhotoPath();
        if (requestCode == PhotoTakeAddAppItem.REQUEST_TAKE_PHOTO && resultCode == RESULT_OK && photo != null
                && new java.io.File(photo).length() > 0) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo);
            triggerHandleIntent(this, new Intent(getQuickSendPicKey()).putStringArrayListExtra("choose_picture_ids", paths));
        }
    }

    /** The pinned boxes at the chat's top (TopMenuOneBoxManager), made when the conversation is loaded. */
    public com.alibaba.android.dingtalkim.chatcontext.ui.onebox.TopMenuOneBoxManager oneBoxManager;

    /** The top of the chat shows the boxes that the chat's context pins (for all its members, then the user's own). */
    void showTopBoxes(Conversation loaded) {
        java.util.List<com.alibaba.android.dingtalkim.chatcontext.object.TopInteractionBoxObject> boxes = new java.util.ArrayList<>();
        for (com.alibaba.android.dingtalkim.chatcontext.object.ChatContextUpdateObject context : new com.alibaba.android.dingtalkim.chatcontext.object.ChatContextUpdateObject[]{
                com.alibaba.android.dingtalkim.chatcontext.object.ChatContextUpdateObject.getObject(loaded),
                com.alibaba.android.dingtalkim.chatcontext.object.ChatContextUpdateObject.getPrivateObject(loaded)}) {
            if (context != null && context.topInteractionObject != null && context.topInteractionObject.boxes != null) {
                boxes.addAll(context.topInteractionObject.boxes);
            }
        }
        oneBoxManager.updateBoxes(boxes);
    }

    /** The chat shows its own one box (a live's window) while the window shows. */
    @Override
    public boolean isShowOneBox() {
        return oneBoxCenter != null && oneBoxCenter.getView() != null && oneBoxCenter.getView().getVisibility() == View.VISIBLE;
    }
}
