package com.alibaba.android.calendar.fragment.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Hosts the schedule page; the intent's extras (isToday, targetDateTime, ...) become its arguments. */
public class ScheduleActivity extends DingtalkBaseActivity {
    public ScheduleFragmentV2 fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = new ScheduleFragmentV2();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }
}
