/*
 * Controls the interaction widgets under a message in a topic-enabled conversation: an admin-only
 * data banner, a row of quick text-emotion chips with its caption, and a divider. bindTopicTips is
 * the entry point. After checking the activity, message and conversation, it stores them in fields
 * that the other methods read, then binds the banner and the chips. Chip visibility depends on
 * canShowTips, gray switches and shouldShowTips, and views inflated from stubs are cached and
 * reused. Taps on the banner and caption go through onClick to one-time guide dialogs, whose flags
 * live in ImPreferences, or to the interaction detail page.
 */
package com.alibaba.android.dingtalkim.topic.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalkbase.widgets.views.ads.AdsDialog;
import com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeObject;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.mgr.emotion.TextEmotionManager;
import com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject;
import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.dingtalk.flutterinterface.FlutterFailBack;
import com.alibaba.dingtalk.flutterinterface.FlutterInterface;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.net.URLEncoder;
import java.util.List;

import unnamed.ImPreferences;
import unnamed.GroupMemberUtils;
import unnamed.ActivityUtils;
import unnamed.CardViewIds;
import unnamed.ImLogger;
import unnamed.ChatTracker;
import unnamed.CardLog;
import unnamed.MessageTypes;
import unnamed.DimenConst;
import unnamed.PreferenceStore;
import unnamed.StringRes4;
import unnamed.BanWordsHelper;
import unnamed.EmotionActionDispatcher;
import unnamed.EmotionClickEvent;
import unnamed.ResColor;
import unnamed.StringUtils4;
import unnamed.ViewUtils;
import unnamed.TopicEmotionHelper;
import unnamed.CollectionUtils5;
import unnamed.ImGrayUtil;
import unnamed.CallbackWrapper;

/**
 * One instance holds the state of the last successfully bound message. Each passing bindTopicTips
 * call overwrites activity, message and topicInteraction, while tipsList, adapter and layoutTips
 * are created once and reused on later binds.
 */
public class TopicInteractionTipsViewHelper implements View.OnClickListener {
    /** Hook for the instant-patch runtime. */
    private static transient IpChange $ipChange;

    /** The activity. */
    public Activity activity;

    /** The message. */
    public Message message;

    /** The topic interaction. */
    @Nullable
    public TopicInteractionObject topicInteraction;

    /** The tips text. */
    public TextView tipsText;

    /** The layout tips. */
    public LinearLayout layoutTips;

    /** The tips list. */
    public RecyclerView tipsList;

    /** The adapter. */
    public TopicInteractionTipsAdapter adapter;

