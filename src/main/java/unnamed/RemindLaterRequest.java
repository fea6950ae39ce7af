/*
 * Holds fixed values for a calendar remind-later request and copies them into the data-layer model
 * on demand.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.calendar.data.idl.model.CalendarRemindLaterModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class RemindLaterRequest {
    private static transient IpChange $ipChange;
    /**
     * Shared defaults: defaultMinutes starts at 0 and defaultRemindType at 1. The constructor does
     * not read them and takes explicit values instead.
     */
    public static int defaultMinutes;
    public static int defaultRemindType = 1;
    public final String folderId;
    public final int minutes;
    public final int remindType;
    public final String recurrenceId;
    public final String uniqueId;

    public RemindLaterRequest(String folderId, String uniqueId, String recurrenceId, int minutes, int remindType) {
        this.folderId = folderId;
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.minutes = minutes;
        this.remindType = remindType;
    }

    @NonNull
    public CalendarRemindLaterModel toRemindLaterModel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1196408186")) {
            return (CalendarRemindLaterModel) ipChange.ipc$dispatch("-1196408186", new Object[]{this});
        }
        CalendarRemindLaterModel calendarRemindLaterModel = new CalendarRemindLaterModel();
        calendarRemindLaterModel.folderId = this.folderId;
        calendarRemindLaterModel.uniqueId = this.uniqueId;
        // An empty recurrence id is sent as null, so "" and null give the same model. The other
        // fields copy over unchanged.
        calendarRemindLaterModel.recurrenceId = !TextUtils.isEmpty(this.recurrenceId) ? this.recurrenceId : null;
        calendarRemindLaterModel.minutes = this.minutes;
        calendarRemindLaterModel.remindType = this.remindType;
        return calendarRemindLaterModel;
    }
}
