package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** How long a running class has run, in its title bar: counted each second while the page shows. */
public class DurationPresenter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS);
        }
    };
    private TextView durationView;
    /** The elapsed-realtime clock's reading when the class began. */
    private long startTime;
    private boolean started;

    public void bindView(TextView view) {
        durationView = view;
    }

    /** The class began when its meeting did; a meeting with no start time begins now. */
    public void setSession(IConfSession session) {
        ConfInfo info = session == null ? null : session.getConfInfo();
        long now = System.currentTimeMillis();
        long began = info != null && info.startTime > 0 ? info.startTime : now;
        startTime = SystemClock.elapsedRealtime() - Math.max(0, now - began);
        started = true;
        refresh();
    }

    public void resume() {
        handler.removeCallbacks(tick);
        tick.run();
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        durationView = null;
    }

    private void refresh() {
        if (durationView != null && started) {
            long seconds = Math.max(0, SystemClock.elapsedRealtime() - startTime) / DateUtils.SECOND_IN_MILLIS;
            durationView.setText(DateUtils.formatElapsedTime(seconds));
        }
    }
}
