/*
 * Renders one system-notice row in a chat list and turns the link ranges inside its text into
 * actions. bindMessage builds a SpannableStringBuilder from the message in one of three ways:
 * through the shared SystemMsgTextBuilder, through a SystemLinkDo extra with an optional leading
 * icon and clickable ranges, or through a combine plugin. It then sets that builder on
 * contentView. Each clickable range carries a SystemLinkSpan that holds this holder weakly and
 * calls onSystemLinkClick, which picks a route from the element's action code and the link's type
 * and style. initView must run before any bind, because it finds both views and installs the
 * watcher that hides an empty row.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.IChatMsgView;
import com.alibaba.android.dingtalkim.activities.ChatMsgBaseActivity;
import com.alibaba.android.dingtalkim.adapters.systemmsg.SystemMsgTextBuilder;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.SystemLinkDo;
import com.alibaba.android.dingtalkim.base.model.SystemLinkElementDo;
import com.alibaba.android.dingtalkim.chat.guidetip.NotificationGuideManager;
import com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin;
import com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeObject;
import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel;
import com.alibaba.android.dingtalkim.i18n.mutualtranslate.page.MutualTranslateNotUnderstandFragment;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionPageNavigator;
import unnamed.ImChatCardDrawables;
import unnamed.SystemLinkActionHandler;
import unnamed.LaunchSources;
import unnamed.SystemLinkActionRegistry;
import unnamed.ChatNavigator;
import unnamed.EncryptConversationManager;
import unnamed.MessageContentHelper;
import unnamed.UrlHelper;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.ImSwitchUtils;
import unnamed.JsonUtils;
import unnamed.ChatItemLayouts;
import unnamed.EventTracker;
import unnamed.DrawableUtils;
import unnamed.AtTextRenderer;
import unnamed.CardViewIds;
import unnamed.ImLogger;
import unnamed.ShortcutLauncher;
import unnamed.ChatTracker;
import unnamed.ChatAnims;
import unnamed.ImServiceFactory;
import unnamed.MutualTranslateHelper;
import unnamed.CombinedMessage;
import unnamed.CombinedMessageParser;
import unnamed.SystemMsgDecorator;
import unnamed.ChatResIds;
import unnamed.MessageTypes;
import unnamed.TraceUtil;
import unnamed.DimenConst;
import unnamed.StringRes4;
import unnamed.PreferenceStore;
import unnamed.CenterImageSpan;
import unnamed.AppContextHolder;
import unnamed.SystemNotificationHelper;
import unnamed.ImLogger2;
import unnamed.ResColor;
import unnamed.StringUtils4;
import unnamed.CardHeightStats;
import unnamed.ImGrayUtil;
import unnamed.CallbackWrapper;

public class SystemMsgViewHolder extends AbsChatViewHolder {
    /**
     * Every method below first asks AndroidInstantRuntime.support whether this field holds a
     * replacement for the method's id string. When it does, the call goes to ipc$dispatch with the
     * receiver and arguments boxed in an array, and the method body is skipped.
     */
    private static transient IpChange $ipChange;

    // width of the transparent gap placed after a leading icon
    public static int iconGapWidth;
    /**
     * The first bindMessage that takes the refactored path creates this builder lazily. Because
     * the field is static, every holder then shares it.
     */
    public static SystemMsgTextBuilder displayTextBuilder;
    public View splitView;
    public TextView contentView;
    /**
     * Set through setDisabledAction. While it is true, onSystemLinkClick returns at once, so taps
     * on links in this row do nothing.
     */
    public boolean disabledAction;
    /**
     * Row tag stored by setTag. bindMessage passes this field, not its own tag argument, to the
     * refactored builder, and leaves type-9999 style-4 links unspanned when it equals 2.
     */
    public long tag;
    /**
     * Read once when the holder is constructed. When true, bindMessage draws an action-10015 link
     * in the hint colour instead of blue, which is the same look the link gets after a successful
     * security-status update.
     */
    public final boolean groupSecurityTipsStatus = ContactInterface.getInterfaceImpl().getBooleanSetting("im", "group_security_message_tips_status");
    /**
     * Guards action 10015 against repeated taps. It is set before the request goes out and cleared
     * in both the failure and the success callback, so a second tap while the request is pending
     * is ignored.
     */
    public boolean updatingSecurityStatus = false;

    /**
     * The gap width is computed only while the static field is still 0, and every later holder
     * reuses it. The 8 dp become 8 times the screen density in pixels, for example 24 px at
     * density 3.
     */
    public SystemMsgViewHolder() {
        if (iconGapWidth == 0) {
            iconGapWidth = ActivityUtils.dp2px(hostActivity, 8.0f);
        }
    }

    /**
     * Opens the settings screen of the message's conversation. A non-empty settings page URL for
     * the conversation's setting key wins and opens in the common web view. Otherwise the chat
     * settings screen opens with a browser menu URL and the menu seed cached on the message.
     */
    public final void openConversationSettings(Message message) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1097189852")) {
            Conversation conversation = message.conversation();
            if (conversation == null) {
                ImLogger.d("SystemMsgViewHolder", "conversation == null");
                return;
            }
            // The URL is normalized before the emptiness test, so only a value that is still
            // non-empty after normalizing takes the web-view route.
            String settingUrl = UrlHelper.normalize(ContactInterface.getInterfaceImpl().getSettingPageUrl(ConversationUtils.getSettingKey(conversation)));
            if (!TextUtils.isEmpty(settingUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", settingUrl);
                LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(hostActivity, bundle);
                return;
            }
            String browserMenuUrl = ConversationUtils.getBrowserMenuUrl(conversation);
            long conversationTag = conversation.tag();
            // File-helper conversations get one fixed settings page, unless the newer file-helper
            // settings are switched on. Conversations tagged 5, 24 or 12 get another fixed page.
            // Every other conversation keeps the URL from getBrowserMenuUrl.
            if (ConversationUtils.isFileHelper(conversation) && !ConversationUtils.isNewFileHelperSettingsEnabled()) {
                browserMenuUrl = "https://qr.dingtalk.com/fileshelper/settings.html";
            } else if (conversationTag == 5 || conversationTag == 24 || conversationTag == 12) {
                browserMenuUrl = "https://qr.dingtalk.com/conversation/public_settings.html";
            }
            Bundle extras = new Bundle();
            // The seed is read from the message's memory cache under "close_push_menu_seed" and
            // unboxed straight into the extras passed to the settings screen.
            Long menuSeed = (Long) message.getMemoryCache("close_push_menu_seed");
            extras.putLong("intent_key_menu_seed", menuSeed.longValue());
            ChatNavigator.openChatSettings(hostActivity, browserMenuUrl, conversation, extras);
            return;
        }
        ipChange.ipc$dispatch("-1097189852", new Object[]{this, message});
    }

    /**
     * Routes a tap on one link range; the first match wins. A handler registered for the element's
     * action comes first, used only when the activity is an IChatMsgView. Then come action 1 as a
     * deep link, type 101 with action 2, action 10004, type 102, and a long chain of other action
     * codes that includes type 103. Last come actions 10006 and 10007 as the ding path. Because
     * the registry and action 1 are tested before any type check, they win even for links of type
     * 101, 102 or 103.
     */
    public final void onSystemLinkClick(final Activity activity, final Message message, final SystemLinkDo systemLinkDo, final SystemLinkElementDo systemLinkElementDo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2019463435")) {
            ipChange.ipc$dispatch("-2019463435", new Object[]{this, activity, message, systemLinkDo, systemLinkElementDo});
            return;
        }
        if (this.disabledAction) {
            return;
        }
        // The registry is keyed by the action code. A registered handler receives the raw element
        // URL and replaces all of the built-in handling below.
        SystemLinkActionHandler linkHandler = SystemLinkActionRegistry.getInstance().getHandler(systemLinkElementDo.action);
        if (linkHandler != null && (activity instanceof IChatMsgView)) {
            linkHandler.handle((IChatMsgView) activity, message, systemLinkElementDo.url);
        } else if (systemLinkElementDo.action == 1) {
            // Action 1 with an empty URL does nothing. Otherwise the URL path and the link's style
            // and type decide which click event is tracked, and the link then opens.
            if (!TextUtils.isEmpty(systemLinkElementDo.url)) {
                Uri uri = Uri.parse(systemLinkElementDo.url);
                if ("/page/create_call_from_conversation".equals(uri.getPath())) {
                    CallbackWrapper.getTracker().ctrlClicked("meeting_chat_recommend_click");
                }
                if (systemLinkDo.style == 1) {
                    CallbackWrapper.getTracker().ctrlClicked("chat_safe_thirdencryption_notice_click");
                } else if (systemLinkDo.style == 5 && systemLinkDo.type == 104) {
                    CallbackWrapper.getTracker().ctrlClicked("chat_voip_call_miss_help_click");
                } else if (systemLinkDo.style == 105) {
                    HashMap<String, String> params = new HashMap<>();
                    if (message != null && message.conversation() != null) {
                        Conversation conversation = message.conversation();
                        params.put("group_id", conversation.conversationId());
                        params.put("org_id", String.valueOf(ConversationUtils.getOrgId(conversation)));
                    }
                    CallbackWrapper.getTracker().ctrlClicked("Chat_Detail", "Button-group_introduce", params);
                }
                // Type-100 links gain the current conversation's id as "cid" when the URL has
                // none. For example, a query "a=1" becomes "a=1&cid=" followed by the id. A URL
                // that already carries a cid is left as it is.
                if (systemLinkDo.type == 100 && TextUtils.isEmpty(uri.getQueryParameter("cid")) && message != null && message.conversation() != null) {
                    uri = uri.buildUpon().appendQueryParameter("cid", message.conversation().conversationId()).build();
                }
                if (uri.toString().contains("from=autoAudioToText")) {
                    CallbackWrapper.getTracker().uploadClickPropsWithSpmD("go_to_setting");
                }
                // This feature switch chooses between openDeepLink and handleDeepLink. The same
                // switch chooses between openDeepLink and the Navigator in the type-101, type-103
                // and ding branches.
                if (shouldJumpInternally()) {
                    MainModuleInterface.getInterfaceImpl().openDeepLink(activity, uri, null);
                } else {
                    MainModuleInterface.getInterfaceImpl().handleDeepLink(activity, uri, null);
                }
            }
        } else if (systemLinkDo.type == 101 && systemLinkElementDo.action == 2) {
            if (TextUtils.isEmpty(systemLinkElementDo.url)) {
                return;
            }
            // The shared flag is recorded before the adapter refresh below. bindMessage stops
            // adding type-101 link spans once the flag is true, so the re-bind makes the guide
            // link plain text at once.
            PreferenceStore.putSharedBoolean(AppContextHolder.getInstance().getContext(), "sended_ding_guide", true);
            if (shouldJumpInternally()) {
                MainModuleInterface.getInterfaceImpl().openDeepLink(activity, Uri.parse(systemLinkElementDo.url), null);
            } else {
                ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(systemLinkElementDo.url);
            }
            // Only a ChatMsgBaseActivity exposes the chat adapter. With any other activity the
            // link opens without a refresh.
            if (activity instanceof ChatMsgBaseActivity) {
                CardHeightStats.getInstance().record("SystemMsgDingGuid");
                ((ChatMsgBaseActivity) activity).getChatItemAdapter().notifyDataSetChanged();
            }
            EventTracker.track("chat_ding_guide_singlechat_ding");
        } else if (systemLinkElementDo.action == 10004) {
            // This branch uses currentMessage rather than the message argument. With no current
            // conversation, nothing opens and no event is tracked.
            if (this.currentMessage != null && this.currentMessage.conversation() != null) {
                ContactInterface.getInterfaceImpl().inviteToGroup(hostActivity, ConversationUtils.getOrgId(this.currentMessage.conversation()));
                CallbackWrapper.getTracker().ctrlClicked("contact_groupchat_invite_click");
            }
        } else if (systemLinkDo.type == 102) {
            // Type 102 acts only on a URL whose path is "/page/conversation" and whose "cid" query
            // is non-empty. A missing conversation, an empty URL or any other URL returns without
            // action.
            if (message == null || message.conversation() == null) {
                return;
            }
            if (TextUtils.isEmpty(systemLinkElementDo.url)) {
                return;
            }
            Uri conversationUri = Uri.parse(systemLinkElementDo.url);
            if (conversationUri != null && "/page/conversation".equals(conversationUri.getPath())) {
                final String conversationId = message.conversation().conversationId();
                final String targetCid = conversationUri.getQueryParameter("cid");
                if (TextUtils.isEmpty(targetCid)) {
                    return;
                }
                // The rewriter points the new chat at the target cid and keeps the current id as
                // the previous conversation. It also enters menu mode with bottom menu mode 1 and
                // passes a slide-down exit animation in the int array.
                ChatNavigator.openConversation(activity, message, new IntentRewriter() {
                    private static transient IpChange $ipChange;

                    @Override
                    public Intent onIntentRewrite(Intent intent) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "971064536")) {
                            return (Intent) ipChange.ipc$dispatch("971064536", new Object[]{this, intent});
                        }
                        intent.putExtra("conversation_id", targetCid);
                        intent.putExtra("intent_key_previous_conversation_id", conversationId);
                        intent.putExtra("intent_key_chat_enter_menu_mode", true);
                        intent.putExtra("intent_key_chat_bottom_menu_mode", 1);
                        intent.putExtra("intent_key_activity_anim", new int[]{0, ChatAnims.slide_out_down});
                        return intent;
                    }
                });
                // Called right after the start request, so the opened chat slides up instead of
                // using the default transition.
                activity.overridePendingTransition(ChatAnims.slide_in_up, ChatAnims.slide_fade);
                CallbackWrapper.getTracker().ctrlClicked("chat_trans_chatrecord_click");
            } else {
                return;
            }
        } else if (systemLinkElementDo.action != 10006 && systemLinkElementDo.action != 10007) {
            // Type 103 copies three URL query parameters (to_page, the selected date and the
            // calendar id) into a nested "key_bundle_calendar" bundle, and a missing parameter is
            // stored as null. The internal route hands that bundle to openDeepLink and returns.
            // The Navigator route writes the same values into the intent through the rewriter.
            if (systemLinkDo.type == 103) {
                if (TextUtils.isEmpty(systemLinkElementDo.url)) {
                    return;
                }
                Uri calendarUri = Uri.parse(systemLinkElementDo.url);
                final String toPage = calendarUri.getQueryParameter("to_page");
                final String selectDate = calendarUri.getQueryParameter("intent_key_calendar_select_date");
                final String calendarId = calendarUri.getQueryParameter("intent_key_calendar_id");
                if (shouldJumpInternally()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("to_page", toPage);
                    Bundle calendarBundle = new Bundle();
                    calendarBundle.putString("intent_key_calendar_select_date", selectDate);
                    calendarBundle.putString("intent_key_calendar_id", calendarId);
                    bundle.putBundle("key_bundle_calendar", calendarBundle);
                    MainModuleInterface.getInterfaceImpl().openDeepLink(activity, Uri.parse(systemLinkElementDo.url), bundle);
                    return;
                }
                ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(systemLinkElementDo.url, new IntentRewriter() {
                    private static transient IpChange $ipChange;

                    @Override
                    public Intent onIntentRewrite(Intent intent) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-699449033")) {
                            return (Intent) ipChange.ipc$dispatch("-699449033", new Object[]{this, intent});
                        }
                        intent.putExtra("to_page", toPage);
                        Bundle calendarBundle = new Bundle();
                        calendarBundle.putString("intent_key_calendar_select_date", selectDate);
                        calendarBundle.putString("intent_key_calendar_id", calendarId);
                        intent.putExtra("key_bundle_calendar", calendarBundle);
                        return intent;
                    }
                });
            } else if (systemLinkElementDo.action == 10009) {
                // This branch uses the holder's host activity, not the activity argument. A host
                // that is not a ChatMsgBaseActivity gets neither the callback nor the tracked
                // event.
                Activity current = this.hostActivity;
                if (current instanceof ChatMsgBaseActivity) {
                    ((ChatMsgBaseActivity) current).onEmptyTick();
                    CallbackWrapper.getTracker().ctrlClicked("dt_im_gif_get_more_click");
                }
            } else if (systemLinkElementDo.action == 10012) {
                // no handling for this action
            } else if (systemLinkElementDo.action == 10011) {
                // Without a conversation its id can't be passed to the settings page, so the tap
                // is ignored.
                if (message == null || message.conversation() == null) {
                    return;
                }
                CallbackWrapper.getTracker().ctrlClicked("chat_auto_trans_jump_setting");
                IMInterface.getInstance().openSettingsPage(hostActivity, message.conversation().conversationId());
            } else if (systemLinkElementDo.action == 10013) {
                if (message == null || message.conversation() == null) {
                    return;
                }
                // The org id is looked up once and reused for both the add-member call and the
                // tracked parameters.
                Conversation conversation = message.conversation();
                long orgId = ConversationUtils.getOrgId(conversation);
                ContactInterface.getInterfaceImpl().addGroupMember(hostActivity, orgId, "greeting");
                HashMap<String, String> params = new HashMap<>();
                params.put("group_id", conversation.conversationId());
                params.put("org_id", String.valueOf(orgId));
                CallbackWrapper.getTracker().ctrlClicked("Chat_Detail", "Button-add_member", params);
            } else if (systemLinkElementDo.action == 10014) {
                // Opens this conversation's chat settings with an action extra that asks for the
                // receive-side auto-translation settings. A message without a conversation does
                // nothing.
                Conversation conversation = message.conversation();
                if (conversation == null) {
                    return;
                }
                Bundle extras = new Bundle();
                extras.putString("intent_key_action", "intent_key_action_open_receive_msg_auto_tranlate");
                ShortcutLauncher.openChatSetting(hostActivity, conversation.conversationId(), extras);
            } else if (systemLinkElementDo.action == 10015) {
                if (this.updatingSecurityStatus) {
                    return;
                }
                this.updatingSecurityStatus = true;
                // The request sends status value 1. The listener is wrapped together with
                // hostActivity before it is handed to the group service.
                ImServiceFactory.getInstance().getGroupService().updateGroupSecurityMessageStatus(1, CallbackWrapper.wrap(new ApiEventListener<Void>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onException(String code, String reason) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "671929301")) {
                            ipChange.ipc$dispatch("671929301", new Object[]{this, code, reason});
                            return;
                        }
                        // A failure is only logged. Clearing the flag lets the next tap retry.
                        ImLogger2.log("im", null, StringUtils4.concat("updateGroupSecurityMessageStatus fail"));
                        SystemMsgViewHolder.this.updatingSecurityStatus = false;
                    }

                    @Override
                    public void onProgress(Object progress, int percent) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1972675270")) {
                            ipChange.ipc$dispatch("-1972675270", new Object[]{this, progress, Integer.valueOf(percent)});
                        }
                    }

                    @Override
                    public void onDataReceived(Void result) {
                        IpChange ipChange = $ipChange;
                        if (!AndroidInstantRuntime.support(ipChange, "1283043254")) {
                            // On success the text already on screen is copied and only the tapped
                            // range is recoloured, with no re-bind. When contentView is null, only
                            // the flag is cleared.
                            if (SystemMsgViewHolder.this.contentView != null) {
                                CharSequence text = SystemMsgViewHolder.this.contentView.getText();
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                                // link offsets shift by the icon prefix when the encrypt hint icon is shown
                                int length;
                                // "icon " is 5 characters, the prefix bindMessage adds for style
                                // 106 in an encrypted conversation. So loc 10 and len 4 recolour
                                // characters 15 to 19 there, and 10 to 14 otherwise.
                                if (EncryptConversationManager.getInstance().isEncryptConversation(message.conversation(), true)) {
                                    length = new StringBuilder().append("icon").append(" ").length();
                                } else {
                                    length = 0;
                                }
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(ResColor.ui_common_text_edit_fixed_hint_text_color));
                                // Recolours the link with the hint colour. Turning the preference
                                // off below makes later binds pick the same hint colour for action
                                // 10015.
                                spannableStringBuilder.setSpan(foregroundColorSpan, systemLinkElementDo.loc + length, systemLinkElementDo.loc + length + systemLinkElementDo.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                SystemMsgViewHolder.this.contentView.setText(spannableStringBuilder);
                                PreferenceStore.putBoolean("pref_key_enable_insert_encrypt_hint", false);
                            }
                            // Cleared only after the text and preference are updated, so taps that
                            // arrive while the text is being recoloured are still ignored.
                            SystemMsgViewHolder.this.updatingSecurityStatus = false;
                            return;
                        }
                        ipChange.ipc$dispatch("1283043254", new Object[]{this, result});
                    }
                }, ApiEventListener.class, hostActivity));
            } else if (10016 == systemLinkElementDo.action) {
                ActionPageNavigator.open(activity);
            } else if (10017 == systemLinkElementDo.action) {
                ShortcutLauncher.launch(activity, 103L, LaunchSources.PRIMARY_SOURCE);
            } else if (10019 == systemLinkElementDo.action) {
                ShortcutLauncher.launch(activity, 104L, LaunchSources.SECONDARY_SOURCE);
            } else if (10020 == systemLinkElementDo.action) {
                // Action 10020 tracks the tap and then loads the correction message for this
                // message before anything is shown.
                CallbackWrapper.getTracker().uploadClickPropsWithSpmD("im_group_card_helphint_click");
                MutualTranslateHelper.loadCorrectionMessage(message, new ApiEventListener<Message>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onException(String code, String reason) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1253604010")) {
                            ipChange.ipc$dispatch("-1253604010", new Object[]{this, code, reason});
                            return;
                        }
                        // Failures are only traced. The user sees no message.
                        TraceUtil.d("SystemMsgViewHolder", StringUtils4.concat(code, " ", reason));
                    }

                    @Override
                    public void onProgress(Object progress, int percent) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-247194373")) {
                            ipChange.ipc$dispatch("-247194373", new Object[]{this, progress, Integer.valueOf(percent)});
                        }
                    }

                    @Override
                    public void onDataReceived(@NonNull Message loadedMessage) {
                        IpChange ipChange = $ipChange;
                        if (!AndroidInstantRuntime.support(ipChange, "-1462842268")) {
                            CorrectionRequestModel correctionRequestModel = null;
                            // The correction request is read as JSON from the tapped message's
                            // local extras under "mutual_translate_hint_target_request". A missing
                            // extras map, an empty string or a parse that yields null all end in
                            // the fetch-failed toast.
                            if (message.localExtras() != null) {
                                String request = (String) message.localExtras().get("mutual_translate_hint_target_request");
                                if (!StringUtils4.isEmpty(request)) {
                                    correctionRequestModel = JsonUtils.fromJson(request, CorrectionRequestModel.class);
                                }
                            }
                            if (correctionRequestModel == null) {
                                DtToastTool.show(ResourceUtils.getString(StringRes4.dt_im_auto_translate_fetch_failed), 100);
                                return;
                            }
                            // The fragment receives the loaded message, not the tapped one, as a
                            // serializable argument. It is shown on the host's support fragment
                            // manager, so hostActivity must be an AppCompatActivity on this path.
                            MutualTranslateNotUnderstandFragment mutualTranslateNotUnderstandFragment = new MutualTranslateNotUnderstandFragment();
                            Bundle args = new Bundle();
                            args.putSerializable("intent_key_message", loadedMessage);
                            mutualTranslateNotUnderstandFragment.setArguments(args);
                            mutualTranslateNotUnderstandFragment.show(((AppCompatActivity) SystemMsgViewHolder.this.hostActivity).getSupportFragmentManager(), "SystemMsgViewHolder");
                            return;
                        }
                        ipChange.ipc$dispatch("-1462842268", new Object[]{this, loadedMessage});
                    }
                });
            } else if (10021 == systemLinkElementDo.action) {
                MutualTranslateHelper.handleHintAction(activity, message);
            } else if (20000 == systemLinkElementDo.action) {
                // Action 20000 first tracks both notification states. It then opens the first
                // disabled layer: system notifications, else the app's new-message notifications,
                // else a toast saying notifications are already on. Each route that opens settings
                // first records the conversation id, or an empty string when there is none.
                HashMap<String, String> params = new HashMap<>();
                params.put("spm-url", ChatTracker.buildSpm("a2o5v.12290095", "chatNotificationGuide"));
                params.put("isDingTalkNoticeClosed", ContactInterface.getInterfaceImpl().isNewMessageNotifyEnabled() ? "1" : "0");
                // Both tracked parameters carry "1" when the setting is enabled and "0" when it is
                // disabled.
                params.put("isSystemNoticeClosed", !SystemNotificationHelper.isNotificationEnabled() ? "0" : "1");
                CallbackWrapper.getTracker().ctrlClicked("Chat_Detail", "chatNotificationGuide", params);
                if (!SystemNotificationHelper.isNotificationEnabled()) {
                    NotificationGuideManager.recordOpenSystemGuide(message.conversation() != null ? message.conversation().conversationId() : "");
                    SystemNotificationHelper.openNotificationSettings(activity);
                } else if (!ContactInterface.getInterfaceImpl().isNewMessageNotifyEnabled()) {
                    NotificationGuideManager.recordOpenAppGuide(message.conversation() != null ? message.conversation().conversationId() : "");
                    ContactInterface.getInterfaceImpl().openNotifySettings(activity, null);
                } else {
                    ActivityUtils.showToast(StringRes4.dt_im_chat_has_open_notification);
                }
            } else if (10022 == systemLinkElementDo.action) {
                // Action 10022 reuses openConversationSettings, including its fallback to the chat
                // settings screen.
                openConversationSettings(message);
            } else if (10023 == systemLinkElementDo.action) {
                // Action 10023 passes the element URL to the common web view exactly as stored,
                // without normalizing it.
                Bundle bundle = new Bundle();
                bundle.putString("url", systemLinkElementDo.url);
                LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(hostActivity, bundle);
            }
        } else {
            // Only actions 10006 and 10007 that no earlier branch caught reach this point. An
            // empty URL ends it before anything opens or refreshes.
            if (TextUtils.isEmpty(systemLinkElementDo.url)) {
                return;
            }
            if (shouldJumpInternally()) {
                MainModuleInterface.getInterfaceImpl().openDeepLink(activity, Uri.parse(systemLinkElementDo.url), null);
            } else {
                ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(systemLinkElementDo.url);
            }
            // The same adapter refresh as the type-101 path, recorded in the height stats under
            // its own key.
            if (activity instanceof ChatMsgBaseActivity) {
                CardHeightStats.getInstance().record("SystemMsgToDing");
                ((ChatMsgBaseActivity) activity).getChatItemAdapter().notifyDataSetChanged();
            }
            Uri dingUri = Uri.parse(systemLinkElementDo.url);
            // Action 10007 always tracks its own event. The URL's "from" query may add one more:
            // "1" and "2" each map to a separate event, and any other value adds none. So a 10007
            // link with from=1 tracks two events.
            if (systemLinkElementDo.action == 10007) {
                EventTracker.track("chat_ding_guide_atme_ding");
            }
            if (dingUri != null && TextUtils.equals(dingUri.getQueryParameter("from"), "1")) {
                EventTracker.track("chat_ding_guide_atall_ding");
            } else if (dingUri != null && TextUtils.equals(dingUri.getQueryParameter("from"), "2")) {
                EventTracker.track("chat_ding_guide_atsomesone_ding");
            }
        }
    }

    /**
     * Appends a live-stream entry only to messages tagged 600 whose extension has liveState "3"
     * and a non-empty liveUuid; all other messages are left untouched. The entry is a comma
     * followed by a clickable label, and only the label carries the LiveEntrySpan.
     */
    public final void appendLiveEntry(Activity activity, Message message, SpannableStringBuilder spannableStringBuilder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "613788737")) {
            ipChange.ipc$dispatch("613788737", new Object[]{this, activity, message, spannableStringBuilder});
            return;
        }
        if (spannableStringBuilder != null && message != null && message.tag() == 600 && message.conversation() != null) {
            Map<String, String> extension = message.extension();
            if (extension != null && !extension.isEmpty()) {
                String conversationId = message.conversation().conversationId();
                String liveState = extension.get("liveState");
                String recordSeenLevel = extension.get("recordSeenLevel");
                String liveUuid = extension.get("liveUuid");
                if (TextUtils.equals(liveState, "3") && !TextUtils.isEmpty(liveUuid)) {
                    // A missing or non-numeric anchorId leaves 0 after the swallowed exception, so
                    // the viewer counts as the anchor only when the current uid equals the parsed
                    // id.
                    long anchorId = 0;
                    try {
                        anchorId = Long.valueOf(extension.get("anchorId")).longValue();
                    } catch (Exception unused) {
                    }
                    final boolean isAnchor = UserEngineInterface.getInterfaceImpl().getCurrentUid() == anchorId;
                    // Playback is offered only when recordSeenLevel is "0" and the viewer is not
                    // the anchor. An anchor viewing a level-"0" entry still gets the view-detail
                    // label and a live-activity click.
                    final boolean playback = TextUtils.equals(recordSeenLevel, "0") && !isAnchor;
                    spannableStringBuilder.append(getString(StringRes4.dt_common_comma));
                    // start is taken after the comma, so the span runs from the label's first
                    // character to the end of the builder.
                    int start = spannableStringBuilder.length();
                    spannableStringBuilder.append(getString(playback ? StringRes4.dt_lv_view_playback : StringRes4.dt_common_view_detail));
                    // roomId is passed only while the replay-room flag is on.
                    // LiveEntrySpan.onClick checks the same flag before it uses the value.
                    final String roomId = ImGrayUtil.isNavReplayRoomIdEnabled() ? extension.get("roomId") : null;
                    LiveEntrySpan liveEntrySpan = new LiveEntrySpan(ContextCompat.getColor(hostActivity, ResColor.ui_common_blue1_color), playback, anchorId, conversationId, liveUuid, roomId);
                    // A failing setSpan is swallowed, and the label stays as plain text.
                    try {
                        spannableStringBuilder.setSpan(liveEntrySpan, start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }

    /**
     * Applies theme colours to contentView. A value of 0 means keep the current colour, so fully
     * transparent black can't be set through this method.
     */
    public final void applySystemMsgColors(int textColor, int backgroundColor) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1715146009")) {
            ipChange.ipc$dispatch("1715146009", new Object[]{this, Integer.valueOf(textColor), Integer.valueOf(backgroundColor)});
            return;
        }
        if (textColor != 0) {
            this.contentView.setTextColor(textColor);
        }
        if (backgroundColor != 0) {
            float radius = ResourceUtils.getDimension(ChatResIds.im_chat_sys_bg_radius);
            // RoundRectShape takes eight radii, an x and y pair for each corner, so all four
            // corners get the same radius. Null inset and inner radii make a filled shape.
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable drawable = new ShapeDrawable(shape);
            drawable.getPaint().setColor(backgroundColor);
            ViewCompat.setBackground(this.contentView, drawable);
        }
    }

    /**
     * The mode is ignored; nothing runs beyond the dispatch check.
     */
    @Override
    public void setDisplayMode(int mode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1723430431")) {
            ipChange.ipc$dispatch("-1723430431", new Object[]{this, Integer.valueOf(mode)});
        }
    }

    public void setDisabledAction(boolean disabled) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1471941081")) {
            ipChange.ipc$dispatch("-1471941081", new Object[]{this, Boolean.valueOf(disabled)});
            return;
        }
        this.disabledAction = disabled;
    }

    /**
     * Puts the system-message accessibility label before the view's current text.
     * getContentDescription builds the same string.
     */
    @Override
    public String getAccessibilityText() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-357444245")) {
            return (String) ipChange.ipc$dispatch("-357444245", new Object[]{this});
        }
        return StringUtils4.concat(getString(StringRes4.dt_accessibility_conversation_system_message), getViewText(this.contentView));
    }

    /**
     * Finds the two views and sets the default text colour, background and spacing before any
     * message is bound. bindMessage and the watcher below rely on contentView and splitView being
     * set here.
     */
    @Override
    public void initView(Activity activity, View view) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1188983800")) {
            ipChange.ipc$dispatch("1188983800", new Object[]{this, activity, view});
            return;
        }
        this.splitView = view.findViewById(CardViewIds.layout_chatting_split);
        this.contentView = (TextView) view.findViewById(CardViewIds.chatting_content_tv);
        this.contentView.setTextColor(DrawableUtils.getSystemTextColor(activity));
        this.contentView.setBackgroundResource(DrawableUtils.getSystemBackgroundRes());
        // Centred gravity applies only under the V2 background switch. Otherwise the layout's own
        // gravity stays.
        if (ImSwitchUtils.isSystemMsgBackgroundV2Enabled()) {
            this.contentView.setGravity(Gravity.CENTER);
        }
        // Compact mode replaces margins and padding with fixed constants, and only when the text
        // sits in LinearLayout params.
        if (compactMode && (this.contentView.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.contentView.getLayoutParams();
            layoutParams.topMargin = DimenConst.MARGIN_TOP;
            layoutParams.bottomMargin = DimenConst.MARGIN_BOTTOM;
            this.contentView.setPadding(DimenConst.PADDING_HORIZONTAL, DimenConst.PADDING_VERTICAL, DimenConst.PADDING_HORIZONTAL, DimenConst.PADDING_VERTICAL);
        }
        // hide the message and its split line whenever the text becomes empty
        this.contentView.addTextChangedListener(new TextWatcher() {
            private static transient IpChange $ipChange;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1517198041")) {
                    ipChange.ipc$dispatch("1517198041", new Object[]{this, charSequence, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)});
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1535007751")) {
                    ipChange.ipc$dispatch("-1535007751", new Object[]{this, charSequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)});
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                IpChange ipChange = $ipChange;
                if (!AndroidInstantRuntime.support(ipChange, "2133842858")) {
                    // The watcher reads contentView's text rather than the editable argument.
                    // Setting empty text, for example when a combine plugin returns nothing, hides
                    // both views, and any later non-empty text shows them again.
                    if (TextUtils.isEmpty(SystemMsgViewHolder.this.contentView.getText())) {
                        // The split line always follows the content view.
                        SystemMsgViewHolder.this.contentView.setVisibility(View.GONE);
                        SystemMsgViewHolder.this.splitView.setVisibility(View.GONE);
                        ImLogger.d("SystemMsgViewHolder", "text is empty");
                        return;
                    }
                    SystemMsgViewHolder.this.contentView.setVisibility(View.VISIBLE);
                    SystemMsgViewHolder.this.splitView.setVisibility(View.VISIBLE);
                    return;
                }
                ipChange.ipc$dispatch("2133842858", new Object[]{this, editable});
            }
        });
    }

    /**
     * The superclass applies the general theme first. Then the system-message text and background
     * colours are applied, where 0 leaves a colour unchanged.
     */
    @Override
    public void applyTheme(@NonNull ChatThemeObject object) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2023659483")) {
            ipChange.ipc$dispatch("2023659483", new Object[]{this, object});
            return;
        }
        super.applyTheme(object);
        applySystemMsgColors(object.systemMsgColor, object.systemMsgBackgroundColor);
    }

    /**
     * Builds the row text from the content type. Type 1 goes through the shared builder when the
     * refactor gray switch is on, and through its SystemLinkDo extra otherwise. Type 1212 goes
     * through the combine plugin, and any other type shows "UNKNOWN MESSAGE". The result then
     * passes through SystemMsgDecorator and is set either by the at-text renderer or directly.
     */
    @Override
    public void bindMessage(final Activity activity, long tag, final Message message, int position) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "302806492")) {
            super.bindMessage(activity, tag, message, position);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            MessageContent messageContent = message.messageContent();
            if (messageContent.type() == 1 && ImGrayUtil.isSystemMsgDisplayRefactored()) {
                if (displayTextBuilder == null) {
                    displayTextBuilder = new SystemMsgTextBuilder();
                }
                // The builder's result replaces the empty builder created above. It receives this
                // holder and contentView as well as the message.
                spannableStringBuilder = displayTextBuilder.build(activity, message, this.tag, this, this.contentView);
            } else if (messageContent.type() == 1) {
                MessageContent.TextContent textContent = (MessageContent.TextContent) messageContent;
                // A type-1 message whose extra is not a SystemLinkDo is shown as its raw text with
                // no links.
                Object extra = MessageContentHelper.parseExtra(message);
                if (extra instanceof SystemLinkDo) {
                    final SystemLinkDo systemLinkDo = (SystemLinkDo) extra;
                    Drawable drawable = null;
                    // Later icon checks override earlier ones. Style 1 beats type 100's red-packet
                    // icon, and style 106 in an encrypted conversation beats everything else. A
                    // link that matches none of the checks gets no icon.
                    if (systemLinkDo.type == 100) {
                        if (systemLinkDo.style == 3) {
                            drawable = activity.getResources().getDrawable(ImChatCardDrawables.im_redpackets_vip_icon);
                        } else {
                            drawable = activity.getResources().getDrawable(ImChatCardDrawables.im_redpackets_system_icon);
                        }
                    }
                    if (systemLinkDo.style == 1) {
                        drawable = activity.getResources().getDrawable(ImChatCardDrawables.chat_conv_icon_encrypt);
                    }
                    if (systemLinkDo.type == 9999) {
                        if (systemLinkDo.style == 2) {
                            drawable = activity.getResources().getDrawable(ImChatCardDrawables.msg_chat_robot_icon);
                        } else if (systemLinkDo.style == 100) {
                            drawable = activity.getResources().getDrawable(ImChatCardDrawables.chat_conv_gb_encrypt_lock);
                        }
                    }
                    if (systemLinkDo.style == 106 && EncryptConversationManager.getInstance().isEncryptConversation(message.conversation(), true)) {
                        drawable = activity.getResources().getDrawable(ImChatCardDrawables.chat_conv_icon_encrypt_hint);
                    }
                    // length of the "icon " prefix; link offsets are shifted by it
                    int iconLength;
                    // "icon" at characters 0 to 4 is drawn as the icon. The space at 4 to 5 is
                    // drawn as a transparent gap of iconGapWidth pixels, so the text proper starts
                    // at index 5.
                    if (drawable != null) {
                        spannableStringBuilder.append("icon").append(" ");
                        iconLength = spannableStringBuilder.length();
                        int lineHeight = this.contentView.getLineHeight();
                        // Scales the icon to the line height and keeps its aspect ratio. For
                        // example, a 40×20 icon at a 30 px line height becomes 60×30.
                        drawable.setBounds(0, 0, (drawable.getIntrinsicWidth() * lineHeight) / drawable.getIntrinsicHeight(), lineHeight);
                        spannableStringBuilder.setSpan(new CenterImageSpan(drawable, 3, 0), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        Drawable gapDrawable = hostActivity.getResources().getDrawable(android.R.color.transparent);
                        gapDrawable.setBounds(0, 0, iconGapWidth, lineHeight);
                        spannableStringBuilder.setSpan(new CenterImageSpan(gapDrawable, 3, 0), 4, iconLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        iconLength = 0;
                    }
                    // A display string cached on the message replaces the builder outright. The
                    // message text is appended only when no such cache exists.
                    SpannableStringBuilder cachedDisplay = (SpannableStringBuilder) message.getMemoryCache("system_msg_customize_display_string");
                    if (cachedDisplay != null) {
                        spannableStringBuilder = cachedDisplay;
                    } else {
                        spannableStringBuilder.append(textContent.text());
                    }
                    if (systemLinkDo.links != null) {
                        for (final SystemLinkElementDo systemLinkElementDo : systemLinkDo.links) {
                            // Type 100 uses global colour 10_1. Style 106 uses the hint colour for
                            // an action-10015 link when the encrypt-hint preference is off or
                            // group security tips are on, and blue otherwise. All other links are
                            // blue, except action 10009, which gets 0.
                            int color = systemLinkDo.type == 100 ? activity.getResources().getColor(ResColor.uidic_global_color_10_1) : systemLinkDo.style == 106 ? systemLinkElementDo.action == 10015 && (!PreferenceStore.getBoolean("pref_key_enable_insert_encrypt_hint", true) || this.groupSecurityTipsStatus) ? activity.getResources().getColor(ResColor.ui_common_text_edit_fixed_hint_text_color) : activity.getResources().getColor(ResColor.ui_common_blue1_color) : systemLinkElementDo.action != 10009 ? activity.getResources().getColor(ResColor.ui_common_blue1_color) : 0;
                            // A non-empty colour string on the element overrides that choice. A
                            // string that Color.parseColor rejects keeps the earlier colour.
                            if (!TextUtils.isEmpty(systemLinkElementDo.color)) {
                                try {
                                    color = Color.parseColor(systemLinkElementDo.color);
                                } catch (Exception unused) {
                                }
                            }
                            SystemLinkSpan systemLinkSpan = new SystemLinkSpan(this, color, message, systemLinkDo, systemLinkElementDo);
                            // Type-101 links get a span only until a click sets the
                            // "sended_ding_guide" flag. After that they render as plain text.
                            if (systemLinkDo.type == 101) {
                                if (!PreferenceStore.getSharedBoolean(AppContextHolder.getInstance().getContext(), "sended_ding_guide")) {
                                    try {
                                        // Offsets are the element's loc plus iconLength. An end
                                        // past the text makes setSpan throw, for example loc 8 and
                                        // len 5 on 10 characters, and only that link is skipped.
                                        spannableStringBuilder.setSpan(systemLinkSpan, iconLength + systemLinkElementDo.loc, systemLinkElementDo.loc + iconLength + systemLinkElementDo.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (systemLinkDo.type != 9999 || systemLinkDo.style != 4 || this.tag != 2) {
                                try {
                                    spannableStringBuilder.setSpan(systemLinkSpan, iconLength + systemLinkElementDo.loc, systemLinkElementDo.loc + iconLength + systemLinkElementDo.len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // The live entry is appended after all link spans are placed, so it never
                    // shifts their offsets.
                    appendLiveEntry(activity, message, spannableStringBuilder);
                } else {
                    spannableStringBuilder.append(textContent.text());
                }
            } else if (messageContent.type() == 1212) {
                CombinedMessage combinedMessage = CombinedMessageParser.parse(message);
                // A null parse result, a combined type other than 1212, or a missing plugin all
                // fall back to "UNKNOWN MESSAGE". A plugin that returns null adds nothing, and the
                // resulting empty text is hidden by the watcher.
                if (combinedMessage == null || combinedMessage.getType() != 1212) {
                    spannableStringBuilder.append("UNKNOWN MESSAGE");
                } else {
                    ISystemMessageCombinePlugin iSystemMessageCombinePlugin = (ISystemMessageCombinePlugin) combinedMessage.getPlugin();
                    if (iSystemMessageCombinePlugin != null) {
                        SpannableString displayString = iSystemMessageCombinePlugin.getDisplayString(combinedMessage.getAllItems());
                        if (displayString != null) {
                            spannableStringBuilder.append(displayString);
                        }
                    } else {
                        spannableStringBuilder.append("UNKNOWN MESSAGE");
                    }
                }
            } else {
                spannableStringBuilder.append("UNKNOWN MESSAGE");
            }
            // Decoration runs on whichever builder was produced, the fallback text included.
            SystemMsgDecorator.INSTANCE.decorate(hostActivity, message, spannableStringBuilder);
            // The same long-click listener goes on the item layout, when there is one, and on the
            // text view.
            if (getItemLayout() != null) {
                getItemLayout().setOnLongClickListener(longClickListener);
            }
            this.contentView.setOnLongClickListener(longClickListener);
            // At-messages with at least one at-open-id are rendered by AtTextRenderer on top of
            // the built text. Every other message sets the text directly.
            if (MessageTypes.isAtMessage(message) && message.atOpenIds() != null && message.atOpenIds().size() > 0) {
                AtTextRenderer.render(hostActivity, message, this.contentView, spannableStringBuilder, 24.0f, false, 7, true, null);
            } else {
                this.contentView.setText(spannableStringBuilder);
            }
            // LinkMovementMethod is what lets taps reach the ClickableSpan subclasses below.
            // Without it, SystemLinkSpan and LiveEntrySpan never receive onClick.
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            ipChange.ipc$dispatch("302806492", new Object[]{this, activity, Long.valueOf(tag), message, Integer.valueOf(position)});
        }
    }

    @Override
    public String getContentDescription() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "107613322") ? (String) ipChange.ipc$dispatch("107613322", new Object[]{this}) : StringUtils4.concat(getString(StringRes4.dt_accessibility_conversation_system_message), getViewText(this.contentView));
    }

    /**
     * Every system row inflates the same v2 item layout. getSecondaryLayoutId returns 0, meaning
     * no secondary layout.
     */
    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "673578100") ? ((Integer) ipChange.ipc$dispatch("673578100", new Object[]{this})).intValue() : ChatItemLayouts.chatting_item_system_v2;
    }

    @Override
    public int getSecondaryLayoutId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1080431206")) {
            return ((Integer) ipChange.ipc$dispatch("1080431206", new Object[]{this})).intValue();
        }
        return 0;
    }

    /**
     * Stored for bindMessage, which reads this field rather than its own tag argument.
     */
    @Override
    public void setTag(long tag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1186871280")) {
            ipChange.ipc$dispatch("1186871280", new Object[]{this, Long.valueOf(tag)});
            return;
        }
        this.tag = tag;
    }

    /**
     * Forces the time tip off for messages whose "isExpireTip" extension is "1", whatever the
     * caller asked. Other messages keep the requested showTime.
     */
    @Override
    public void updateTimeTip(int position, boolean showTime, long time) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "402045706")) {
            ipChange.ipc$dispatch("402045706", new Object[]{this, Integer.valueOf(position), Boolean.valueOf(showTime), Long.valueOf(time)});
            return;
        }
        if ("1".equals(this.currentMessage.extension("isExpireTip"))) {
            showTime = false;
        }
        super.updateTimeTip(position, showTime, time);
    }

    /**
     * Click target appended by appendLiveEntry. It stores everything the click needs, so onClick
     * does not read the message again.
     */
    public static final class LiveEntrySpan extends ColoredSpan {
        private static transient IpChange $ipChange;
        public final long anchorId;
        public final boolean playback;
        public final String conversationId;
        public final String liveUuid;
        public final String roomId;

        public LiveEntrySpan(int color, boolean playback, long anchorId, String conversationId, String liveUuid, String roomId) {
            super(color);
            this.anchorId = anchorId;
            this.playback = playback;
            this.conversationId = conversationId;
            this.liveUuid = liveUuid;
            this.roomId = roomId;
        }

        /**
         * A playback entry opens live history with cid, uuid and roomId extras while the
         * replay-room flag is on, and otherwise calls openLiveWithParams with only the uuid and
         * conversation id. A non-playback entry starts the live activity with the anchor id.
         */
        @Override
        public void onClick(@NonNull View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-413462079")) {
                ipChange.ipc$dispatch("-413462079", new Object[]{this, view});
                return;
            }
            if (this.playback) {
                if (ImGrayUtil.isNavReplayRoomIdEnabled()) {
                    LiveInterface.getInstance().openLiveHistory(view.getContext(), new IntentRewriter() {
                        private static transient IpChange $ipChange;

                        @Override
                        public Intent onIntentRewrite(Intent intent) {
                            IpChange ipChange = $ipChange;
                            if (AndroidInstantRuntime.support(ipChange, "1390589504")) {
                                return (Intent) ipChange.ipc$dispatch("1390589504", new Object[]{this, intent});
                            }
                            intent.putExtra("cid", LiveEntrySpan.this.conversationId);
                            intent.putExtra("liveUuid", LiveEntrySpan.this.liveUuid);
                            intent.putExtra("roomId", LiveEntrySpan.this.roomId);
                            return intent;
                        }
                    });
                } else {
                    LiveInterface.getInstance().openLiveWithParams(view.getContext(), null, null, this.liveUuid, this.conversationId, null, null);
                }
            } else {
                LiveInterface.getInstance().startLiveActivity(view.getContext(), this.conversationId, this.liveUuid, this.anchorId, null);
            }
        }
    }

    /**
     * Base for both clickable spans. It draws the range in the span's own colour with no
     * underline.
     */
    public abstract static class ColoredSpan extends ClickableSpan {
        private static transient IpChange $ipChange;
        public final int color;

        public ColoredSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2056662827")) {
                ipChange.ipc$dispatch("2056662827", new Object[]{this, textPaint});
                return;
            }
            // The superclass sets the default link colour and underline first. The two lines after
            // it override both.
            super.updateDrawState(textPaint);
            textPaint.setColor(this.color);
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Span for one SystemLinkElementDo range. It keeps the message, link and element from bind
     * time and forwards clicks to the holder.
     */
    public static final class SystemLinkSpan extends ColoredSpan {
        private static transient IpChange $ipChange;
        /**
         * Held weakly, so the span stored in the TextView's text does not keep the holder
         * reachable. Once the holder is collected, a click does nothing.
         */
        public final WeakReference<SystemMsgViewHolder> holderRef;
        public final SystemLinkDo linkDo;
        public final SystemLinkElementDo linkElement;
        public final Message message;

        public SystemLinkSpan(@NonNull SystemMsgViewHolder systemMsgViewHolder, int color, Message message, SystemLinkDo systemLinkDo, SystemLinkElementDo systemLinkElementDo) {
            super(color);
            this.holderRef = new WeakReference<>(systemMsgViewHolder);
            this.message = message;
            this.linkDo = systemLinkDo;
            this.linkElement = systemLinkElementDo;
        }

        @Override
        public void onClick(@NonNull View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-293003864")) {
                ipChange.ipc$dispatch("-293003864", new Object[]{this, view});
                return;
            }
            SystemMsgViewHolder systemMsgViewHolder = this.holderRef.get();
            if (systemMsgViewHolder != null) {
                // Passes the holder's hostActivity rather than the clicked view's context.
                systemMsgViewHolder.onSystemLinkClick(systemMsgViewHolder.hostActivity, this.message, this.linkDo, this.linkElement);
            }
        }
    }

    /**
     * Reads the switch on every call, so a change takes effect on the next click without a
     * re-bind.
     */
    public final boolean shouldJumpInternally() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2050056086")) {
            return ((Boolean) ipChange.ipc$dispatch("2050056086", new Object[]{this})).booleanValue();
        }
        return FeatureSwitchInterface.getInterfaceImpl().isEnabled("f_im_sys_msg_jump_internal");
    }
}
