/*
 * Gives a fresh Calendar, in the default zone and locale, set to LWP's current server time rather
 * than the device clock.
 */
package com.alibaba.android.dingtalkbase.performance;

import com.selrovel.protocol.android.LWP;

import java.util.Calendar;

/** A calendar set to the server's time. */
public final class ServerCalendar {
    private ServerCalendar() {
    }

    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(LWP.currentServerTime());
        return calendar;
    }
}
