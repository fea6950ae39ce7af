package com.alibaba.android.user.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

/**
 * The sound style page on Android 8 and later, where the system keeps each notification
 * channel's sound: the same choices, and a way to the app's notification settings.
 */
public class NotificationStyleSettingActivityV26 extends NotificationStyleSettingActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button system = new Button(this);
        system.setText(unnamed.StringIds.dt_setting_system_notification);
        system.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())));
        styles.addView(system);
    }
}
