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
}
