/*
 * Formats a calendar day as the full standalone month name followed by the four-digit year, in the
 * default locale.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.widgets.views.calendarview.data.CalendarDay;
import com.alibaba.android.dingtalkbase.widgets.views.calendarview.format.TitleFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonthTitleFormatter implements TitleFormatter {
    public DateFormat monthYearFormat;

    public MonthTitleFormatter() {
        // The locale is fixed when the formatter is built, so a later change of the default locale
        // needs a new formatter. "LLLL" selects the standalone month form.
        monthYearFormat = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return monthYearFormat.format(day.getDate());
    }
}
