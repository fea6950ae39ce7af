package com.alibaba.android.dingtalk.classroom.biz.page.running;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;

import unnamed.ClassroomSessionHolder;

/**
 * The running page of a live class: it joins the class's meeting (its title, live uuid, start
 * time and whether the user hosts it come as extras) and hosts the class page.
 */
public class ClassroomRunningActivity extends DingtalkBaseActivity {
    public static final String EXTRA_TITLE = "classroom_title";
    public static final String EXTRA_UUID = "classroom_uuid";
    public static final String EXTRA_START_TIME = "classroom_start_time";
    public static final String EXTRA_IS_HOST = "classroom_is_host";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ClassroomSessionHolder.INSTANCE.getSession() == null) {
            ConfSession session = ConfEngine.getInstance().startSession(this);
            session.getConfInfo().title = getIntent().getStringExtra(EXTRA_TITLE);
            session.getConfInfo().uuid = getIntent().getStringExtra(EXTRA_UUID);
            session.getConfInfo().startTime = getIntent().getLongExtra(EXTRA_START_TIME, System.currentTimeMillis());
            session.getSelf().setHost(getIntent().getBooleanExtra(EXTRA_IS_HOST, false));
            session.setState(IConfSession.ConfState.Running);
            ClassroomSessionHolder.INSTANCE.setSession(session);
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new ClassroomRunningFragment()).commitNow();
        }
    }
}
