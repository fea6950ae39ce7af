/*
 * Wires a title-bar TextView to the session's ControlService. Call bindView before setSession:
 * setSession alone sets visibility and label, and only on a bound button. A click toggles between
 * muteAll and unmuteAll, and a success relabels the button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.rimet.R;

/** The host's "mute all" in a running class's title bar: mutes every student, or lifts the mute. */
public class MuteAllPresenter implements View.OnClickListener {
    private TextView button;
    private IConfSession session;

    public void bindView(TextView view) {
        button = view;
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    /** Only a host sees the button. */
    public void setSession(IConfSession session) {
        this.session = session;
        // Shown only when the user is host and the session offers a ControlService; otherwise it
        // takes no space.
        if (button != null) {
            button.setVisibility(ConfUtils.isHost(session) && control() != null ? View.VISIBLE : View.GONE);
        }
        refresh();
    }

    @Override
    public void onClick(View v) {
        ControlService control = control();
        if (control == null) {
            return;
        }
        com.alibaba.android.mozisdk.utils.DDCallback<Void> callback = new com.alibaba.android.mozisdk.utils.DDCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                refresh();
            }

            @Override
            public void onFail(DDError error) {
                ToastHelper.getInstance().showText(error == null ? null : error.getReason());
            }
        };
        // Chooses by the current forced-mute state, so each tap flips it; the label follows only
        // after onSuccess calls refresh.
        if (control.isForceMuted()) {
            control.unmuteAll(callback);
        } else {
            control.muteAll(true, callback);
        }
    }

    /**
     * After this, control() returns null, so a late callback's refresh and any click do nothing.
     */
    public void destroy() {
        if (button != null) {
            button.setOnClickListener(null);
        }
        button = null;
        session = null;
    }

    private ControlService control() {
        return session == null ? null : session.getAPI(ControlService.class);
    }

    private void refresh() {
        ControlService control = control();
        if (button != null && control != null) {
            button.setText(control.isForceMuted() ? R.string.classroom_unmute_all : R.string.classroom_mute_all);
        }
    }
}
