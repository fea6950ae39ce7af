/*
 * Shows a short toast with the widget-added success text when the pin-widget action arrives. Any
 * other action, including a null one, is ignored.
 */
package com.alibaba.android.smallwidgetsdk.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;

import unnamed.ResourceUtils;
import unnamed.Strings;

public class AppWidgetPinReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.alibaba.android.calendar.intent.pinwidget".equals(intent.getAction())) {
            DtToastTool.show(ResourceUtils.getString(Strings.dt_calendar_add_widget_success), Toast.LENGTH_SHORT);
        }
    }
}
