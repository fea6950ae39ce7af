package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.sdk.observers.ConfMessageCenter;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The conference push receiver: while a meeting runs, the system messages pushed to it
 * (PushMessage) go to PushSystemMessageHandler, which shows them in the meeting: a dialog (type 3,
 * its "title" and "content"), the meeting's pop-up (7), a toast (8), and the countdown after which
 * the meeting closes.
 */
public class ConfPushReceiver extends ConfBehavior implements ConfMessageCenter.PushObserver {
    private final Map<String, Object> values = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IConfSession session;
    private PushSystemMessageHandler handler;

    @Override
    public void bindSession(IConfSession session) {
        super.bindSession(session);
        this.session = session;
        handler = new PushSystemMessageHandler(
                (key, value) -> {
                    values.put(key, value);
                    return Unit.INSTANCE;
                },
                values::get,
                true,
                seconds -> {
                    closeAfter(seconds);
                    return Unit.INSTANCE;
                },
                this::showDialog,
                message -> ConfPushNotificationPopup.showPopup(getTopActivity(), session, message),
                content -> {
                    Toast.makeText(AppContextHolder.getInstance().getContext(), content, Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                },
                (tag, text) -> {
                    Logger3.log(tag, text);
                    return Unit.INSTANCE;
                },
                null, false, null, null, false,
                () -> session.getSelf() != null && session.getSelf().isHost(true),
                null, null);
        ConfMessageCenter.getInstance().addPushObserver(this);
    }

    @Override
    public void unbindSession() {
        super.unbindSession();
        ConfMessageCenter.getInstance().removePushObserver(this);
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPush(int confId, Object push, int type, Object extra) {
        if (!isDestroyed() && push instanceof PushMessage) {
            handler.handleMessage((PushMessage) push);
        }
    }

    private Activity getTopActivity() {
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        return lifecycleMonitor == null ? null : lifecycleMonitor.getForegroundTopActivity();
    }

    /** Shows the message's dialog on the page in front; false when there is none or nothing to say. */
    private boolean showDialog(String message) {
        Activity activity = getTopActivity();
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (org.json.JSONException e) {
            return false;
        }
        String content = json.optString("content");
        if (activity == null || TextUtils.isEmpty(content)) {
            return false;
        }
        DialogFactory.newBuilder(activity)
                .setTitle(json.optString("title"))
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    /** The meeting closes when the countdown ends. */
    private void closeAfter(long seconds) {
        mainHandler.postDelayed(() -> {
            if (!isDestroyed() && ConfEngine.getInstance().getCurrentSession() == session) {
                ConfEngine.getInstance().endSession();
            }
        }, seconds * 1000);
    }
}
