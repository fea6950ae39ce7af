/*
 * An immutable record of one calendar report upload (folder id, report items, report and range
 * times, time zone id and max version), copied field by field into a CalendarReportDataListModel
 * by toModel.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.calendar.data.idl.model.CalendarReportDataListModel;

import java.util.ArrayList;
import java.util.List;

public class CalendarReportData {

    public final String folderId;

    public final  List<ReportItem> reportData;

    public final long reportTime;

    public final long startTime;

    public final long endTime;

    public final String tzid;

    public final long maxVersion;

    /**
     *
     * @param folderId 每条数据所属的folder id
     * @param reportData 上报的具体数据
     * @param reportTime 时间
     */
    public CalendarReportData(String folderId,
                              List<ReportItem> reportData,
                              long reportTime,
                              long startTime,
                              long endTime,
                              String tzid,
                              long maxVersion) {
        // The list reference is stored as given, so later changes the caller makes to that list
        // show up in reportData and in later toModel calls.
        this.folderId = folderId;
        this.reportData = reportData;
        this.reportTime = reportTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.tzid = tzid;
        this.maxVersion = maxVersion;
    }

    /**
     * The scalar fields are copied straight across. A null reportData leaves model.reportData
     * unset, while null entries in a non-null list are skipped, so three items with one null give
     * a model list of two. Each remaining item is converted by its own toModel.
     */
    @NonNull
    public CalendarReportDataListModel toModel(){
        CalendarReportDataListModel model = new CalendarReportDataListModel();
        model.folderId = folderId;
        if(null != reportData) {
            model.reportData = new ArrayList<>();
            for (ReportItem item : reportData) {
                if (null == item) {
                    continue;
                }
                model.reportData.add(item.toModel());
            }
        }
        model.reportTime = reportTime;
        model.endTime = endTime;
        model.startTime = startTime;
        model.tzid = tzid;
        model.maxVersion = maxVersion;
        return model;
    }

    /**
     * Prints only the size of the list rather than its items, and shows 0 when the list is null,
     * so logging a large report stays short.
     */
    @NonNull
    @Override
    public String toString() {
        return "CalendarReportDataListObject{" +
                "mFolderId='" + folderId + '\'' +
                ", mReportData.size=" + ((reportData != null) ? reportData.size() : 0)+
                ", mReportTime=" + reportTime +
                ", mStartTime=" + startTime +
                ", mEndTime=" + endTime +
                ", mTzid='" + tzid + '\'' +
                ", mMaxVersion=" + maxVersion +
                '}';
    }
}
