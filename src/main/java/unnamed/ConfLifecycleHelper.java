/*
 * Closes a meeting page's Activity once its session ends. onStart registers for state changes and
 * catches an end that already happened, onStop unregisters, and close finishes the Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * Ties a meeting page to its meeting: while the page is started, the meeting's end closes the
 * page's screen.
 */
public final class ConfLifecycleHelper implements IConfSession.ConfStateListener {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final IConfSession session;

    public ConfLifecycleHelper(Context context, FragmentManager fragmentManager, IConfSession session) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.session = session;
    }

    public void onStart() {
        session.addConfStateListener(this);
        // The listener is registered before the state is checked, which catches a meeting that
        // ended while the page was stopped and not listening.
        if (session.getState() == IConfSession.ConfState.Ended) {
            close();
        }
    }

    public void onStop() {
        session.removeConfStateListener(this);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void onStateChange(IConfSession.ConfState oldState, IConfSession.ConfState newState) {
        if (newState == IConfSession.ConfState.Ended) {
            close();
        }
    }

    private void close() {
        // Finishes only when the context is an Activity whose fragment manager is not yet
        // destroyed; in every other case the end is ignored.
        if (context instanceof Activity && !fragmentManager.isDestroyed()) {
            ((Activity) context).finish();
        }
    }
}
