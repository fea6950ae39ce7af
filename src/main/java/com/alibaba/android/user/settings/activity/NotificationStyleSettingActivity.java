/*
 * Builds a radio list of the notification styles named in a string array and checks the one stored
 * for the notice kind given in the intent. Each new choice is stored at once through
 * NotifySettingsManager. The subclass adds to the styles group after this onCreate, so the group
 * has to be built here.
 */
package com.alibaba.android.user.settings.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.user.UserBaseActivity;

import unnamed.NotifySettingsManager;

/**
 * The sound style of one kind of notice (extra intent_key_notification_setting_key, the keys of
 * NotifySettingsManager): the styles as a list of choices; a choice is kept at once.
 */
public class NotificationStyleSettingActivity extends UserBaseActivity {
    protected int settingKey;
    protected RadioGroup styles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, key 1 is used.
        settingKey = getIntent().getIntExtra("intent_key_notification_setting_key", 1);
        mActionBar.setTitle(NotifySettingsManager.getInstance().getStyleTitle(settingKey));
        styles = new RadioGroup(this);
        String[] names = getResources().getStringArray(com.alibaba.android.rimet.R.array.notification_style_names);
        for (int i = 0; i < names.length; i++) {
            RadioButton choice = new RadioButton(this);
            // Each button's id is its index plus one, so a stored style of 0 checks id 1, and a
            // checked id of 3 is stored as style 2.
            choice.setId(i + 1);
            choice.setText(names[i]);
            styles.addView(choice);
        }
        styles.check(NotifySettingsManager.getInstance().getStyle(this, settingKey) + 1);
        styles.setOnCheckedChangeListener((group, checkedId) ->
                NotifySettingsManager.getInstance().setStyle(this, settingKey, checkedId - 1));
        setContentView(styles);
    }
}