    @Override
    public void onClick(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-369882392")) {
            change.ipc$dispatch("-369882392", new Object[]{this, view});
            return;
        }
        // message stays null until bindTopicTips passes all its checks; until then every tap is
        // ignored.
        if (this.message == null) {
            return;
        }
        int id = view.getId();
        // On the first banner tap, showDataGuideDialog shows the guide and returns true, and the
        // dialog's button opens the detail page. On later taps it returns false, and the detail
        // page opens directly.
        if (id == CardViewIds.vs_layout_topic_interaction_tips) {
            if (this.showDataGuideDialog()) return;
            this.openDetail(false);
            return;
        }
        if (id != CardViewIds.tv_quick_topic_interaction) return;
        // The caption only shows the text guide, and only once; after that, caption taps do
        // nothing.
        this.showTextGuideDialog();
    }

    /**
     * fromGuide only selects which click event is tracked; both callers then follow the same path.
     */
    public final void openDetail(boolean fromGuide) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "695453803")) {
            change.ipc$dispatch("695453803", new Object[]{this, fromGuide});
            return;
        }
        String event = fromGuide ? "dt_im_intercation_data_guide_button_click" : "dt_im_intercation_data_detail_button_click";
        ChatTracker.trackClick(this.message.conversation(), event);
        // The in-app event path is used only when interaction data is present and the gray switch
        // is on; otherwise the code falls through to the Flutter page.
        if (this.topicInteraction != null && ImGrayUtil.isTopicMoreClickEnabled()) {
            EmotionClickEvent emotionClickEvent = new EmotionClickEvent(MessageTypes.getType(this.message), this.topicInteraction.mTopicId);
            emotionClickEvent.conversation = this.message.conversation();
            // One expression stores the message on the event and copies its id into messageId.
            emotionClickEvent.messageId = (emotionClickEvent.message = this.message).messageId();
            emotionClickEvent.showUnInteractedInfo = true;
            EmotionActionDispatcher.dispatch(this.activity, emotionClickEvent);
            return;
        }
        // This is the base address of the Flutter page. Query parameters are added below.
        Uri uri = Uri.parse("dingtalk://dingtalkclient/page/flutter");
        try {
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("f_page", "emotion_interactive");
            builder.appendQueryParameter("f_t_mode", "float");
            TopicInteractionObject topicInteractionObject = this.topicInteraction;
            // The parts give topic id, conversation id, message id and the un-interacted flag, in
            // that order. A missing topicInteraction becomes 0L, and a missing conversation
            // becomes 0.
            Object[] queryParts = new Object[]{
                    "topicId=",
                    topicInteractionObject != null ? topicInteractionObject.mTopicId : 0L,
                    "&cid=",
                    this.message.conversation() != null ? this.message.conversation().conversationId() : Integer.valueOf(0),
                    "&mid=",
                    this.message.messageId(),
                    "&showUnInteractedInfo=",
                    Boolean.TRUE
            };
            // The joined parts are URL-encoded as UTF-8 so that they travel as the single value of
            // f_query.
            builder.appendQueryParameter("f_query", URLEncoder.encode(StringUtils4.concat(queryParts), "UTF-8"));
            uri = builder.build();
        } catch (Exception exception) {
            // If anything in the block throws, uri is never reassigned, so the page opens with the
            // bare base address.
            ImLogger.warn("TopicInteractionTipsViewHelper", "url encode error:", exception.getMessage());
        }
        // A failure to open the page is only logged.
        FlutterInterface.getInstance().openPage(this.activity, uri, new FlutterFailBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onFailBack(String code, String reason) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-2014330634")) {
                    change.ipc$dispatch("-2014330634", new Object[]{this, code, reason});
                    return;
                }
                ImLogger.warn("TopicInteractionTipsViewHelper", "onFailBack, code:", code, ", reason:", reason);
            }
        });
    }

    /**
     * Returns true only when it shows the dialog, which tells onClick not to open the detail page
     * itself.
     */
    public final boolean showDataGuideDialog() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "185847371")) {
            return (Boolean) change.ipc$dispatch("185847371", new Object[]{this});
        }
        PreferenceStore store = ImPreferences.store;
        if (store.getBoolean("pref_key_topic_interaction_data_guide_to", false)) {
            return false;
        }
        // The flag is written before the dialog is shown, so the guide appears at most once per
        // preference store, even if it is closed without pressing the button.
        store.putBoolean("pref_key_topic_interaction_data_guide_to", true);
        final AdsDialog adsDialog = new AdsDialog(this.activity);
        adsDialog.setImage("@lQLPM4r95IdS-M7NAeDNA0iwdCQQQ1Pl-acEnYfe_4CjAA");
        adsDialog.setTitle(this.activity.getString(StringRes4.dt_im_topic_interaction_data_guide_title));
        adsDialog.setContent(this.activity.getString(StringRes4.dt_im_topic_interaction_data_guide_content));
        adsDialog.setButtonText(this.activity.getString(StringRes4.dt_common_i_know));
        adsDialog.setCloseVisible(true);
        adsDialog.setMargin(DimenConst.defaultMargin);
        adsDialog.setButtonClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "1181686713")) {
                    change.ipc$dispatch("1181686713", new Object[]{this, view});
                    return;
                }
                // The button opens the detail page with fromGuide true, so the guide-button click
                // event is tracked, and then dismisses the dialog.
                TopicInteractionTipsViewHelper.this.openDetail(true);
                adsDialog.dismiss();
            }
        });
        adsDialog.setAutoDismiss(false);
        adsDialog.show();
        return true;
    }

    public void bindTopicTips(Activity activity, View view, Message message, TopicInteractionObject topicInteractionObject) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-674255881")) {
            change.ipc$dispatch("-674255881", new Object[]{this, activity, view, message, topicInteractionObject});
            return;
        }
        // Any early return below leaves all fields and views exactly as the previous bind left
        // them.
        if (!ActivityUtils.isActivityAlive(activity)) return;
        if (message == null || view == null) {
            return;
        }
        if (!TopicEmotionHelper.isTopicEnabled(message.conversation())) return;
        if (!ConversationUtils.supportsTopicInteraction(message.conversation())) {
            return;
        }
        // The fields are assigned before the two bind steps because bindLayoutTips and
        // bindTipsViews, and everything they call, read them.
        this.activity = activity;
        this.message = message;
        this.topicInteraction = topicInteractionObject;
        this.bindLayoutTips(view);
        this.bindTipsViews(view);
    }

    public final void showTextGuideDialog() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "491957878")) {
            change.ipc$dispatch("491957878", new Object[]{this});
            return;
        }
        PreferenceStore store = ImPreferences.store;
        // Once the flag is set, the method returns before tracking, so the guide click is recorded
        // only on the first tap.
        if (store.getBoolean("pref_key_topic_interaction_data_guide_from", false)) return;
        ChatTracker.trackClick(this.message.conversation(), "dt_im_quick_expression_guide_button_click");
        store.putBoolean("pref_key_topic_interaction_data_guide_from", true);
        final AdsDialog adsDialog = new AdsDialog(this.activity);
        adsDialog.setImage("@lQLPM329ei18qFLNAeDNA0iw_1PV5iEmReQEhOtvE8CjAA");
        adsDialog.setTitle(this.activity.getString(StringRes4.dt_im_topic_interaction_text_guide_title));
        adsDialog.setContent(this.activity.getString(StringRes4.dt_im_topic_interaction_text_guide_content));
        adsDialog.setButtonText(this.activity.getString(StringRes4.dt_common_i_know));
        adsDialog.setCloseVisible(true);
        adsDialog.setMargin(DimenConst.defaultMargin);
        adsDialog.setButtonClickListener(new View.OnClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onClick(View view) {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-828417128")) {
                    change.ipc$dispatch("-828417128", new Object[]{this, view});
                    return;
                }
                adsDialog.dismiss();
            }
        });
        adsDialog.setAutoDismiss(false);
        adsDialog.show();
    }

    /**
     * Returns true only when the current user is an admin of the conversation and the message's
     * showKpMessageInteractionData private extension is non-empty. For non-admins, the extension
     * is never read.
     */
    public final boolean isAdminWithData() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "800143127")) {
            return (Boolean) change.ipc$dispatch("800143127", new Object[]{this});
        }
        if (GroupMemberUtils.isAdmin(this.message.conversation())) {
            if (CardLog.isLogEnabled()) {
                ImLogger.d("TopicInteractionTipsViewHelper", "isShowTipsView admin, mid:" + this.message.messageId()
                        + ", pri ext:" + this.message.privateExtension("showKpMessageInteractionData"));
            }
            return !TextUtils.isEmpty(this.message.privateExtension("showKpMessageInteractionData"));
        }
        if (CardLog.isLogEnabled()) {
            ImLogger.d("TopicInteractionTipsViewHelper", "isShowTipsView false ,not admin");
        }
        return false;
    }

    /**
     * chatThemeObject must be non-null when tipsText exists with the base colour, because its
     * atReadColor is read without a check.
     */
    public void applyChatTheme(ChatThemeObject chatThemeObject) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-885173495")) {
            change.ipc$dispatch("-885173495", new Object[]{this, chatThemeObject});
            return;
        }
        TextView textView = this.tipsText;
        // The caption is recoloured only while it still shows the level-4 base colour, so once
        // themed it keeps that colour on later calls.
        if (textView != null && textView.getCurrentTextColor() == ContextCompat.getColor(this.activity, ResColor.ui_common_level4_base_color)) {
            this.tipsText.setTextColor(chatThemeObject.atReadColor);
        }
        TopicInteractionTipsAdapter tipsAdapter = this.adapter;
        if (tipsAdapter != null) {
            // Storing the theme alone changes nothing on screen; notifyDataSetChanged rebinds the
            // trailing entry with the new colour.
            tipsAdapter.setChatTheme(chatThemeObject);
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void bindTipsViews(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-851439344")) {
            change.ipc$dispatch("-851439344", new Object[]{this, view});
            return;
        }
        // With this gray switch on, the caption is found or inflated from a stub instead of being
        // looked up directly. That path does not touch the divider.
        if (ImGrayUtil.isChatRootXmlOptEnabled()) {
            this.bindTipsViewsNew(view);
            return;
        }
        // The caption is looked up from the given view on every bind, and its click listener is
        // attached before any visibility check.
        TextView textView = (TextView) view.findViewById(CardViewIds.tv_quick_topic_interaction);
        this.tipsText = textView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        View divider = view.findViewById(CardViewIds.topic_divider);
        // When tips are not allowed, the caption, list and divider are all hidden.
        if (!this.canShowTips()) {
            ViewUtils.setVisibility(textView, 8);
            ViewUtils.setVisibility(this.tipsList, 8);
            ViewUtils.setVisibility(divider, 8);
            return;
        }
        // With this switch off, the method returns without changing any visibility.
        if (!ImGrayUtil.isKpMessageEmotionGuideFromV2Enabled()) return;
        // shouldShowTips returns true when no text emotions are loaded or the current user already
        // appears in a sample, and in that case everything is hidden.
        if (this.shouldShowTips()) {
            ViewUtils.setVisibility(textView, 8);
            ViewUtils.setVisibility(this.tipsList, 8);
            ViewUtils.setVisibility(divider, 8);
            return;
        }
        // The divider shows only when hasReplyTopic finds at least one reply on this message's own
        // topic.
        ViewUtils.setVisibility(divider, this.hasReplyTopic() ? 0 : 8);
        if (this.tipsList == null) {
            // A ViewStub removes itself from the hierarchy once inflated, so the inflated list is
            // cached, because a later lookup by the stub id would not find it.
            ViewStub stub = (ViewStub) view.findViewById(CardViewIds.vs_interaction_tips);
            if (stub != null) {
                this.tipsList = (RecyclerView) stub.inflate();
            }
        }
        if (this.tipsList == null) {
            return;
        }
        // The adapter and decoration are added only once. Adding the decoration on every bind
        // would stack the spacing.
        if (this.adapter == null) {
            this.adapter = new TopicInteractionTipsAdapter();
            this.tipsList.setAdapter(this.adapter);
            this.tipsList.addItemDecoration(new RecyclerView.ItemDecoration() {
                private static transient IpChange $ipChange;

                @Override
                public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-1642922177")) {
                        change.ipc$dispatch("-1642922177", new Object[]{this, rect, view, recyclerView, state});
                        return;
                    }
                    // Every item gets itemSpacing on its right, and every item after the first
                    // also gets it on its left, so adjacent chips are two itemSpacing apart while
                    // the first chip has no left inset.
                    if (recyclerView.getChildAdapterPosition(view) > 0) {
                        rect.left = DimenConst.itemSpacing;
                    }
                    rect.right = DimenConst.itemSpacing;
                }
            });
        }
        // The chips are refreshed from TextEmotionManager on every bind, so a changed emotion set
        // appears on the next bind.
        this.adapter.setData(this.message, TextEmotionManager.getInstance().getTextEmotions());
        this.adapter.notifyDataSetChanged();
        ViewUtils.setVisibility(textView, 0);
        ViewUtils.setVisibility(this.tipsList, 0);
        // An exposure event is recorded each time the chips are made visible.
        CallbackWrapper.getInstance().exposureManual("Chat_Detail", "dt_im_quick_expression_show", null);
    }

    public final boolean hasReplyTopic() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1572018929")) {
            return (Boolean) change.ipc$dispatch("-1572018929", new Object[]{this});
        }
        // All of the following must hold: topic data exists, topic replies are not hidden for the
        // conversation, the topic id is positive, the topic's source message is this message, and
        // the reply count is positive. For example, a topic with id 5, this message as its source
        // and zero replies gives false.
        if (this.message != null) {
            if (this.topicInteraction == null) return false;
            if (ConversationUtils.isTopicReplyHidden(this.message.conversation())) {
                return false;
            }
            if (this.topicInteraction.mTopicId <= 0L) return false;
            if (this.topicInteraction.mSourceMsgId != this.message.messageId()) return false;
            if (this.topicInteraction.mReplyCount <= 0) return false;
            return true;
        }
        return false;
    }

    public final void bindLayoutTips(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1811273112")) {
            change.ipc$dispatch("-1811273112", new Object[]{this, view});
            return;
        }
        // The banner shows only for admins with data and with the gray switch on. It is inflated
        // from its stub once, and its click listener is set at that time.
        if (this.isAdminWithData() && ImGrayUtil.isKpMessageEmotionGuideV2Enabled()) {
            if (this.layoutTips == null) {
                ViewStub stub = (ViewStub) view.findViewById(CardViewIds.vs_layout_topic_interaction_tips);
                if (stub != null) {
                    this.layoutTips = (LinearLayout) stub.inflate();
                    this.layoutTips.setOnClickListener(this);
                }
            }
            ViewUtils.setVisibility(this.layoutTips, 0);
            return;
        }
        // In all other cases the banner is hidden. If it was never inflated, layoutTips is still
        // null here.
        ViewUtils.setVisibility(this.layoutTips, 8);
    }

    public final boolean shouldShowTips() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1741740108")) {
            return (Boolean) change.ipc$dispatch("1741740108", new Object[]{this});
        }
        // An empty or missing emotion list returns true before any sample is inspected.
        if (CollectionUtils5.isEmpty(TextEmotionManager.getInstance().getTextEmotions())) {
            return true;
        }
        TopicInteractionObject topicInteractionObject = this.topicInteraction;
        if (topicInteractionObject != null && topicInteractionObject.sampleEmotions != null) {
            long currentUid = UserEngineInterface.getInstance().getCurrentUid();
            // Returns true as soon as any sample's uid list contains the current user. Samples
            // with a null uid list are skipped.
            for (TopicSampleEmotionsObject topicSampleEmotionsObject : this.topicInteraction.sampleEmotions) {
                List<Long> uids = topicSampleEmotionsObject.uids;
                if (uids == null || !uids.contains(currentUid)) continue;
                return true;
            }
        }
        return false;
    }

    public final boolean canShowTips() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-723061660")) {
            return (Boolean) change.ipc$dispatch("-723061660", new Object[]{this});
        }
        // The blocking checks run first: a missing conversation, the user being blocked, an
        // unsupported message type, no permission to interact with the sender, and ban-word rules.
        Conversation conversation = this.message.conversation();
        if (conversation == null) {
            return false;
        }
        if (ConversationUtils.isBlockedForUser(conversation, UserEngineInterface.getInstance().getCurrentUid())) return false;
        if (MessageTypes.isUnsupportedForTopic(this.message)) {
            return false;
        }
        if (!GroupMemberUtils.canInteractWithSender(conversation, this.message.senderId())) return false;
        // Ban-word rules apply only when the conversation bans words, and then both speaking and
        // reacting must be allowed.
        if (conversation.isUserBanWords()) {
            BanWordsHelper banWordsHelper = BanWordsHelper.INSTANCE;
            if (!banWordsHelper.isSpeakAllowed(conversation) || !banWordsHelper.isReactionAllowed(conversation)) {
                return false;
            }
        }
        // After the gray switch, at least one of five message kinds must match. A plain text
        // message with no mentions returns false.
        if (!ImGrayUtil.isXm7SecondaryEnabled()) return false;
        if (MessageTypes.isRichText(this.message)) return true;
        if (MessageTypes.isNote(this.message)) return true;
        if (MessageTypes.isAtAll(this.message)) return true;
        if (MessageTypes.isAtMe(this.message)) return true;
        if (MessageTypes.isAtRole(this.message)) return true;
        return false;
    }

    public final void bindTipsViewsNew(View view) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "2133251564")) {
            change.ipc$dispatch("2133251564", new Object[]{this, view});
            return;
        }
        // Unlike the older path, the caption may not have been found yet, so hiding it may act on
        // a null field.
        if (!this.canShowTips()) {
            ViewUtils.setVisibility(this.tipsText, 8);
            ViewUtils.setVisibility(this.tipsList, 8);
            return;
        }
        if (!ImGrayUtil.isKpMessageEmotionGuideFromV2Enabled()) return;
        if (this.shouldShowTips()) {
            ViewUtils.setVisibility(this.tipsText, 8);
            ViewUtils.setVisibility(this.tipsList, 8);
            return;
        }
        if (this.tipsText == null) {
            View textView = view.findViewById(CardViewIds.tv_quick_topic_interaction);
            // The caption id may still point at an unexpanded ViewStub, which is inflated once; or
            // the caption may already be a plain TextView.
            if (textView instanceof ViewStub) {
                this.tipsText = (TextView) ((ViewStub) textView).inflate();
            } else if (textView instanceof TextView) {
                this.tipsText = (TextView) textView;
            }
        }
        if (this.tipsList == null) {
            ViewStub stub = (ViewStub) view.findViewById(CardViewIds.vs_interaction_tips);
            if (stub != null) {
                this.tipsList = (RecyclerView) stub.inflate();
            }
        }
        View textView = this.tipsText;
        // Both the caption and the list must exist before the listener, adapter and visibility are
        // set; otherwise the bind stops with nothing shown.
        if (textView == null) return;
        if (this.tipsList == null) {
            return;
        }
        textView.setOnClickListener(this);
        if (this.adapter == null) {
            this.adapter = new TopicInteractionTipsAdapter();
            this.tipsList.setAdapter(this.adapter);
            this.tipsList.addItemDecoration(new RecyclerView.ItemDecoration() {
                private static transient IpChange $ipChange;

                @Override
                public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-1948556706")) {
                        change.ipc$dispatch("-1948556706", new Object[]{this, rect, view, recyclerView, state});
                        return;
                    }
                    if (recyclerView.getChildAdapterPosition(view) > 0) {
                        rect.left = DimenConst.itemSpacing;
                    }
                    rect.right = DimenConst.itemSpacing;
                }
            });
        }
        this.adapter.setData(this.message, TextEmotionManager.getInstance().getTextEmotions());
        this.adapter.notifyDataSetChanged();
        ViewUtils.setVisibility(this.tipsText, 0);
        ViewUtils.setVisibility(this.tipsList, 0);
        CallbackWrapper.getInstance().exposureManual("Chat_Detail", "dt_im_quick_expression_show", null);
    }

}
