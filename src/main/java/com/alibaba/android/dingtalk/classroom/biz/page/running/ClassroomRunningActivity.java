/*
 * Starts a live class's meeting session from the launching intent's extras, unless the shared
 * holder already has one, and shows the running class fragment in a frame whose view id survives
 * recreation. The session lives in the holder, not in this activity, so the fragment reads it from
 * there. The container id goes into the saved state so that a restored fragment goes back into the
 * same id.
 */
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
    private static final String STATE_CONTAINER_ID = "classroom_container_id";

    private int mContainerId = View.NO_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A session that is already held is kept, so recreating the page does not overwrite the
        // running class's info from the intent.
        if (ClassroomSessionHolder.INSTANCE.getSession() == null) {
            ConfSession session = ConfEngine.getInstance().startSession(this);
            session.getConfInfo().title = getIntent().getStringExtra(EXTRA_TITLE);
            session.getConfInfo().uuid = getIntent().getStringExtra(EXTRA_UUID);
            // Without a start-time extra, the class counts as starting now.
            session.getConfInfo().startTime = getIntent().getLongExtra(EXTRA_START_TIME, System.currentTimeMillis());
            session.getSelf().setHost(getIntent().getBooleanExtra(EXTRA_IS_HOST, false));
            session.setState(IConfSession.ConfState.Running);
            ClassroomSessionHolder.INSTANCE.setSession(session);
        }
        FrameLayout container = new FrameLayout(this);
        // A restored id must be reused, because the fragment manager puts restored fragments back
        // into the view that has the id they were added to.
        if (savedInstanceState != null) {
            mContainerId = savedInstanceState.getInt(STATE_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        setContentView(container);
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new ClassroomRunningFragment()).commitNow();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, mContainerId);
    }
}
