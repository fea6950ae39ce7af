/*
 * Plugs into a conference session and turns system messages and local value changes into dialogs
 * on the foreground activity. attach stores the session and registers this object for local
 * extension value changes, plus a SystemMessageListener if the session offers a MessageService;
 * detach removes both. A non-empty license value while the session is running shows a license
 * dialog. System message type 1 queries rooms and offers navigation back to the conference and,
 * when the filtered query returns rooms, to the room list. Type 2 holds the session while a
 * time-end dialog is open and releases the hold through the dialog's second action.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.MessageService;
import com.alibaba.android.mozisdk.framework.extension.ValueExtension;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.Filter;
import com.alibaba.dingtalk.telebase.models.ConfRoomObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

import java.util.List;

public class ConfMessageHandler extends ConfSessionPlugin implements ValueExtension.ValueChangeListener {
    public SystemMessageListener messageListener;
    public IConfSession confSession;


    @Override
    public void attach(@NonNull IConfSession confSession) {
        super.attach(confSession);
        this.confSession = confSession;
        confSession.getLocalExtension().addValueChangeListener(this);
        MessageService messageService = this.confSession.getAPI(MessageService.class);
        // Without a MessageService no system messages arrive, so only local value changes are
        // handled.
        if (messageService != null) {
            messageListener = new SystemMessageListener();
            messageService.addMessageListener(messageListener);
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (confSession != null) {
            MessageService messageService = confSession.getAPI(MessageService.class);
            if (messageService != null) {
                messageService.removeMessageListener(messageListener);
            }

            confSession.getLocalExtension().removeValueChangeListener(this);
        }
    }

    public final Activity getTopActivity() {
        // Returns null when the lifecycle artifact is unavailable or reports no foreground
        // activity.
        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        if (lifecycleMonitor == null)
            return null;
        return lifecycleMonitor.getForegroundTopActivity();
    }

    @Override
    public void onValueChange(String key, String value, String extra) {
        // Ignored unless a session is attached and in the Running state; only the license key with
        // a non-empty value shows a dialog.
        if (confSession != null && confSession.getState() == IConfSession.ConfState.Running) {
            if (Strings.isEqual(key, "license") && Strings.isNotEmpty(value)) {
                ConfDialogs.showLicenseDialog(getTopActivity(), null);
            }
        }
    }

    public class SystemMessageListener implements MessageService.MessageListener {

        @Override
        public void onSystemMessage(SystemMessage systemMessage) {
            // Only types 1 and 2 are handled, and a missing foreground activity also returns
            // before any query, hold or dialog.
            if (systemMessage == null || !isHandledMessage(systemMessage)) return;
            Activity activity = getTopActivity();
            if (activity == null) return;
            if (systemMessage.type == 1) {
                // Rooms are queried asynchronously; a failed query shows no dialog.
                ConfNavigator.queryRooms(new DDCallback<List<ConfRoomObject>>() {
                    @Override
                    public void onSuccess(List<ConfRoomObject> confRoomObjectList) {
                        // The second action is only offered when matching rooms exist
                        ConfDialogs.showRoomDialog(activity, new Runnable() {
                            @Override
                            public void run() {
                                // The dialog can outlive the plugin, so each action checks
                                // isDetached when clicked and resolves the top activity and active
                                // session at that moment.
                                if (isDetached()) return;
                                ConfNavigator.navigate(getTopActivity(), ConfEngine.getInstance().getActiveSession());
                            }
                        }, Lists.isEmpty(confRoomObjectList) ? null : new Runnable() {
                            @Override
                            public void run() {
                                if (isDetached()) return;
                                ConfNavigator.navigateToRooms(getTopActivity(), ConfEngine.getInstance().getActiveSession());
                            }
                        });
                    }

                    @Override
                    public void onFail(DDError error) {
                    }
                }, new Filter<ConfRoomObject>() {
                    @Override
                    public boolean filter(ConfRoomObject confRoomObject) {
                        // Only non-null rooms that are not free pass the filter.
                        return confRoomObject != null && !confRoomObject.free;
                    }
                });
            } else if (systemMessage.type == 2) {
                // Without a helper for this session, no hold is taken and no dialog is shown.
                ConfSessionHelper helper = ConfSessionHelper.from(confSession);
                if (helper == null) return;
                // Only the dialog's second action releases the hold; the first navigates to the
                // session stored in this handler, not to the engine's active session.
                ConfSessionHelper.ConfHoldCallback holdCallback = helper.hold("conf time end dialog");
                ConfDialogs.showTimeEndDialog(activity, new Runnable() {
                    @Override
                    public void run() {
                        ConfNavigator.navigate(activity, confSession);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        holdCallback.release();
                    }
                });
            }

        }

        /**
         * The same type check gates onSystemMessage, so the early return there and the branches
         * below it cover the same types.
         */
        public final boolean isHandledMessage(SystemMessage systemMessage) {
            if (systemMessage == null) return false;
            return systemMessage.type == 2 || systemMessage.type == 1;
        }
    }
}
