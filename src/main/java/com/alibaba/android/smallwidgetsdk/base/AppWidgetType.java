/*
 * Widget kinds that choose which fallback layouts the provider shows.
 */
package com.alibaba.android.smallwidgetsdk.base;

public enum AppWidgetType {
    TODAY_EVENT_LIST,

    CHECK_IN,

    OA
}
