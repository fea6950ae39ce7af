package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The scheduler of the main thread: work is posted to the main looper. */
public final class MainScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler SCHEDULER = Schedulers.from(MAIN::post);

    private MainScheduler() {
    }

    public static Scheduler get() {
        return SCHEDULER;
    }
}
