package unnamed;

import com.alibaba.android.dingtalk.feedscore.unread.ICircleListener;

/**
 * A circle listener that is also told whether an update came as a notification.
 */
public interface CircleUpdateListener extends ICircleListener {
    void onItemUpdated(String id, boolean notified);
}
