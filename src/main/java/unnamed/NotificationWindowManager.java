package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.ding.task.widget.window.TaskNotificationWindowViewCreator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The task reminder windows on screen, one a task: shown on top of an activity, and cancelled by the user. */
public final class NotificationWindowManager {
    private static final NotificationWindowManager INSTANCE = new NotificationWindowManager();
    private final Map<String, View> windows = new ConcurrentHashMap<>();

    public static NotificationWindowManager getInstance() {
        return INSTANCE;
    }

    /** Shows the task's reminder at the top of the activity, in place of an earlier one of the task. */
    public View showNotificationWindow(Activity activity, TaskNotificationData data) {
        cancelNotificationWindowByUser(data);
        View window = new TaskNotificationWindowViewCreator(data).createView(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(window,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        windows.put(data.getBizId(), window);
        return window;
    }

    public boolean isShowing(TaskNotificationData data) {
        return windows.containsKey(data.getBizId());
    }

    public void cancelNotificationWindowByUser(TaskNotificationData data) {
        View window = data == null || data.getBizId() == null ? null : windows.remove(data.getBizId());
        if (window != null && window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
    }
}
