/*
 * Runnable that loads week-view events for a fixed start/end pair through the delegate. The
 * delegate's scroll path posts it on the main handler 100 ms ahead and removes it when a newer
 * task replaces it.
 */
package com.alibaba.android.calendar.fragment.v2;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ScheduleFragmentPresenterV2$WeekViewDataDelegate$DelayedLoadTask implements Runnable {
    private static transient IpChange $ipChange;
    public final ScheduleFragmentPresenterV2$WeekViewDataDelegate delegate;
    public final long startMillis;
    public final long endMillis;

    public ScheduleFragmentPresenterV2$WeekViewDataDelegate$DelayedLoadTask(
            ScheduleFragmentPresenterV2$WeekViewDataDelegate delegate, long startMillis, long endMillis) {
        this.delegate = delegate;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /**
     * If the $ipChange hook supports this method's key, the call is forwarded there and the load
     * is skipped.
     */
    @Override
    public void run() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-49693259")) {
            change.ipc$dispatch("-49693259", new Object[]{this});
            return;
        }
        ScheduleFragmentPresenterV2$WeekViewDataDelegate.loadEventsForRange(delegate, startMillis, endMillis);
    }
}
