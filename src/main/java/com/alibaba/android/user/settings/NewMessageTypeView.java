/*
 * Builds a settings row in code: a title that takes the spare width, a badge hidden at first, and
 * a grey text naming the chosen message types. setActionTitle sets that text from a cloud setting,
 * and showBadge and hideBadge switch the badge between visible and gone.
 */
package com.alibaba.android.user.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkui.bubble.DtRedView;
import com.alibaba.wukong.settings.CloudSetting;

import unnamed.NotifyHelper;
import unnamed.StringIds;

/** The row that opens the page of which message types notify: its title, the chosen types and a badge. */
public class NewMessageTypeView extends LinearLayout {
    private final TextView actionTitle;
    private final DtRedView badge;

    public NewMessageTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 14dp padding is turned into pixels by the screen density, e.g. 28 pixels at density
        // 2.0; the cast drops any fraction.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText(StringIds.dt_setting_message_type);
        title.setTextColor(0xFF222222);
        // Zero width with weight 1 gives the title the room left over, which pushes the badge and
        // the chosen types to the right end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        badge = new DtRedView(context);
        badge.setTextType(0);
        badge.setVisibility(GONE);
        addView(badge);
        actionTitle = new TextView(context);
        actionTitle.setTextColor(0xFF888888);
        addView(actionTitle);
    }

    /** Shows the chosen types: all (the default, or none chosen yet), or a chosen part of them. */
    public void setActionTitle(CloudSetting setting) {
        String value = setting == null ? null : setting.getValue();
        // An empty or missing value counts as all types, just as the default value does; any other
        // value shows the custom label.
        boolean all = TextUtils.isEmpty(value) || NotifyHelper.getDefaultMessageTypeValue().equals(value);
        actionTitle.setText(all ? StringIds.dt_setting_message_type_all : StringIds.dt_setting_message_type_custom);
    }

    public void showBadge() {
        badge.setVisibility(VISIBLE);
    }

    public void hideBadge() {
        badge.setVisibility(GONE);
    }
}
