/*
 * Fills the floating-window card for one ding item, working on the inherited ding and floatInfo
 * fields. addLeftItems sets the title, hooking async loaders that later rewrite it with the sender
 * name, and adds meeting details or a task deadline. addRightItems picks one footer: meeting
 * buttons, the item's own action buttons, or the remind-later and act-now buttons. Click handlers
 * hide the window through hideFloatView with the ding id, track the click and call a ding,
 * calendar or navigation service. Server outcomes arrive through Callback objects that only hide
 * the window or log.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.ding.utils.MeetingOperateUtil;
import com.alibaba.android.ding.widget.floatingwindow.FloatInfo;
import com.alibaba.android.ding.widget.floatingwindow.FloatingWindowView;
import com.alibaba.android.ding.widget.floatingwindow.FloatingWindowViewV2;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

public class DingNewFloatCreator extends BaseDingFloatCreator {

    /**
     * Used for every action button that is not a jump: it hides the window, marks the ding ignored
     * through DingActionHelper with the foreground context cast to Activity, and records the
     * ignore click.
     */
    public View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DingLogger.d("DingNewFloatCreator ignore click listener, dingId=", ding.getDingId());
            hideFloatView(ding.getDingId());
            DingActionHelper.ignoreDing((Activity) getForegroundContext(), ding.getDingId(), true, 0);
            DingTracker.trackBluepopLaterConfirmIgnore(true);
        }
    };

    public DingNewFloatCreator(@NonNull FloatItemModel dingEntry) {
        super(dingEntry);
    }

    /**
     * Adds one white fast-reply button; the card is closed on either outcome of fastReply, with
     * failures only logged.
     */
    private void fillFastReplyFooter(FloatInfo floatInfo) {
        Resources resources = AppContextHolder.getAppContext().getContext().getResources();

        FloatInfo.ActionItem fastReplyAction = new FloatInfo.ActionItem();

        fastReplyAction.setText(new SpannableString(resources.getString(AppResourceIds.dt_ding_reply_btn_fast_reply)));
        fastReplyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DingTracker.trackBluepopLaterConfirmDing(true);
                DingReplyHelper.fastReply(getForegroundContext(), ding.getDingId(), new Callback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        DingLogger.d("DingNewFloatCreator fillCreateDingTaskFooter onSuccess, dingId=", ding.getDingId());
                        hideFloatView(ding.getDingId());
                    }

                    @Override
                    public void onException(String code, String reason) {
                        DingLogger.d("DingNewFloatCreator fillCreateDingTaskFooter onException  dingId=", ding.getDingId());
                        DingLogger.d("[notHandle] failed, code:", code, ", reason:", reason);
                        hideFloatView(ding.getDingId());
                    }

                    @Override
                    public void onProgress(Void aVoid, int progress) {

                    }
                });
            }
        });
        fastReplyAction.setStyle(FloatInfo.ActionStyle.WHITE_BUTTON);
        floatInfo.addAction(fastReplyAction);
    }

    /**
     * Jump actions get a listener from createJumpClickListener and all others share
     * defaultClickListener; primary actions are drawn as blue buttons, the rest white.
     */
    public final FloatInfo.ActionItem createActionButton(@NonNull DingFloatAction action) {
        FloatInfo.ActionItem floatAction = new FloatInfo.ActionItem();
        floatAction.setText(new SpannableString(action.getText()));
        floatAction.setOnClickListener(action.isJump() ? createJumpClickListener(action) : defaultClickListener);
        floatAction.setStyle(action.isPrimary() ? FloatInfo.ActionStyle.BLUE_BUTTON : FloatInfo.ActionStyle.WHITE_BUTTON);
        return floatAction;
    }

    /**
     * Buttons follow the order of getActions, skipping null entries, and are written into the
     * inherited floatInfo rather than a parameter.
     */
    public final void addActionButtons() {
        for (DingFloatAction action : ding.getActions()) {
            if (action == null) {
                continue;
            }
            floatInfo.addAction(createActionButton(action));
        }
    }

    /**
     * Builds the footer for non-meeting items. The first buttons depend on type and the fast-reply
     * switch, then one blue button is always appended, labelled view-detail when the switch is on.
     * Example: a ding with the switch on gets remind-later, mark-read and the blue button; with it
     * off, fast-reply and the blue button; a task gets remind-later and the blue button.
     */
    public final void fillRemindFooter(FloatInfo floatInfo) {
        if (floatInfo == null) {
            return;
        }
        boolean isFastReply = DingFeatureSwitch.isFastReplyEnabled();
        Resources resources = AppContextHolder.getAppContext().getContext().getResources();

        // 稍后提醒
        if (ding.isDing()) {
            if (isFastReply) {
                addRemindLaterButton(floatInfo);
                addMarkReadButton(floatInfo);
            } else {
                fillFastReplyFooter(floatInfo);
            }
        } else {
            FloatInfo.ActionItem remindLaterAction = new FloatInfo.ActionItem();
            remindLaterAction.setText(new SpannableString(resources.getString(AppResourceIds.dt_ding_noticeview_later_v2)));
            remindLaterAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the tracking event depends on the item type; the remind-later request
                    // and the hiding are the same for all types.
                    if (ding.isDing()) {
                        DingTracker.trackBluepopLaterDing(true);
                    } else if (ding.isTask()) {
                        DingTracker.trackBluepopLaterTask(true);
                    } else if (ding.isMeeting()) {
                        DingTracker.trackBluepopLaterMeeting(true);
                    } else {
                        DingTracker.trackBluepopLaterUnknown(true);
                    }
                    // The window is hidden on both success and failure of remindLater; failures
                    // are only logged.
                    DingActionHelper.remindLater(getForegroundContext(), ding.getDingId(), true, new Callback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            hideFloatView(ding.getDingId());
                        }

                        @Override
                        public void onException(String code, String reason) {
                            DingLogger.d("[remindLater] failed, code:", code, ", reason:", reason);
                            hideFloatView(ding.getDingId());
                        }

                        @Override
                        public void onProgress(Void aVoid, int progress) {

                        }
                    });
                }
            });
            remindLaterAction.setStyle(FloatInfo.ActionStyle.WHITE_BUTTON);
            floatInfo.addAction(remindLaterAction);
        }

        // 立即处理
        boolean inConversation = false;
        // Decided once while the footer is built, not at click time: true only when the foreground
        // context yields an activity, the ding has a non-empty conversation id, and that
        // conversation is already in memory. An empty id skips the IM service lookup.
        if (ConversationHelper.toActivity(getForegroundContext()) != null) {
            String cid = ding.getConversationId();
            if (!TextUtils.isEmpty(cid)) {
                ConversationService cs = IMEngine.getIMService(ConversationService.class);
                if (cs.getConversationFromMemory(cid) != null) {
                    inConversation = true;
                } else {
                    DingLogger.d("[DingNewFloatCreator] cid not found in memory");
                }
            }
        }
        // Copied to a final local so the click listener and its confirm callback can capture it.
        final boolean inConv = inConversation;

        FloatInfo.ActionItem rightNow = new FloatInfo.ActionItem();
        // The label reads view-detail when fast reply is enabled, otherwise the act-now text.
        rightNow.setText(new SpannableString(resources.getString(isFastReply ? AppResourceIds.dt_view_detail : AppResourceIds.dt_ding_noticeview_rightnow)));
        rightNow.setStyle(FloatInfo.ActionStyle.BLUE_BUTTON);
        rightNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DingLogger.d("DingNewFloatCreator fillCreateDingTaskFooter dt_ding_rightNow, dingId=", ding.getDingId());
                // Hides the window before tracking, confirming and navigating; confirmDing runs
                // asynchronously and the navigation below does not wait for it.
                hideFloatView(ding.getDingId());
                if (ding.isDing()) {
                    DingTracker.trackNewDingShowMsg(true);
                } else if (ding.isTask()) {
                    DingTracker.trackNewDingConfirmTask(true);
                } else if (ding.isMeeting()) {
                    DingTracker.trackNewDingConfirmMeeting(true);
                } else {
                    DingTracker.trackNewDingConfirmUnknown(true);
                }
                CalendarService.getInstance().confirmDing(ding.getDingId(), new Callback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // A successful confirm shows the mark-read toast only when inConv was
                        // false when the footer was built.
                        if (!inConv) {
                            ActivityUtils.showToast(AppResourceIds.dt_ding_mark_read);
                        }
                    }

                    @Override
                    public void onProgress(Void aVoid, int progress) {

                    }

                    @Override
                    public void onException(String code, String reason) {
                        DingLogger.d("[DingNewFloatCreator] confirmDing failed, code:", code, ", reason:", reason);
                    }
                });
                // Destination precedence: a non-empty jump URL first, then the in-memory
                // conversation at the ding's create time, then the ding detail page by ding and
                // session id.
                String jumpUrl = ding.getJumpUrl();
                if (!TextUtils.isEmpty(jumpUrl)) {
                    // 有指定钉页面，优先打开到对应页面
                    RouterUtils.from(ConversationHelper.toActivity(getForegroundContext())).to(jumpUrl);
                } else if (inConv) {
                    ConversationOpener.openConversation(ConversationHelper.toActivity(getForegroundContext()),
                            ding.getConversationId(), ding.getCreateTime());
                } else {
                    ConversationNavigator.openDing(getForegroundContext(),
                            ding.getDingId(), ding.getSessionId(), null, true);
                }
            }
        });
        floatInfo.addAction(rightNow);
    }

    /**
     * 会议的（拒绝、接受、稍后处理）按钮
     */
    public final void fillMeetingFooter(FloatInfo floatInfo) {
        // A null floatInfo adds nothing. The remind-later handler matches the one in
        // fillRemindFooter. The buttons are appended at the end as white remind-later, then blue
        // refuse and blue accept.
        if (floatInfo == null) {
            return;
        }
        Resources resources = AppContextHolder.getAppContext().getContext().getResources();

        FloatInfo.ActionItem remindLaterAction = new FloatInfo.ActionItem();
        remindLaterAction.setText(new SpannableString(resources.getString(AppResourceIds.dt_ding_noticeview_later_v2)));
        remindLaterAction.setStyle(FloatInfo.ActionStyle.WHITE_BUTTON);
        remindLaterAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ding.isDing()) {
                    DingTracker.trackBluepopLaterDing(true);
                } else if (ding.isTask()) {
                    DingTracker.trackBluepopLaterTask(true);
                } else if (ding.isMeeting()) {
                    DingTracker.trackBluepopLaterMeeting(true);
                } else {
                    DingTracker.trackBluepopLaterUnknown(true);
                }
                DingActionHelper.remindLater(getForegroundContext(), ding.getDingId(), true, new Callback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        hideFloatView(ding.getDingId());
                    }

                    @Override
                    public void onException(String code, String reason) {
                        DingLogger.d("[remindLater] failed, code:", code, ", reason:", reason);
                        hideFloatView(ding.getDingId());
                    }

                    @Override
                    public void onProgress(Void aVoid, int progress) {

                    }
                });
            }
        });

        FloatInfo.ActionItem replyRefuseAction = new FloatInfo.ActionItem();
        replyRefuseAction.setText(new SpannableString(resources.getString(AppResourceIds.dt_ding_calendar_meeting_refuse)));
        replyRefuseAction.setStyle(FloatInfo.ActionStyle.BLUE_BUTTON);
        replyRefuseAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DingTracker.trackNewDingRefuse(true);
                // In float mode the window closes at once; otherwise it closes only when
                // rejectMeeting reports done. Only a DingItemProvider supplies an ObjectDing;
                // without one the click stops after tracking and any hiding.
                if (isFloatType()) {
                    hideFloatView(ding.getDingId());
                }
                ObjectDing objectDing = null;
                if (ding instanceof DingItemProvider) {
                    objectDing = ((DingItemProvider) ding).getDing();
                }
                if (objectDing == null) {
                    return;
                }
                MeetingOperateUtil.rejectMeeting(ConversationHelper.toActivity(getForegroundContext()),
                        objectDing,
                        AppResourceIds.dt_ding_schedule_reject_prompt,
                        new MeetingOperateUtil.MeetingOperateCallback() {
                            @Override
                            public void onDone() {
                                hideFloatView(ding.getDingId());
                            }
                        });
            }
        });


        FloatInfo.ActionItem replyAcceptAction = new FloatInfo.ActionItem();
        replyAcceptAction.setText(new SpannableString(resources.getString(AppResourceIds.dt_ding_calendar_meeting_accept)));
        replyAcceptAction.setStyle(FloatInfo.ActionStyle.BLUE_BUTTON);
        replyAcceptAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike refuse, accept never hides at click time: the window closes in onDone
                // after respondToDing. When no ObjectDing is available, nothing happens beyond
                // tracking.
                DingTracker.trackNewDingAccept(true);
                ObjectDing objectDing = null;
                if (ding instanceof DingItemProvider) {
                    objectDing = ((DingItemProvider) ding).getDing();
                }
                if (objectDing == null) {
                    return;
                }
                MeetingOperateUtil.respondToDing(ConversationHelper.toActivity(getForegroundContext()),
                        objectDing,
                        new MeetingOperateUtil.MeetingOperateCallback() {
                            @Override
                            public void onDone() {
                                hideFloatView(ding.getDingId());
                            }
                        });
            }
        });
        floatInfo.addAction(remindLaterAction);
        floatInfo.addAction(replyRefuseAction);
        floatInfo.addAction(replyAcceptAction);
    }

    /**
     * A non-empty title is used as is. Otherwise the content is shown as a provisional title, and
     * the async loaders, one per window view version, fetch the sender profile to rewrite it and
     * load the group name for showable dings only. Meetings then add detail items and tasks add a
     * deadline item; other types add neither.
     */
    @Override
    public void addLeftItems() {
        if (!TextUtils.isEmpty(ding.getTitle())) {
            floatInfo.setTitle(new SpannableString(ding.getTitle()));
        } else {
            // Captured as a final local because the async callbacks build the sender title from
            // it.
            final String content = ding.getContent();
            floatInfo.setTitle(new SpannableString(content));
            floatInfo.setContentAsync(new FloatInfo.ContentAsyncInterface() {
                @Override
                public void loadContent(FloatItemModel item, FloatingWindowView floatingWindowView) {
                    loadSenderTitle(item.getSenderId(), floatingWindowView, content);
                    if (item.isDing() && item.isShowable()) {
                        loadGroupName(item, floatingWindowView, floatInfo);
                    }
                }

                @Override
                public void loadContentV2(FloatItemModel item, FloatingWindowViewV2 floatingWindowView) {
                    loadSenderTitleV2(item.getSenderId(), floatingWindowView, content);
                    if (item.isDing() && item.isShowable()) {
                        loadGroupNameV2(item, floatingWindowView, floatInfo);
                    }
                }
            });
        }

        if (ding.isMeeting()) {
            addDetailItems(false, true);
        } else if (ding.isTask()) {
            addDeadlineItem(false);
        }
    }

    /**
     * Footer precedence: meetings always get the meeting buttons. A ding uses its own action
     * buttons only when the action-list switch is on and actions exist. Everything else, including
     * a ding with that switch off, gets fillRemindFooter.
     */
    @Override
    public void addRightItems() {
        if (ding.isMeeting()) {
            fillMeetingFooter(floatInfo);
        } else if (ding.isDing() && DingFeatureSwitch.isActionListEnabled() && !ding.getActions().isEmpty()) {
            addActionButtons();
        } else {
            fillRemindFooter(floatInfo);
        }
    }

    /**
     * Detail clicks go straight to the inherited openDetail.
     */
    @Override
    public void onClickDetail() {
        openDetail();
    }

    /**
     * The returned listener hides the window and counts the click as showing the message. It then
     * confirms the ding with a null callback, so the result is not awaited, and opens the action
     * URL as a deep link only when it is non-empty.
     */
    public final View.OnClickListener createJumpClickListener(@NonNull final DingFloatAction action) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DingLogger.d("DingNewFloatCreator jump biz click listener, dingId=", ding.getDingId());
                hideFloatView(ding.getDingId());
                DingTracker.trackNewDingShowMsg(true);
                CalendarService.getInstance().confirmDing(ding.getDingId(), null);
                if (!TextUtils.isEmpty(action.getUrl())) {
                    MainModuleInterface.getInstance().openDeepLink(ConversationHelper.toActivity(getForegroundContext()),
                            Uri.parse(action.getUrl()), null);
                }
            }
        };
    }

    /**
     * Fetches the sender profile asynchronously; when it arrives, the title becomes the sender's
     * display name and the content combined through a format string. The result is dropped if the
     * view was dismissed meanwhile or the profile is null. A fetch error is only logged, so the
     * provisional title stays.
     */
    public final void loadSenderTitle(long senderId, final FloatingWindowView floatWindowView, final String content) {
        if (floatWindowView == null) {
            return;
        }

        ContactInterface.getInstance().fetchUserProfile(senderId, new ApiEventListener<UserProfileObject>() {
            @Override
            public void onDataReceived(UserProfileObject userProfileObject) {
                if (floatWindowView.isDismissed()) {
                    return;
                }
                if (userProfileObject == null) {
                    return;
                }

                Resources resources = AppContextHolder.getAppContext().getContext().getResources();

                String nickName = ContactInterface.getInstance().getDisplayName(userProfileObject);
                String titleFormat = resources.getString(AppResourceIds.dt_ding_notice_format_AT_colon_AT, nickName, content);
                floatWindowView.setTitle(new SpannableString(titleFormat));
            }

            @Override
            public void onException(String code, String reason) {
                DingLogger.d("[DingNewFloatCreator] loadSenderNickName fail", code, reason);
            }

            @Override
            public void onProgress(Object data, int progress) {

            }
        });
    }

    /**
     * Same flow as loadSenderTitle, for the FloatingWindowViewV2 variant.
     */
    public final void loadSenderTitleV2(long senderId, final FloatingWindowViewV2 floatWindowView, final String content) {
        if (floatWindowView == null) {
            return;
        }

        ContactInterface.getInstance().fetchUserProfile(senderId, new ApiEventListener<UserProfileObject>() {
            @Override
            public void onDataReceived(UserProfileObject userProfileObject) {
                if (floatWindowView.isDismissed()) {
                    return;
                }
                if (userProfileObject == null) {
                    return;
                }

                Resources resources = AppContextHolder.getAppContext().getContext().getResources();

                String nickName = ContactInterface.getInstance().getDisplayName(userProfileObject);
                String titleFormat = resources.getString(AppResourceIds.dt_ding_notice_format_AT_colon_AT, nickName, content);
                floatWindowView.setTitle(new SpannableString(titleFormat));
            }

            @Override
            public void onException(String code, String reason) {
                DingLogger.d("[DingNewFloatCreator] loadSenderNickName fail", code, reason);
            }

            @Override
            public void onProgress(Object data, int progress) {

            }
        });
    }
}
