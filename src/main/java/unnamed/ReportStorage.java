/*
 * Static report storage helpers. createReportList returns a new empty synchronized ArrayList
 * whatever the table, and deleteReportDatabase removes the "sdk_report.db" database.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportStorage {

    public static void saveReports(String table, List<Serializable> list) {
    }

    public static List<Serializable> createReportList(String table) {
        return Collections.synchronizedList(new ArrayList<>());
    }

    public static void discardReport(String table) {
    }

    public static void deleteReportDatabase() {
        Context context = AppContextHolder.getInstance().getContext();
        // Without an app context there is no database to delete, so the call simply returns.
        if (context == null) return;
        context.deleteDatabase("sdk_report.db");
    }
}
