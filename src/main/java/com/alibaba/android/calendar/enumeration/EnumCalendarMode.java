/*
 * Maps calendar display modes to a stored integer, to string view-type keys and to a title string
 * resource. Both lookups fall back to DIURNAL for anything they do not recognize, so callers
 * always get a mode and never null.
 */
package com.alibaba.android.calendar.enumeration;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import unnamed.ResourceUtils;
import unnamed.CalendarStringRes;

/**
 * 日历显示模式
 */

public enum EnumCalendarMode {

    /**
     * 单日模式
     */
    DIURNAL(0, CalendarStringRes.dt_calendar_container_day_title),
    /**
     * 列表模式
     */
    LIST(1, CalendarStringRes.dt_calendar_container_list_title),
    /**
     * 全月模式
     */
    FULL_MONTH(2, CalendarStringRes.dt_calendar_container_month_title),
    /**
     * 三日模式
     */
    THREE_DIURNAL(3, CalendarStringRes.dt_calendar_container_day_title),
    /**
     * 周模式
     */
    WEEK(4, CalendarStringRes.dt_calendar_container_week_title),

    ;

    /**
     * 当前日历模式的描述
     */
    private final int mDescResId;

    /**
     * 当前日历模式的值
     */
    private final int mValue;

    /**
     * v becomes the value matched by fromValue and returned by getValue. d is a string resource
     * id, and DIURNAL and THREE_DIURNAL share the same day title.
     */
    EnumCalendarMode(int v, int d) {
        this.mValue = v;
        this.mDescResId = d;
    }

    /**
     * Scans the constants one by one by stored value. An unknown value such as 7 or -1 yields
     * DIURNAL rather than null.
     */
    @NonNull
    public static EnumCalendarMode fromValue(int value) {
        for (EnumCalendarMode mode : EnumCalendarMode.values()) {
            if (mode.getValue() == value) {
                return mode;
            }
        }

        return EnumCalendarMode.DIURNAL;
    }

    /**
     * Each current key and its deprecated predecessor resolve to the same mode: "one" and "day"
     * both give DIURNAL, and "three" and "threeDay" both give THREE_DIURNAL.
     */
    @Deprecated
    private static final String VIEW_OLD_DIURNAL = "one";
    private static final String VIEW_DIURNAL = "day";
    private static final String VIEW_LIST = "list";
    private static final String VIEW_MONTH = "month";
    @Deprecated
    private static final String VIEW_OLD_THREE_DIURNAL = "three";
    private static final String VIEW_THREE_DAY = "threeDay";
    private static final String VIEW_WEEK = "week";

    /**
     * Matches are exact and case-sensitive, so null, an empty string or "Week" all fall through to
     * DIURNAL.
     */
    public static EnumCalendarMode fromViewType(String viewType) {
        if (TextUtils.equals(VIEW_OLD_DIURNAL, viewType)) {
            return DIURNAL;
        } else if (TextUtils.equals(VIEW_DIURNAL, viewType)) {
            return DIURNAL;
        } else if (TextUtils.equals(VIEW_LIST, viewType)) {
            return LIST;
        } else if (TextUtils.equals(VIEW_MONTH, viewType)) {
            return FULL_MONTH;
        } else if (TextUtils.equals(VIEW_OLD_THREE_DIURNAL, viewType)) {
            return THREE_DIURNAL;
        } else if (TextUtils.equals(VIEW_THREE_DAY, viewType)) {
            return THREE_DIURNAL;
        } else if (TextUtils.equals(VIEW_WEEK, viewType)) {
            return WEEK;
        }

        return EnumCalendarMode.DIURNAL;
    }

    /**
     * Looks the text up on each call rather than caching it.
     */
    public String getDesc() {
        return ResourceUtils.getString(mDescResId);
    }

    public int getValue() {
        return mValue;
    }
}
