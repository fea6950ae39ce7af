package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

import android.content.Intent;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** The screen that hosts the virtual background page: the meeting, and the results of the pages it opens. */
public interface IVirtualBackgroundHost {
    IConfSession getConfSession();

    void addActivityResultListener(ActivityResultListener listener);

    void removeActivityResultListener(ActivityResultListener listener);

    /** Hears the result of a page that the screen opened (such as the album). */
    interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
