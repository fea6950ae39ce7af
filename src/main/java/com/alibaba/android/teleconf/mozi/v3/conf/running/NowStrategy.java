package com.alibaba.android.teleconf.mozi.v3.conf.running;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager;
import com.alibaba.android.teleconf.mozi.panel.control.MoziVideoConfRunningControlFragment;
import com.alibaba.android.teleconf.mozi.panel.title.LocalFocusTitleFragment;

/**
 * How the meeting screen's decor shows its content now, for one meeting: the local-focus title bar
 * and the control panel; while a picture is focused on this device the title bar holds the camera
 * switch, so the top panel shows none.
 */
public class NowStrategy implements DecorContentStrategy {
    public final IConfSession session;
    private Fragment titleFragment;
    private Fragment bottomControlFragment;

    public NowStrategy(IConfSession session) {
        this.session = session;
    }

    @Override
    public Fragment getTitleFragment() {
        if (titleFragment == null) {
            titleFragment = new LocalFocusTitleFragment();
        }
        return titleFragment;
    }

    @Override
    public boolean getAllowOtherViewInBottomFloatShowing() {
        return true;
    }

    @Override
    public boolean getAllowViewInTopFloatShowing() {
        LocalFocusManager focusManager = LocalFocusManager.of(session);
        return focusManager == null || focusManager.getFocusedNode() == null;
    }

    @Override
    public Fragment getBottomControlFragment() {
        if (bottomControlFragment == null) {
            bottomControlFragment = new MoziVideoConfRunningControlFragment();
        }
        return bottomControlFragment;
    }

    @Override
    public int getStatusBarGravity() {
        return Gravity.TOP;
    }
}
