package com.alibaba.android.teleconf.mozi.v3.conf.running;

import android.view.View;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** The running video meeting's page and its presenter. */
public interface TeleConfRunningContractV3 {
    /** What the presenter asks of the page. */
    interface View {
        android.view.View getFragmentView();

        void findViews();

        void refreshScreenShareFocus();

        /** The user joined (true) or left the meeting. */
        void refreshSelfJoinedState(boolean joined);

        void requestScreencast();

        void toggleFullScreen(Boolean fullScreen);

        void toggleSubtitle(boolean show);

        void updateConfExtension(IConfSession session);

        void showEndPage();
    }
}
