package unnamed;

import com.alibaba.android.dingtalk.feedscore.idl.objects.SNNoticeObject;
import com.alibaba.android.dingtalk.feedscore.unread.ICircleListener;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds listeners for one circle and posts every notification to the main thread.
 */
public abstract class CircleUnreadManager {
    private static transient /* synthetic */ IpChange $ipChange;
    public int circleId;
    public CircleInfo circleInfo;
    /**
     * Being a set, it ignores duplicate listeners and gives no delivery order.
     */
    public final Set<ICircleListener> listeners = new HashSet();

    public CircleUnreadManager(int circleId) {
        // The circle info is looked up once here and is not refreshed later.
        this.circleId = circleId;
        this.circleInfo = CircleInfoManager.getInstance().getCircleInfo(this.circleId);
    }

    /**
     * A null listener is ignored. When replay is true, the new listener receives each current
     * unread id on the main thread.
     */
    public void addListener(final ICircleListener iCircleListener, boolean replay) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1516350773")) {
            ipChange.ipc$dispatch("-1516350773", new Object[]{this, iCircleListener, Boolean.valueOf(replay)});
        } else if (iCircleListener != null) {
            this.listeners.add(iCircleListener);
            if (replay) {
                MainThreadHandler.getHandler().post(new Runnable() {
                    private static transient /* synthetic */ IpChange $ipChange;

                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1220252673")) {
                            ipChange.ipc$dispatch("-1220252673", new Object[]{this});
                            return;
                        }
                        Set<String> unreadIds = CircleUnreadManager.this.getUnreadIds();
                        if (unreadIds != null) {
                            for (String unreadId : CircleUnreadManager.this.getUnreadIds()) {
                                ICircleListener listener = iCircleListener;
                                // Replayed ids always carry false as the update flag.
                                if (listener instanceof CircleUpdateListener) {
                                    ((CircleUpdateListener) listener).onItemUpdated(unreadId, false);
                                } else {
                                    listener.onUpdated(unreadId);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public abstract Set<String> getUnreadIds();

    /**
     * Dispatches with the update flag false.
     */
    public void markUpdated(String id) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "990529392")) {
            ipChange.ipc$dispatch("990529392", new Object[]{this, id});
        } else {
            dispatchUpdated(id, false);
        }
    }

    /**
     * Only notice listeners receive the list, unchanged and on the main thread.
     */
    public void notifyNotices(final List<SNNoticeObject> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2030754839")) {
            ipChange.ipc$dispatch("2030754839", new Object[]{this, list});
            return;
        }
        MainThreadHandler.getHandler().post(new Runnable() {
            private static transient /* synthetic */ IpChange $ipChange;

            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "587201790")) {
                    ipChange.ipc$dispatch("587201790", new Object[]{this});
                    return;
                }
                for (ICircleListener iCircleListener : CircleUnreadManager.this.listeners) {
                    if (iCircleListener instanceof CircleNoticeListener) {
                        ((CircleNoticeListener) iCircleListener).onNotices(list);
                    }
                }
            }
        });
    }

    /**
     * Registering always replays the current unread ids.
     */
    public void registerListener(ICircleListener iCircleListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1295842007")) {
            ipChange.ipc$dispatch("-1295842007", new Object[]{this, iCircleListener});
            return;
        }
        addListener(iCircleListener, true);
    }

    public void removeListener(ICircleListener iCircleListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-602878206")) {
            ipChange.ipc$dispatch("-602878206", new Object[]{this, iCircleListener});
        } else if (iCircleListener != null) {
            this.listeners.remove(iCircleListener);
        }
    }

    /**
     * Update listeners receive the flag. Other listeners receive only the id.
     */
    public void dispatchUpdated(final String id, final boolean notified) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "641685860")) {
            ipChange.ipc$dispatch("641685860", new Object[]{this, id, Boolean.valueOf(notified)});
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                private static transient /* synthetic */ IpChange $ipChange;

                public void run() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1900311043")) {
                        ipChange.ipc$dispatch("-1900311043", new Object[]{this});
                        return;
                    }
                    for (ICircleListener iCircleListener : CircleUnreadManager.this.listeners) {
                        if (iCircleListener instanceof CircleUpdateListener) {
                            ((CircleUpdateListener) iCircleListener).onItemUpdated(id, notified);
                        } else {
                            iCircleListener.onUpdated(id);
                        }
                    }
                }
            });
        }
    }
}
