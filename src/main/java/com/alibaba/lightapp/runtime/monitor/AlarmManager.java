/*
 * Keeps one shared instance. Each warning method writes a single warn-level line to the Android
 * log under the tag "RuntimeAlarm", joining the URL and the other values with spaces.
 */
package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

/** The light-app runtime's alarms: failures that the monitoring is told of. */
public final class AlarmManager {
    private static final AlarmManager INSTANCE = new AlarmManager();

    private AlarmManager() {
    }

    public static AlarmManager getInstance() {
        return INSTANCE;
    }

    public void authFailWarn(String url, String code, String message) {
        Log.w("RuntimeAlarm", "auth failed " + url + " " + code + " " + message);
    }

    public void jsConfigFailWarn(String url, String code, String message) {
        Log.w("RuntimeAlarm", "js config failed " + url + " " + code + " " + message);
    }

    /**
     * String concatenation prints a null URL as "null" and the flag as true or false.
     */
    public void openWebViewBlankWarn(String url, boolean blank) {
        Log.w("RuntimeAlarm", "web view blank " + url + " " + blank);
    }
}
