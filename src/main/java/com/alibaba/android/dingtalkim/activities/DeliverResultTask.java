/*
 * Runnable that ScreenshotOutputProcessor.process posts to the main thread. It hands one processed
 * Screenshot to the callback of the ScreenshotTask that installed the processor, so queued results
 * reach that callback on the main thread.
 */
package com.alibaba.android.dingtalkim.activities;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.Screenshot;

public class DeliverResultTask implements Runnable {
    private static transient IpChange $ipChange;

    public DeliverResultTask(final ScreenshotOutputProcessor screenshotOutputProcessor, final Screenshot shot) {
        this.owner = screenshotOutputProcessor;
        this.shot = shot;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2014154774")) {
            ipChange.ipc$dispatch("2014154774", new Object[]{this});
            return;
        }
        this.owner.owner.callback.onResult(this.shot);
    }

    public final Screenshot shot;
    public final ScreenshotOutputProcessor owner;
}
