/*
 * Shows a menu button and the current mode's name, with a ScheduleDrawerContainer built over the
 * same frame. The button opens the drawer, and a mode picked there is written to
 * CalendarPreferences and shown again here; ScheduleFragmentV2 reads the same preference to choose
 * its mode. The drawer is released when the activity is destroyed.
 */
package com.alibaba.android.calendar.setting;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.CalendarPreferences;
import unnamed.CalendarStringRes;

/**
 * Hosts the schedule's side drawer, as the schedule screen does: the menu button slides the drawer
 * in, and the mode picked there becomes the schedule's mode, shown on this screen.
 */
public class CalendarDrawerActivity extends DingtalkBaseActivity {
    public ScheduleDrawerContainer drawer;
    public Button menuButton;
    public TextView modeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        menuButton = new Button(this);
        menuButton.setText(CalendarStringRes.dt_calendar_drawer_menu);
        modeText = new TextView(this);
        content.addView(menuButton);
        content.addView(modeText);
        // The content fills the frame that is later handed to the drawer.
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);

        // Built after setContentView, with the screen's frame passed in.
        drawer = new ScheduleDrawerContainer(this, container);
        drawer.setModeSelectedListener(new OnCalendarModeSelectedListener() {
            @Override
            public void onSelected(EnumCalendarMode mode) {
                // Stored before showMode runs, so the text shows the new value; every later mode
                // check of the schedule reads this same value.
                CalendarPreferences.getInstance().setCurrentMode(mode);
                showMode();
            }
        });
        menuButton.setOnClickListener(v -> drawer.show());
        // Shows the stored mode at start; the text is empty when none is stored, which the
        // schedule treats as week mode.
        showMode();
    }

    private void showMode() {
        EnumCalendarMode mode = CalendarPreferences.getInstance().getCurrentMode();
        // Shows the enum constant's name as it is, e.g. WEEK or FULL_MONTH.
        modeText.setText(mode == null ? "" : mode.name());
    }

    @Override
    protected void onDestroy() {
        // The drawer is released before the activity's own teardown.
        drawer.release();
        super.onDestroy();
    }
}
