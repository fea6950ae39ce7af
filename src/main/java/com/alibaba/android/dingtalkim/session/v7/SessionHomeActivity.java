package com.alibaba.android.dingtalkim.session.v7;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.session.v7.view.SLinearLayout;

import unnamed.StringRes4;

/**
 * The conversation list's home: its header with the group updates and all groups entries, over
 * which the two-step guide (SessionHomeGuideHelper) shows once the page is resumed.
 */
public class SessionHomeActivity extends Activity implements SessionHomeGuideHelper.FragmentHost {
    public SessionHomeGuideHelper guideHelper;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SLinearLayout header = new SLinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView groupUpdates = new TextView(this);
        groupUpdates.setText(StringRes4.dt_im_conv_tutorial_group_update_title);
        TextView allGroups = new TextView(this);
        allGroups.setText(StringRes4.dt_im_conv_tutorial_all_group_title);
        header.addView(groupUpdates);
        header.addView(allGroups);
        setContentView(header);
        guideHelper = new SessionHomeGuideHelper(groupUpdates, allGroups, header, this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        guideHelper.showIfNeeded();
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        guideHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean isResume() {
        return resumed;
    }

    @Override
    public boolean isDestroy() {
        return isDestroyed();
    }
}
