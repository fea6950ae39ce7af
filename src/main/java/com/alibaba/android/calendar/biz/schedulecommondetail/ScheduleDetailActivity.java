package com.alibaba.android.calendar.biz.schedulecommondetail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Hosts an event's detail page, opened from the schedule by a tap on the event; the intent's extras
 * (folderId, uniqueId, recurrenceId) name the occurrence.
 */
public class ScheduleDetailActivity extends DingtalkBaseActivity {
    public ScheduleDetailFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = new ScheduleDetailFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }
}
