package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The calendar module's service: posts its callbacks to the main thread.
 */
public class CalendarService {
    private static final CalendarService INSTANCE = new CalendarService();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CalendarService getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /** The calendar server's meeting operations (answers on the main thread). */
    public static CalendarDingService getService() {
        return CalendarDingService.INSTANCE;
    }

    /** Confirms (acknowledges) the DING to its sender. */
    public void confirmDing(String dingId, com.alibaba.wukong.Callback<Void> callback) {
        DingCalls.server().confirmDing(dingId, DingCalls.answer("confirmDing", callback));
    }

    /** Tells the server that the user opened the DING. */
    public void onDingOpened(long dingId, com.alibaba.wukong.Callback<Void> callback) {
        DingCalls.server().openDing(String.valueOf(dingId), DingCalls.answer("openDing", callback));
    }
}
