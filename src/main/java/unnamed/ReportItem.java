/*
 * Holds one calendar report entry as final fields. toModel copies its unique id, recurrence id and
 * state into a CalendarReportDataModel.
 */
package unnamed;

import com.alibaba.android.calendar.data.idl.model.CalendarReportDataModel;

/** One item of a calendar report. */
public class ReportItem {
    public final String uniqueId;
    public final String recurrenceId;
    public final int state;

    public ReportItem(String uniqueId, String recurrenceId, int state) {
        this.uniqueId = uniqueId;
        this.recurrenceId = recurrenceId;
        this.state = state;
    }

    /**
     * Each call builds a new model, so changing the returned model does not touch this item.
     */
    public CalendarReportDataModel toModel() {
        CalendarReportDataModel model = new CalendarReportDataModel();
        model.uniqueId = uniqueId;
        model.recurrenceId = recurrenceId;
        model.state = state;
        return model;
    }
}
