package com.alibaba.android.calendar.biz.schedulecommondetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Hosts an event's detail page, opened from the schedule by a tap on the event; the intent's extras
 * (folderId, uniqueId, recurrenceId) name the occurrence, and startTime is where it starts now.
 */
public class ScheduleDetailActivity extends DingtalkBaseActivity {
    public ScheduleDetailFragment fragment;
    private static final String KEY_CONTAINER_ID = "schedule_detail_container_id";
    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId())
                : View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState != null) {
            fragment = (ScheduleDetailFragment) getSupportFragmentManager().findFragmentById(containerId);
        }
        if (fragment == null) {
            fragment = new ScheduleDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, containerId);
    }
}
