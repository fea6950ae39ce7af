/*
 * Shows platform date and time picker dialogs and reports the choice as text formatted with the
 * caller's SimpleDateFormat pattern. If the dialog closes without a choice, it reports a cancel
 * instead. A one-element array flag, set by the pick handler, tells the dismiss listener which
 * case happened. Small helpers read hours and minutes from "HH:mm" texts and parse the optional
 * date bounds.
 */
package com.alibaba.android.dingtalkbase.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date and time pickers that answer with the picked value written in a pattern (such as "yyyy-MM-dd" or "HH:mm"). */
public final class PikerMagician {
    public interface PickCallback {
        void pickCallback(String dateString);

        void pickCancel();
    }

    private PikerMagician() {
    }

    /** A date picker starting at year, month (0-based) and day; minDate and maxDate (pattern texts, or null) bound it. */
    public static void showDatePicker(Context context, final String pattern, String minDate, String maxDate, int year, int month,
                                      int day, final PickCallback callback) {
        final boolean[] picked = {false};
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            picked[0] = true;
            Calendar calendar = Calendar.getInstance();
            // The time of day is set to midnight so the formatted text depends on the chosen date.
            calendar.set(y, m, d, 0, 0, 0);
            callback.pickCallback(new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime()));
        }, year, month, day);
        // An empty, null or unparsable bound gives null and leaves that side of the picker
        // unbounded.
        Long min = parse(pattern, minDate);
        Long max = parse(pattern, maxDate);
        if (min != null) {
            dialog.getDatePicker().setMinDate(min);
        }
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max);
        }
        dialog.setOnDismissListener(d -> {
            if (!picked[0]) {
                callback.pickCancel();
            }
        });
        dialog.show();
    }

    /** A time picker starting at hour and minute. */
    public static void showTimePicker(Context context, final String pattern, int hour, int minute, boolean is24Hour,
                                      final PickCallback callback) {
        final boolean[] picked = {false};
        TimePickerDialog dialog = new TimePickerDialog(context, (view, h, m) -> {
            picked[0] = true;
            Calendar calendar = Calendar.getInstance();
            // Only hour and minute are replaced; with "HH:mm", picking 9 and 5 yields "09:05".
            calendar.set(Calendar.HOUR_OF_DAY, h);
            calendar.set(Calendar.MINUTE, m);
            callback.pickCallback(new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime()));
        }, hour, minute, is24Hour);
        dialog.setOnDismissListener(d -> {
            if (!picked[0]) {
                callback.pickCancel();
            }
        });
        dialog.show();
    }

    /** The hour of an "HH:mm" text, or 0. */
    public static int getHour(String time) {
        return part(time, 0);
    }

    public static int getMinute(String time) {
        return part(time, 1);
    }

    private static int part(String time, int index) {
        // Examples: "9:30" gives 9 and 30; "12" has no minute part, so the minute is 0; null or
        // non-numeric parts give 0.
        String[] parts = time == null ? new String[0] : time.split(":");
        try {
            return parts.length > index ? Integer.parseInt(parts[index].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Long parse(String pattern, String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Parsed with the same pattern, so bounds must be written in the same form as the
            // picker's output.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (java.text.ParseException e) {
            return null;
        }
    }
}
