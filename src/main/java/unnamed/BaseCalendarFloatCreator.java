/*
 * Builds the floating card of a calendar event and shows it as a dialog. show stores the activity
 * and opens a FloatWindowManager build around a new FloatInfo. Within that build, the subclass
 * hooks set the title, info rows and buttons, calling the helpers here (addConflictInfo,
 * addActionButtons, addDetailButtons) as they choose. show then closes the build and keeps the
 * dialog. The card's listeners use the stored activity, floatInfo and dialog to open the detail
 * page, record the user's answer and close the card.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarScope;
import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.data.idl.CalendarIService;
import com.alibaba.android.calendar.util.CalendarEventUtil;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.calendar.popup.floatingwindow.FloatInfo;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.selrovel.idl.client.RequestHandler;

/**
 * Builds and shows the floating card of a calendar event: the title, the info rows and the
 * buttons that the subclass picks. Accept and Decline answer through CalendarEventUtil; when the
 * card closes, the calendar is told to reload its events.
 */
public abstract class BaseCalendarFloatCreator {
    /**
     * refreshEvent sends this local broadcast, with is_force_refresh set to true, when the card
     * closes.
     */
    public static final String ACTION_RELOAD_INSTANCES = "com.workapp.calendar.reload.instances";
    public final CalendarEventModel eventModel;
    public boolean useV2Layout;
    public FloatInfo floatInfo;
    public Dialog dialog;
    public Activity activity;

    /**
     * show copes with a null model for the title and sender. The helpers below read its fields
     * directly, so they need a model.
     */
    public BaseCalendarFloatCreator(CalendarEventModel eventModel) {
        this.eventModel = eventModel;
    }

    public abstract void bindButtons();

    public abstract void addTimeInfo();

    public abstract void addAbstractInfo();

    public abstract void initInfoItems();

    public abstract void initButtons();

    public abstract SpannableString formatTitle(String title);

    public abstract String formatSenderName(String senderName);

    /** Builds the card and shows it over the activity. */
    public Dialog show(Activity activity) {
        this.activity = activity;
        floatInfo = new FloatInfo();
        // end runs in the finally block, so the build is closed even if a hook throws. In that
        // case the card is not shown.
        FloatWindowManager.begin(floatInfo);
        try {
            // A null model gives an empty title to format. toString keeps the text and drops any
            // spans the subclass added.
            floatInfo.setTitle(formatTitle(eventModel == null ? "" : eventModel.title).toString());
            initInfoItems();
            initButtons();
            bindButtons();
        } finally {
            FloatWindowManager.end();
        }
        // With no model the sender id is 0.
        dialog = FloatWindowManager.show(activity, floatInfo, eventModel == null ? 0 : eventModel.senderId);
        return dialog;
    }

    public void addBasicInfo() {
        addTimeInfo();
        addAbstractInfo();
    }

    public void addConflictInfo() {
        // No row is added when there are no conflicts. With 3 conflicts, 3 is formatted into the
        // count string.
        if (eventModel.conflictCount > 0) {
            String text = AppContextHolder.getInstance().getContext().getString(CalendarStrings.dt_calendar_conflict_count, eventModel.conflictCount);
            FloatWindowManager.addItem(new FloatInfo.TextItem(CalendarStrings.icon_conflict, new SpannableString(text)));
        }
    }

    public String getAbstractText() {
        return eventModel.calendarName;
    }

    public void addActionButtons() {
        // Accept applies to this one occurrence (scope ONE). Decline first opens the reject
        // dialog. Both report back through answered, which records the new status.
        FloatWindowManager.addButton(button(CalendarStrings.dt_calendar_accept, v -> CalendarEventUtil.acceptSchedule(activity,
                eventModel.uniqueKey, EnumCalendarScope.ONE.getValue(), answered(EnumCalendarSelfStatus.ACCEPT))));
        FloatWindowManager.addButton(button(CalendarStrings.dt_calendar_decline, v -> CalendarEventUtil.showRejectDialog(activity,
                eventModel.uniqueKey, answered(EnumCalendarSelfStatus.DECLINE))));
    }

    public void addDetailButtons() {
        FloatWindowManager.addButton(button(CalendarStrings.dt_calendar_view_detail, v -> openDetail()));
    }

    /** Tapping the card opens the event's detail page. */
    public void openDetailPage() {
        // The event id is URL-encoded, so "a b" becomes "a%20b". openDetail reads this link back;
        // without openDetailPage, the Detail button only closes the card.
        floatInfo.setLink("/calendar/detail.html?eventId=" + Uri.encode(eventModel.eventId));
        floatInfo.setContentClickListener(v -> openDetail());
    }

    /** Closing the card makes the calendar reload its events, so an answer shows there. */
    public void refreshEvent() {
        // This action is taken when the card is dismissed, after both an answer and a plain close.
        floatInfo.setDismissAction(new FloatInfo.ClickHolder(v -> LocalBroadcastManager
                .getInstance(AppContextHolder.getInstance().getContext())
                .sendBroadcast(new Intent(ACTION_RELOAD_INSTANCES).putExtra("is_force_refresh", true))));
    }

    public void loadSenderNickName(long senderId, final FloatingWindowView view) {
        ServiceLocator.get(CalendarIService.class).getUserNick(senderId, new RequestHandler<String>() {
            @Override
            public void onSuccess(String nick) {
                view.setSenderText(formatSenderName(nick));
            }

            @Override
            public void onException(String code, String reason) {
                // When the nick cannot be loaded, the sender line is cleared instead of left as it
                // was.
                view.setSenderText("");
            }
        });
    }

    /**
     * All buttons built here share the blue style and the common type; only the text and click
     * differ.
     */
    private FloatInfo.ActionButton2 button(int textId, View.OnClickListener listener) {
        FloatInfo.ActionButton2 button = new FloatInfo.ActionButton2();
        button.setText(new SpannableString(AppContextHolder.getInstance().getContext().getString(textId)));
        button.setStyle(FloatInfo.ActionStyle.BLUE_BUTTON);
        button.setType(FloatInfo.ButtonType.COMMON);
        button.setClickListener(listener);
        return button;
    }

    private void openDetail() {
        // The deep link opens only when both an activity and a link are set. The card closes in
        // any case, if it was shown.
        if (activity != null && floatInfo.getLink() != null) {
            MainModuleInterface.getInstance().openDeepLink(activity, Uri.parse(floatInfo.getLink()), null);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Hears the calendar's answer to Accept or Decline: the card takes the new status and closes. */
    private ApiEventListener<Void> answered(final EnumCalendarSelfStatus status) {
        return new ApiEventListener<Void>() {
            @Override
            public void onDataReceived(Void data) {
                // On success the model takes the new status and the card closes. On failure the
                // server's reason is shown in a toast and the card stays open.
                eventModel.selfStatus = status;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onException(String code, String reason) {
                ActivityUtils.showToastText(reason);
            }
        };
    }
}
