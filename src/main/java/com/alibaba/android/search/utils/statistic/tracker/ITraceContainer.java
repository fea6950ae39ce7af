package com.alibaba.android.search.utils.statistic.tracker;

import unnamed.ParentTracker;

/** A view holder of rows whose exposure a tracker follows. */
public interface ITraceContainer {
    ParentTracker getParentTracker();

    void setParentTracker(ParentTracker parentTracker);
}
