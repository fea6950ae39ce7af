/*
 * Hosts ScheduleFragmentV2 in a bare FrameLayout and hands it the launching intent's extras as its
 * arguments.
 */
package com.alibaba.android.calendar.fragment.v2;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Hosts the schedule page; the intent's extras (isToday, targetDateTime, ...) become its arguments. */
public class ScheduleActivity extends DingtalkBaseActivity {
    public ScheduleFragmentV2 fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager put a restored fragment back into the same
        // container after recreation.
        container.setId(android.R.id.primary);
        setContentView(container);
        // On recreation the system restores the fragment itself, so only the reference is looked
        // up; adding a new one would stack a second fragment.
        if (savedInstanceState != null) {
            fragment = (ScheduleFragmentV2) getSupportFragmentManager().findFragmentById(container.getId());
            return;
        }
        fragment = new ScheduleFragmentV2();
        fragment.setArguments(getIntent().getExtras());
        // commitNow attaches the fragment before onCreate returns, so the field and the fragment
        // are ready together.
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }
}
