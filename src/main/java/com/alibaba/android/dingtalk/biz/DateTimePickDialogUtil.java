/*
 * Shows two pickers in a chain, the date picker first and the time picker from its callback, both
 * seeded from initialValue parsed with the caller's pattern, or from the current time when that
 * value is empty or does not parse. The picked date and time strings are joined and parsed as
 * "yyyy-MM-dd HH:mm", then format rounds the minutes down to the interval, pulls the time inside
 * startTime and endTime (parsed with the same pattern) and writes it back in the pattern. The
 * listener gets that string, or onCancel when either picker is cancelled or the joined text fails
 * to parse. Start, end and listener are read when the pick completes, not when show is called.
 */
package com.alibaba.android.dingtalk.biz;

import android.content.Context;

import com.alibaba.android.dingtalkbase.utils.PikerMagician;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a date, then a time, starting from an initial value written in a pattern; the minutes are
 * rounded down to the interval, and a pick outside the start and end times is moved inside them.
 */
public class DateTimePickDialogUtil {
    /** The minutes between selectable times. */
    public enum INTERVAL {
        ONE(1), FIVE(5), TEN(10), FIFTEEN(15), THIRTY(30);

        public final int minutes;

        INTERVAL(int minutes) {
            this.minutes = minutes;
        }

        /** The interval of the minutes, or ONE. */
        public static INTERVAL fromValue(int minutes) {
            // An unlisted minute value falls back to ONE: fromValue(20) gives ONE, which leaves
            // the picked minutes unrounded.
            for (INTERVAL interval : values()) {
                if (interval.minutes == minutes) {
                    return interval;
                }
            }
            return ONE;
        }
    }

    public interface OnDateAndTimeChooseListener {
        void onCancel();

        void onChooseTime(String dateString);
    }

    private final Context context;
    private final String pattern;
    private final String initialValue;
    private final INTERVAL interval;
    private final boolean is24Hour;
    private String startTime;
    private String endTime;
    private OnDateAndTimeChooseListener listener;

    public DateTimePickDialogUtil(Context context, String pattern, String initialValue, INTERVAL interval, boolean is24Hour) {
        this.context = context;
        this.pattern = pattern;
        this.initialValue = initialValue;
        this.interval = interval;
        this.is24Hour = is24Hour;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOnDateAndTimeChooseListener(OnDateAndTimeChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null for null, empty or unparseable text; callers read null as "no bound" for start
     * and end, and as "use now" for the initial value.
     */
    private Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The picked time as the answer: rounded to the interval and moved within the start and end. */
    public String format(Date picked) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(picked);
        // Integer division rounds down to the interval: with FIFTEEN, a pick of 14:52 gives 52 /
        // 15 = 3, and 3 * 15 = 45, so 14:45.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / interval.minutes * interval.minutes);
        calendar.set(Calendar.SECOND, 0);
        Date start = parse(startTime);
        Date end = parse(endTime);
        // The clamp happens after the rounding, so the result may fall off the interval. With
        // FIFTEEN and a start of 10:07, a pick of 10:00 becomes 10:07.
        if (start != null && calendar.getTime().before(start)) {
            calendar.setTime(start);
        }
        // The end is checked last, so if start lies after end the end wins: with start 10:00 and
        // end 09:00, a pick of 08:00 moves to 10:00, then back to 09:00.
        if (end != null && calendar.getTime().after(end)) {
            calendar.setTime(end);
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public void show() {
        Date initial = parse(initialValue);
        final Calendar calendar = Calendar.getInstance();
        if (initial != null) {
            calendar.setTime(initial);
        }
        PikerMagician.showDatePicker(context, "yyyy-MM-dd", null, null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new PikerMagician.PickCallback() {
                    @Override
                    public void pickCallback(String date) {
                        // The time picker is seeded from the same calendar, so its starting hour
                        // and minute come from initialValue even when a different date was just
                        // picked.
                        PikerMagician.showTimePicker(context, "HH:mm", calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE), is24Hour, new PikerMagician.PickCallback() {
                                    @Override
                                    public void pickCallback(String time) {
                                        try {
                                            // The joined text must match "yyyy-MM-dd HH:mm", the
                                            // same formats the two pickers were given; if it does
                                            // not parse, the catch below reports it as a cancel.
                                            Date picked = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(date + " " + time);
                                            if (listener != null) {
                                                listener.onChooseTime(format(picked));
                                            }
                                        } catch (ParseException e) {
                                            pickCancel();
                                        }
                                    }

                                    @Override
                                    public void pickCancel() {
                                        if (listener != null) {
                                            listener.onCancel();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void pickCancel() {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
    }
}
