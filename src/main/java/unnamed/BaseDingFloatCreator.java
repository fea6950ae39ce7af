/*
 * Builds the floating popup shown for a ding, task or schedule item. The constructor wraps the
 * item in one FloatInfo, and every helper then adds to that same object. createFloatView calls
 * createFloatInfo, which checks the canShow gate, runs bindHeader, runs the subclass left and
 * right item hooks and attaches click listeners. It then places the result in either the v1 or the
 * v2 window view, as checkV2Style decides. Each button handler records a tracking event, runs a
 * ding action or navigation, and then calls hideFloatView with the item's ding id. Group names
 * arrive asynchronously and are appended to both the info and the live view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.alibaba.android.ding.consts.DingCallRemindStatus;
import com.alibaba.android.ding.widget.floatingwindow.FloatInfo;
import com.alibaba.android.ding.widget.floatingwindow.FloatingWindowView;
import com.alibaba.android.ding.widget.floatingwindow.FloatingWindowViewV2;
import com.alibaba.android.ding.widget.floatingwindow.OnFloatInfoDelegate;
import com.alibaba.android.ding.widget.floatingwindow.util.FloatingViewUtil;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.utils.StringUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

public abstract class BaseDingFloatCreator {

    /**
     * Created once in the constructor with the item set on it; bindHeader, the subclass hooks and
     * the add methods all add to this same instance.
     */
    @NonNull
    public final FloatInfo floatInfo;
    @NonNull
    public final FloatItemModel ding;
    /**
     * Stays null until setShowType is called, and isFloatType is then false; it is set from
     * outside and only read by isFloatType.
     */
    public FloatingViewUtil.ShowType showType;
    /**
     * Computes the phone-call header title; updateTitle installs it as the title delegate with
     * dynamic titles enabled when the item is a DingCallItem.
     */
    public final OnFloatInfoDelegate titleDelegate = new OnFloatInfoDelegate() {
        @Override
        public String getHeaderTitle() {
            // In v2 style the base is empty, so only the status text remains; otherwise the status
            // is appended to the "by phone" label.
            String headerTitle = checkV2Style() ? "" : ResourceUtils.getString(AppResourceIds.ding_notification_type_by_phone);
            if (ding instanceof DingCallItem) {
                // The condition is true from any time before the remind time until 30 seconds
                // after it, because the difference is negative before the remind time.
                if (ActivityUtils.now() - ding.getRemindTime() < 30 * 1000) {
                    String title = "";
                    long serverTime = ActivityUtils.now();

                    DingCallItem dingCallItem = (DingCallItem) ding;
                    // Seconds left until the remind time, truncated toward zero; a remind time 7.8
                    // s ahead gives 7 and the "preparing" text with "7", while a past remind time
                    // gives 0 or less and skips that branch.
                    int timeDifference = (int) ((ding.getRemindTime() - serverTime) / 1000);
                    if (dingCallItem.getCallStatus() == DingCallRemindStatus.NOT_BEGIN
                            && timeDifference > 0 && timeDifference <= 10) {
                        title = AppContextHolder.getInstance().getContext().getString(AppResourceIds.ding_notification_type_phone_is_preparing, String.valueOf(timeDifference));
                    } else if (dingCallItem.getCallStatus() == DingCallRemindStatus.CALLING) {
                        title = ResourceUtils.getString(AppResourceIds.ding_notification_type_phone_calling);
                    } else if (dingCallItem.getCallStatus() == DingCallRemindStatus.CALL) {
                        title = ResourceUtils.getString(AppResourceIds.ding_notification_type_call_out);
                    } else if (dingCallItem.getCallStatus() != DingCallRemindStatus.CALL_COMPLETE) {
                        title = ResourceUtils.getString(AppResourceIds.ding_notification_type_phone_calling);
                    }
                    headerTitle = StringUtils.getAppendString(headerTitle, title);
                }
            }
            return headerTitle;
        }
    };

    /**
     * The item must be non-null; it becomes the FloatInfo item straight away, so getItem in
     * updateTitle sees the same object.
     */
    public BaseDingFloatCreator(@NonNull FloatItemModel ding) {
        this.ding = ding;
        floatInfo = new FloatInfo();
        floatInfo.setItem(ding);
    }

    public void setShowType(FloatingViewUtil.ShowType showType) {
        this.showType = showType;
    }

    public boolean isFloatType() {
        return showType == FloatingViewUtil.ShowType.FLOAT;
    }

    /**
     * Subclasses can return false to suppress the popup; createFloatInfo and createFloatView then
     * return null.
     */
    public boolean canShow() {
        return true;
    }

    /**
     * Picks the title by notification type. For CALL, v2 uses a fixed v2 label and v1 uses the
     * delegate's computed title; a null or unrecognised type falls to the generic ding label.
     */
    public final void updateTitle() {
        if (ding.getNotificationType() == ObjectDing.TypeNotification.CALL) {
            if (floatInfo.getItem() instanceof DingCallItem) {
                floatInfo.setDynamicTitle(true);
                floatInfo.setTitleDelegate(titleDelegate);
            }
            floatInfo.setTitle(checkV2Style() ? ResourceUtils.getString(AppResourceIds.ding_notification_type_by_phone_v2) : titleDelegate.getHeaderTitle());
        } else if (ding.getNotificationType() == ObjectDing.TypeNotification.SMS) {
            floatInfo.setTitle(ResourceUtils.getString(checkV2Style() ? AppResourceIds.ding_notification_type_by_sms_v2 : AppResourceIds.ding_notification_type_by_sms));
        } else if (ding.getNotificationType() == ObjectDing.TypeNotification.VO_IP) {
            floatInfo.setTitle(ResourceUtils.getString(checkV2Style() ? AppResourceIds.ding_notification_type_by_voip_v2 : AppResourceIds.ding_notification_type_by_voip));
        } else {
            floatInfo.setTitle(ResourceUtils.getString(checkV2Style() ? AppResourceIds.ding_notification_type_by_dingding_v2 : AppResourceIds.ding_notification_type_by_dingding));
        }
    }

    /**
     * The feature switch must be on and the item must be neither a task nor a schedule, so tasks
     * and schedules keep the v1 header and window even when the switch is on.
     */
    public final boolean checkV2Style() {
        if (!DingFeatureSwitch.isV2StyleEnabled()) {
            return false;
        }
        return !this.ding.isTask() && !this.ding.isSchedule();
    }

    /**
     * Called by createFloatInfo after bindHeader and before addRightItems.
     */
    public abstract void addLeftItems();

    public abstract void addRightItems();

    /**
     * The white button marks the ding as not handled for the foreground context, and the popup is
     * hidden whether that call succeeds or fails.
     */
    public final void addFastReplyButton(FloatInfo info) {
        FloatInfo.Action fastReplyAndMarkReadButton = new FloatInfo.Action();
        fastReplyAndMarkReadButton.setText(new SpannableString(ResourceUtils.getString(AppResourceIds.dt_ding_reply_btn_fast_reply)));
        fastReplyAndMarkReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DingTracker.trackBluepopLaterConfirmDing(true);
                DingReplyHelper.markNotHandled(getForegroundContext(), ding.getDingId(), new Callback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        hideFloatView(ding.getDingId());
                    }

                    @Override
                    public void onException(String code, String c) {
                        DingLogger.d("[notHandle] failed, code:", code, ", reason:", c);
                        hideFloatView(ding.getDingId());
                    }

                    @Override
                    public void onProgress(Void object, int progress) {
                    }
                });
            }
        });
        fastReplyAndMarkReadButton.setStyle(FloatInfo.ActionStyle.WHITE_BUTTON);
        info.addAction(fastReplyAndMarkReadButton);
    }

    /**
     * Tapping the button runs addIgnoreButton, which ignores the ding and hides the popup; no
     * button is added at click time.
     */
    public void addRemindLaterButton(FloatInfo info) {
        FloatInfo.Action remindLaterButton = new FloatInfo.Action();
        remindLaterButton.setText(new SpannableString(ResourceUtils.getString(AppResourceIds.dt_ding_remind_later_ignore)));
        remindLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addIgnoreButton();
            }
        });
        remindLaterButton.setStyle(FloatInfo.ActionStyle.WHITE_BUTTON);
        info.addAction(remindLaterButton);
    }

    public void addMarkReadButton(FloatInfo info) {
        FloatInfo.Action markReadButton = new FloatInfo.Action();
        markReadButton.setText(new SpannableString(ResourceUtils.getString(AppResourceIds.dt_ding_reply_mark_read_v2)));
        markReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dingId = ding.getDingId();
                Context context = getForegroundContext();
                // Marking as read needs a live AppCompatActivity in front and a non-empty id;
                // otherwise the popup is only hidden.
                if (!checkContextAndDingId(context, dingId)) {
                    DingLogger.d("addMarkReadBtn checkContextAndDingId not support");
                    hideFloatView(dingId);
                    return;
                }
                DingUtils.markRead(context, dingId);
                DingTracker.trackMarkMsgRead(true);
                hideFloatView(dingId);
            }
        });
        markReadButton.setStyle(FloatInfo.ActionStyle.WHITE_BUTTON);
        info.addAction(markReadButton);
    }

    /**
     * Returns false for a null context, a dead activity, any context that is not an
     * AppCompatActivity (including the application context that getForegroundContext falls back
     * to), or an empty id.
     */
    public final boolean checkContextAndDingId(Context context, String dingId) {
        if (null == context) {
            return false;
        }
        if (!ActivityUtils.isActivityAlive(context)) {
            return false;
        }
        if (!(context instanceof AppCompatActivity)) {
            DingLogger.d("!(context instanceof AppCompatActivity)");
            return false;
        }

        if (TextUtils.isEmpty(dingId)) {
            DingLogger.d("dingId is empty");
            return false;
        }

        return true;
    }

    /**
     * Steps run in order: the canShow gate, then the header, then the subclass items. The content
     * click lets the subclass open the detail and then hides the popup. A close listener is
     * attached only in v2 style, where closing ignores the ding.
     */
    public final FloatInfo createFloatInfo() {
        if (!canShow()) {
            return null;
        }
        bindHeader();
        addLeftItems();
        addRightItems();
        floatInfo.setOnContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickDetail();
                hideFloatView(ding.getDingId());
            }
        });
        if (checkV2Style()) {
            floatInfo.setOnCloseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addIgnoreButton();
                    DingTracker.trackPopCloseClick();
                }
            });
        }
        return floatInfo;
    }

    public abstract void onClickDetail();

    /**
     * A null context falls back to the application context; the v2 factory below does the same.
     */
    public final FloatingWindowView createFloatingWindowView(Context context) {
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        return new FloatingWindowView(context);
    }

    public final FloatingWindowViewV2 createFloatingWindowViewV2(Context context) {
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        return new FloatingWindowViewV2(context);
    }

    /**
     * Tasks get the task label in orange and schedules the schedule label in green; everything
     * else is blue. With the app-header switch on, the ding's own title is used unless it is empty
     * or v2 is active, in which case updateTitle chooses. With the switch off, v2 leaves the title
     * unset.
     */
    public final void bindHeader() {
        Context context = AppContextHolder.getInstance().getContext();
        Resources resources = context.getResources();
        if (ding.isTask()) {
            floatInfo.setTitle(resources.getString(AppResourceIds.dt_ding_list_task));
            floatInfo.setTitleColor(ContextCompat.getColor(context, ColorRes.ui_common_orange1_color));
        } else if (ding.isSchedule()) {
            floatInfo.setTitle(resources.getString(AppResourceIds.dt_calendar_activity_schedule_detail));
            floatInfo.setTitleColor(ContextCompat.getColor(context, ColorRes.ui_common_green1_color));
        } else {
            if (DingFeatureSwitch.isAppHeaderEnabled()) {
                if (TextUtils.isEmpty(ding.getTitle())) {
                    updateTitle();
                } else {
                    if (!checkV2Style()) {
                        floatInfo.setTitle(ding.getTitle());
                    } else {
                        updateTitle();
                    }
                }
                // The app icon and name are used only when both are non-empty; otherwise the
                // notification-type icon from getIconRes is shown.
                if (!TextUtils.isEmpty(ding.getAppIconUrl()) && !TextUtils.isEmpty(ding.getAppName())) {
                    floatInfo.setAppIconUrl(ding.getAppIconUrl());
                    floatInfo.setAppName(ding.getAppName());
                } else {
                    floatInfo.setIcon(getIconRes());
                }
            } else {
                if (!checkV2Style()) {
                    floatInfo.setTitle(resources.getString(AppResourceIds.dt_ding_filter_ding));
                }
            }
            floatInfo.setTitleColor(ContextCompat.getColor(context, ColorRes.ui_common_blue1_color));
        }
    }

    /**
     * Adds up to three rows in this order: the description with a calendar icon, the formatted
     * start–end time, and the location. Each row is skipped when its text is empty.
     */
    public void addDetailItems(boolean showSchedule, boolean showTime) {
        if (showSchedule) {
            String scheduleDesc = ding.getDescription();
            if (!TextUtils.isEmpty(scheduleDesc)) {
                floatInfo.addDetail(new FloatInfo.DetailItem(AppResourceIds.icon_calendar,
                        new SpannableString(scheduleDesc)));
            }
        }

        if (showTime) {
            String remindTime = TimeFormatter.format(ding.getStartTime(), ding.getEndTime());
            if (!TextUtils.isEmpty(remindTime)) {
                floatInfo.addDetail(new FloatInfo.DetailItem(AppResourceIds.icon_clock, new SpannableString(remindTime)));
            }
        }

        // The address is used when the location is empty.
        String location = ding.getLocation();
        if (TextUtils.isEmpty(location)) {
            location = ding.getAddress();
        }
        if (!TextUtils.isEmpty(location)) {
            floatInfo.addDetail(new FloatInfo.DetailItem(AppResourceIds.icon_loca, new SpannableString(location)));
        }
    }

    /**
     * The description row uses the task icon here; the deadline row appears only when the deadline
     * is above 0, so 0 means no deadline.
     */
    public void addDeadlineItem(boolean showSchedule) {
        Context context = AppContextHolder.getInstance().getContext();
        Resources resources = context.getResources();

        if (showSchedule) {
            String scheduleDesc = ding.getDescription();
            if (!TextUtils.isEmpty(scheduleDesc)) {
                floatInfo.addDetail(new FloatInfo.DetailItem(AppResourceIds.icon_task, new SpannableString(scheduleDesc)));
            }
        }

        if (ding.getDeadline() > 0) {
            String deadlineText = resources.getString(AppResourceIds.dt_ding_item_deadline_normal_fmt,
                    DateUtils2.formatDate(ding.getDeadline()));
            floatInfo.addDetail(new FloatInfo.DetailItem(AppResourceIds.icon_clock, new SpannableString(deadlineText)));
        }
    }

    /**
     * Dings get remind-later plus mark-read when the v2 switch is on, or fast reply when it is
     * off. Other items get a "later" button. A blue detail button is always added last. The detail
     * label reads the switch directly rather than checkV2Style, so tasks and schedules also get
     * the v2 label when the switch is on.
     */
    public void addActionButtons(FloatInfo info, String conversationId) {
        boolean v2Style = DingFeatureSwitch.isV2StyleEnabled();
        //添加底部按钮
        if (ding.isDing()) {
            if (v2Style) {
                addRemindLaterButton(info);
                addMarkReadButton(info);
            } else {
                addFastReplyButton(info);
            }
        } else {
            FloatInfo.Action laterButton = new FloatInfo.Action();
            laterButton.setText(new SpannableString(ResourceUtils.getString(AppResourceIds.dt_ding_noticeview_later_v2)));
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One tracking event is chosen by item kind, tested as ding, task, then
                    // schedule.
                    if (ding.isDing()) {
                        DingTracker.trackBluepopLaterDing(true);
                    } else if (ding.isTask()) {
                        DingTracker.trackBluepopLaterTask(true);
                    } else if (ding.isSchedule()) {
                        DingTracker.trackBluepopLaterMeeting(true);
                    } else {
                        DingTracker.trackBluepopLaterUnknown(true);
                    }
                    // The popup is hidden after remindLater whether it succeeds or fails; the
                    // failure is only logged.
                    DingActionHelper.remindLater(getForegroundContext(), ding.getDingId(), true, new Callback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            hideFloatView(ding.getDingId());
                        }

                        @Override
                        public void onException(String errorCode, String errorMessage) {
                            DingLogger.d("[remindLater] failed, code:", errorCode, ", reason:", errorMessage);
                            hideFloatView(ding.getDingId());
                        }

                        @Override
                        public void onProgress(Void aVoid, int progress) {

                        }
                    });
                }
            });
            laterButton.setStyle(FloatInfo.ActionStyle.WHITE_BUTTON);

            info.addAction(laterButton);
        }

        //添加查看详情按钮
        FloatInfo.Action openDingButton = new FloatInfo.Action();
        openDingButton.setText(new SpannableString(ResourceUtils.getString(v2Style ? AppResourceIds.dt_view_detail : AppResourceIds.dt_ding_noticeview_rightnow)));
        openDingButton.setStyle(FloatInfo.ActionStyle.BLUE_BUTTON);
        openDingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ding.isDing()) {
                    DingTracker.trackDetailAcceptClick(true);
                } else if (ding.isTask()) {
                    DingTracker.trackBluepopEnterTaskDetail(true);
                } else if (ding.isSchedule()) {
                    DingTracker.trackBluepopEnterMeetingDetail(true);
                } else {
                    DingTracker.trackBluepopEnterUnknownDetail(true);
                }
                // A non-empty conversation id opens that chat; otherwise the ding itself is opened
                // by id with its extra data.
                if (!TextUtils.isEmpty(conversationId)) {
                    ConversationNavigator.openConversation(getForegroundContext(), conversationId);
                } else {
                    ConversationNavigator.openDing(getForegroundContext(), ding.getDingId(), ding.getExtra(),
                            null, true);
                }
                CalendarService calendarService = CalendarService.getInstance();
                // The ding id is parsed to a long and passed to the calendar service before the
                // popup is hidden.
                calendarService.onDingOpened(NumberParser.parseLong(ding.getDingId()), null);
                hideFloatView(ding.getDingId());
            }
        });

        info.addAction(openDingButton);
    }

    /**
     * Returns the top foreground activity from the lifecycle monitor, or the application context
     * when there is none; the application context then fails checkContextAndDingId.
     */
    public Context getForegroundContext() {
        ContextWrapper activity = ((LifecycleMonitor) Doraemon
                .getArtifact("LIFECYCLE"))
                .getForegroundTopActivity();
        if (null == activity) {
            return AppContextHolder.getInstance().getContext();
        }
        return activity;
    }

    /**
     * Returns null when canShow is false. checkV2Style picks the window class, the same test that
     * shaped the header and listeners.
     */
    public View createFloatView(Context context) {

        FloatInfo info = createFloatInfo();
        if (info == null) {
            return null;
        }
        if (checkV2Style()) {
            FloatingWindowViewV2 floatingWindowView = createFloatingWindowViewV2(context);
            floatingWindowView.setContent(info);
            return floatingWindowView;
        } else {
            FloatingWindowView floatingWindowView = createFloatingWindowView(context);
            floatingWindowView.setContent(info);
            return floatingWindowView;
        }
    }

    /**
     * A null type, APP and any unrecognised type all map to the in-app icon.
     */
    public final int getIconRes() {
        int icon = 0;
        if (ding.getNotificationType() == null) {
            icon = AppResourceIds.icon_ding_inapp;
        } else {
            if (ding.getNotificationType() == ObjectDing.TypeNotification.APP) {
                icon = AppResourceIds.icon_ding_inapp;
            } else if (ding.getNotificationType() == ObjectDing.TypeNotification.SMS) {
                icon = AppResourceIds.icon_ding_sms;
            } else if (ding.getNotificationType() == ObjectDing.TypeNotification.CALL) {
                icon = AppResourceIds.icon_ding_phone;
            } else if (ding.getNotificationType() == ObjectDing.TypeNotification.VO_IP) {
                icon = AppResourceIds.icon_ding_voip;
            } else {
                icon = AppResourceIds.icon_ding_inapp;
            }
        }
        return icon;
    }

    /**
     * Records a card-entry tracking event by item kind. It then routes to the jump URL when one is
     * present, or otherwise opens the ding by id.
     */
    public void openDetail() {
        if (ding.isDing()) {
            DingTracker.trackDetailAcceptClick(true);
        } else if (ding.isTask()) {
            DingTracker.trackBluepopEnterTaskCard(true);
        } else if (ding.isSchedule()) {
            DingTracker.trackBluepopEnterMeetingCard(true);
        } else {
            DingTracker.trackBluepopEnterUnknownCard(true);
        }
        String conversationId = ding.getJumpUrl();
        if (!TextUtils.isEmpty(conversationId)) {
            CallbackWrapper.from(ConversationHelper.wrap(getForegroundContext()))
                    .to(conversationId);
        } else {
            ConversationNavigator.openDing(getForegroundContext(), ding.getDingId(), ding.getExtra(), null, true);
        }
    }

    /**
     * Dismisses by ding id through the shared manager; every button handler in this class ends
     * here.
     */
    public void hideFloatView(String dingId) {
        DingLogger.d("[BaseDingFloatCreator] hideFloatView dingId=", dingId);
        FloatViewManager.getInstance().dismiss(dingId);
    }

    /**
     * Ignores the ding only after checkContextAndDingId has confirmed an AppCompatActivity, which
     * the Activity cast depends on. If the check fails, the popup is just hidden.
     */
    public final void addIgnoreButton() {
        String dingId = ding.getDingId();
        if (!checkContextAndDingId(getForegroundContext(), dingId)) {
            DingLogger.d("addIgnoreBtn checkContextAndDingId not support");
            hideFloatView(dingId);
            return;
        }
        DingActionHelper.ignoreDing((Activity) getForegroundContext(), dingId, true, 0);
        DingTracker.trackBluepopLaterConfirmIgnore(true);
        hideFloatView(dingId);
    }

    //加载群名字,用于悬浮窗
    public void loadGroupName(final FloatItemModel item, final FloatingWindowView view, final FloatInfo info) {
        // Returns without doing anything when an argument is null or the conversation is not a
        // group. Otherwise the conversation is fetched asynchronously, and a non-empty title is
        // added as a group-icon row to both the info and the view.
        if (item == null || info == null || view == null) {
            return;
        }
        String conversationId = item.getConversationId();
        if (!FloatingViewUtil.isGroupConversation(conversationId)) {
            return;
        }
        ConversationService chatService = IMEngine.getIMService(ConversationService.class);
        chatService.getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {

                if (view.isRemoved()) { //ding已经移除，则不处理
                    return;
                }
                // A null conversation or an empty title adds nothing; a failed fetch is only
                // logged.
                if (null != conversation) {
                    String name = conversation.title();
                    if (!TextUtils.isEmpty(name)) {
                        FloatInfo.DetailItem item = new FloatInfo.DetailItem(AppResourceIds.icon_group,
                                new SpannableString(name));
                        info.addDetail(item);
                        view.addDetail(item);
                    }
                }
            }

            @Override
            public void onException(String code, String msg) {
                DingLogger.d("[BaseDingFloatCreator] loadDingGroupName fail", code, msg);
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, conversationId);
    }

    public void loadGroupNameV2(final FloatItemModel item, final FloatingWindowViewV2 view, final FloatInfo info) {
        // Follows the same rules as loadGroupName, but targets the v2 window view.
        if (item == null || info == null || view == null) {
            return;
        }
        String conversationId = item.getConversationId();
        if (!FloatingViewUtil.isGroupConversation(conversationId)) {
            return;
        }
        ConversationService chatService = IMEngine.getIMService(ConversationService.class);
        chatService.getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {

                if (view.isRemoved()) { //ding已经移除，则不处理
                    return;
                }
                if (null != conversation) {
                    String name = conversation.title();
                    if (!TextUtils.isEmpty(name)) {
                        FloatInfo.DetailItem item = new FloatInfo.DetailItem(AppResourceIds.icon_group,
                                new SpannableString(name));
                        info.addDetail(item);
                        view.addDetail(item);
                    }
                }
            }

            @Override
            public void onException(String code, String msg) {
                DingLogger.d("[BaseDingFloatCreator] loadDingGroupName fail", code, msg);
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, conversationId);
    }
}
