// Stand-in for the meeting engine's live service (the engine is not rebuilt): it keeps the
// observers of the meeting's live status and hands them each status that the meeting server pushes.
package com.alibaba.android.mozisdk.conf.live;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BaseConfService;
import unnamed.LiveStatusChangeEvent;

public class ConfLiveServiceImpl extends BaseConfService implements ConfLiveService {
    private final List<LiveStatusChangeObserver> observers = new CopyOnWriteArrayList<>();

    @Override
    public void addLiveStatusChangeObserver(LiveStatusChangeObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** The meeting server's push of the live stream's status. */
    public void onLiveStatusPush(int status) {
        LiveStatusChangeEvent event = new LiveStatusChangeEvent(getSession().getConfId(), status);
        for (LiveStatusChangeObserver observer : observers) {
            observer.onLiveStatusChange(event);
        }
    }

    @Override
    public void onDestroy() {
        observers.clear();
    }
}
