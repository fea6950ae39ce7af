/*
 * Shows the workbench fragment as the activity's whole content and offers each back press to it
 * before doing the normal back.
 */
package com.alibaba.android.oa.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.oa.fragment.OAFragment;

/** The work tab as the home screen hosts it: the workbench fragment, with back handed to it first. */
public class WorkbenchActivity extends DingtalkBaseActivity {
    public OAFragment workbench;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The frame needs an id so the fragment can be added into it and found there again after a
        // restore.
        container.setId(android.R.id.custom);
        setContentView(container);
        // After a restore the fragment manager re-adds the fragment by itself, so adding it here
        // as well would stack a second one.
        if (savedInstanceState == null) {
            workbench = OAFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, workbench).commitNow();
        } else {
            workbench = (OAFragment) getSupportFragmentManager().findFragmentById(android.R.id.custom);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back also runs when no fragment was found after a restore.
        if (workbench == null || !workbench.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
