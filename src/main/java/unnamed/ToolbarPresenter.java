/*
 * Hides the bound toolbar when the session's state is Ended and shows it in any other state.
 * setSession registers for state changes, and destroy unregisters before dropping both references.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** A running class's title bar as a whole: it goes away once the class has ended. */
public class ToolbarPresenter implements IConfSession.ConfStateListener {
    private View toolbar;
    private IConfSession session;

    public void bindView(View view) {
        toolbar = view;
    }

    public void setSession(IConfSession session) {
        this.session = session;
        if (session != null) {
            session.addConfStateListener(this);
            // Passing the current state with a null old state makes an already bound toolbar match
            // the session at once, instead of waiting for the next change.
            onStateChange(null, session.getState());
        }
    }

    @Override
    public void onStateChange(IConfSession.ConfState oldState, IConfSession.ConfState newState) {
        if (toolbar != null) {
            toolbar.setVisibility(newState == IConfSession.ConfState.Ended ? View.GONE : View.VISIBLE);
        }
    }

    public void destroy() {
        if (session != null) {
            session.removeConfStateListener(this);
        }
        session = null;
        toolbar = null;
    }
}
