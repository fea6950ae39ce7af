/*
 * Fills a floating window for one calendar event from the event model held by the base creator.
 * initInfoItems installs an async loader for the sender nickname, then adds basic and conflict
 * info. initButtons picks action buttons or detail buttons by the user's own response status.
 * Conflict info appears only while that status is pending, and the abstract row is dropped under
 * the V2 layout. Titles and sender names are built from app string resources.
 */
package unnamed;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.calendar.base.model.enumeration.EnumCalendarSelfStatus;
import com.alibaba.android.calendar.popup.floatingwindow.FloatInfo;
import com.alibaba.android.calendar.popup.floatingwindow.FloatingWindowView;
import com.alibaba.android.calendar.popup.floatingwindow.util.FloatingViewUtil;

public class CalendarFloatWindowTask extends BaseCalendarFloatCreator {

    public CalendarFloatWindowTask(CalendarEventModel eventModel){
        super(eventModel);
    }

    @Override
    public void bindButtons() {
        // Without an event model no buttons are wired at all.
        if (eventModel == null) {
            return;
        }
        openDetailPage();
        refreshEvent();
    }

    // True while the own response to the event is still INIT or UNKNOWN
    public final boolean isPendingStatus() {
        return eventModel != null && (eventModel.getSelfStatus() == EnumCalendarSelfStatus.INIT || eventModel.getSelfStatus() == EnumCalendarSelfStatus.UNKNOWN);
    }

    @Override
    public void addTimeInfo() {
        String displayTime;
        // All-day events show only the start date, and timed events show the start to end range;
        // the all-day flag is passed on to formatTimeText as well.
        if (eventModel.isAllDay()) {
            displayTime = CalendarTextFormatter.formatDate(eventModel.getStartTime());
        } else {
            displayTime = CalendarTextFormatter.formatTimeRange(eventModel.getStartTime(), eventModel.getEndTime());
        }

        // An empty formatted time adds no clock row.
        if (!TextUtils.isEmpty(displayTime)) {
            FloatWindowManager.addItem(
                    new FloatInfo.TextItem(CalendarStrings.icon_clock, new SpannableString(FloatingViewUtil.formatTimeText(displayTime, eventModel.isAllDay())), eventModel.getTimeDisplayOption())
            );
        }
    }

    @Override
    public void addAbstractInfo() {
        // Under the V2 layout the abstract row is left out entirely.
        if (useV2Layout){
            return;
        }
        String temp = getAbstractText();
        if (!TextUtils.isEmpty(temp)) {
            FloatWindowManager.addItem(
                    new FloatInfo.TextItem(CalendarStrings.icon_calendar, new SpannableString(temp), eventModel.getCalendarDisplayOption(), eventModel.getCalendarDisplayExtra())
            );
        }
    }

    @Override
    public void initInfoItems() {
        // The async content callback passes the id and view it receives straight to
        // loadSenderNickName.
        FloatWindowManager.setContentAsyncInterface(new FloatInfo.ContentAsyncInterface() {
            @Override
            public void loadContent(long id, FloatingWindowView floatingWindowView) {
                loadSenderNickName(id, floatingWindowView);
            }
        });
        addBasicInfo();
        addConflictInfo();
    }

    @Override
    public void initButtons() {
        // INIT or UNKNOWN status gets action buttons; any other status gets detail buttons.
        if (isPendingStatus()) {
            addActionButtons();
        } else {
            addDetailButtons();
        }
    }

    @Override
    public void addConflictInfo() {
        // Once the user has responded, the base conflict info is skipped.
        if (!isPendingStatus()) {
            return;
        }
        super.addConflictInfo();
    }

    @Override
    public SpannableString formatTitle(String title) {
        Resources appResources = AppContextHolder.getInstance().getContext().getResources();
        // The subject title resource is filled with the given title followed by the model's
        // subject detail.
        return new SpannableString(appResources.getString(CalendarStrings.dt_new_calendar_subject_title, title, eventModel.getSubjectDetail()));
    }

    @NonNull
    @Override
    public String formatSenderName(String senderName) {
        // A null or empty sender name yields an empty string instead of a formatted mention, so
        // the result is never null.
        return TextUtils.isEmpty(senderName) ? "" : AppContextHolder.getInstance().getContext().getResources().getString(CalendarStrings.dt_ding_notice_summary_cal_change_at, senderName);
    }
}
