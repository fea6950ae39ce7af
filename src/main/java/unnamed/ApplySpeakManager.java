/*
 * Handles a conference participant's request to speak when they may not unmute on their own.
 * attach registers a permission listener on the session's own member and fetches
 * PermissionService, and detach undoes both and clears all state. Speaker-permission changes go
 * from the listener into handlePermission, which compares the stored speakPermission with the new
 * one to show a denial toast, accept an invitation or offer to unmute. applySpeak is the user
 * entry point: it unmutes directly when allowed, otherwise it opens an apply or cancel dialog. One
 * dialog at a time is kept in the dialog field, and request failures are routed through
 * handleRequestError.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MicStateOption;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApplySpeakManager extends ConfModule {
    // Hot-patch hook checked at the start of each method.
    private static transient IpChange $ipChange;
    /**
     * Last speaker permission delivered by the listener. handlePermission reads it as the previous
     * state, and applySpeak uses it to choose between the apply and cancel dialogs. It is null
     * before the first change and after detach.
     */
    public SpeakPermission speakPermission;
    /**
     * Own member taken from the session in attach; the listener is registered on it and removed
     * from it in detach.
     */
    public ConfMember selfMember;
    /**
     * Apply, cancel or approved dialog currently held; each of those show methods replaces it, and
     * dismissDialog clears it. The error dialog from showErrorDialog is never stored here.
     */
    @Nullable
    public Dialog dialog;
    public PermissionService permissionService;
    public IConfSession session;
    /**
     * Set when the user confirms an apply or cancel, and cleared in both request callbacks and in
     * detach.
     */
    public AtomicBoolean requesting = new AtomicBoolean(false);

    @Override
    public void attach(@NonNull IConfSession session) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2068817019")) {
            ipChange.ipc$dispatch("-2068817019", new Object[]{this, session});
            return;
        }

        // The session is kept so that handlePermission, applySpeak and the dialogs can query its
        // state, mute service and mic.
        super.attach(session);
        this.session = session;
        // getSelf may give null; then no listener is added, and permission changes never reach
        // handlePermission.
        selfMember = session.getSelf();
        if (selfMember != null) {
            selfMember.addPermissionListener(this.permissionListener);
        }
        permissionService = session.getAPI(PermissionService.class);
    }

    @Override
    public void detach() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-365349787")) {
            ipChange.ipc$dispatch("-365349787", new Object[]{this});
            return;
        }

        // The listener is removed before the reference is dropped, so no permission callback
        // arrives after detach.
        if (selfMember != null) {
            selfMember.removePermissionListener(this.permissionListener);
            selfMember = null;
        }
        if (session != null) {
            session = null;
        }
        // Closes any dialog still shown, so it cannot act on a session that is gone; the remaining
        // resets let a later attach start from a clean state.
        dismissDialog();
        permissionService = null;
        requesting.set(false);
        speakPermission = null;
    }

    @Nullable
    public static ApplySpeakManager getInstance(@Nullable IConfSession session) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1016294218")) {
            return (ApplySpeakManager) ipChange.ipc$dispatch("1016294218", new Object[]{session});
        }

        return ConfModule.getModule(session, ApplySpeakManager.class);
    }

    /**
     * Acts only on the "dingtalk_speaker_permission" key, and only when the new permission exists
     * and carries that same key. Old and new states are logged before handling.
     */
    public ConfMember.PermissionChangeListener permissionListener = new ConfMember.PermissionChangeListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onPermissionChange(@NonNull String key, @Nullable SpeakPermission oldPermission, @Nullable SpeakPermission newPermission) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1127505431")) {
                ipChange.ipc$dispatch("-1127505431", new Object[]{this, key, oldPermission, newPermission});
                return;
            }

            if (key.equals("dingtalk_speaker_permission")) {

                if (newPermission == null) {
                    return;
                }

                if (!"dingtalk_speaker_permission".equals(newPermission.key)) {
                    return;

                }
                if (oldPermission != null) {
                    DDLog.e("ApplySpeakManager", "onPermissionChange old " + oldPermission.status + "-" + oldPermission.subStatus);
                }

                DDLog.e("ApplySpeakManager", "onPermissionChange " + newPermission.status + "-" + newPermission.subStatus);
                // handlePermission runs before the field is updated, so inside it speakPermission
                // still holds the previous state. Example: stored applying, new rejected gives the
                // denial toast, then rejected is stored.
                ApplySpeakManager.this.handlePermission(newPermission);
                // Stored even when handlePermission returns early, such as for a host or a session
                // that is not running, so the next change is compared with this one.
                speakPermission = newPermission;

            }

        }
    };

    /**
     * Reacts to a transition from the stored permission to newPermission. Hosts, a missing or
     * non-running session and a missing previous state are logged and ignored. Applying to
     * rejected shows the denial toast; applying to inviting accepts the invitation automatically,
     * since the user already asked. Inviting to acknowledged offers the approved dialog. Any other
     * pair does nothing.
     */
    public final void handlePermission(@Nullable SpeakPermission newPermission) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-225072963")) {
            ipChange.ipc$dispatch("-225072963", new Object[]{this, newPermission});
            return;
        }

        if (newPermission == null) {
            DDLog.e("ApplySpeakManager", "handlePermission newPermission nul");
            return;
        }
        if (selfMember.isHost(true)) {
            DDLog.e("ApplySpeakManager", "handlePermission failed: is host");
            return;
        }
        if (session == null) {
            DDLog.e("ApplySpeakManager", "handlePermission failed: session null");
            return;
        }
        if (session.getState() != IConfSession.ConfState.Running) {
            DDLog.e("ApplySpeakManager", "handlePermission failed: session not running");
            return;
        }


        // Previous state; on the very first change this is null, so that change is only stored by
        // the listener.
        SpeakPermission currentPermission = speakPermission;
        if (currentPermission == null) {
            DDLog.e("ApplySpeakManager", "permission null");
            return;
        }

        if (currentPermission.isApplying()) {
            if (newPermission.isRejected()) {
                showMuteDeniedToast();
                return;
            } else if (newPermission.isInviting()) {
                if (permissionService == null) {
                    DDLog.e("ApplySpeakManager", "agreeInvitePermission failed: permissionService null");
                    return;
                }
                // Accepts on the user's behalf; the outcome is only logged, and the new state
                // arrives later through the listener.
                permissionService.agreeInvitePermission(Collections.singletonList("dingtalk_speaker_permission"), new DDCallback() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Object result) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-56587610")) {
                            ipChange.ipc$dispatch("-56587610", new Object[]{this, result});
                            return;
                        }

                        DDLog.e("ApplySpeakManager", "agreeInvitePermission success");
                    }

                    @Override
                    public void onFail(DDError error) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-156904387")) {
                            ipChange.ipc$dispatch("-156904387", new Object[]{this, error});
                            return;
                        }

                        DDLog.e("ApplySpeakManager", "agreeInvitePermission failed:" + error.getMessage());
                    }
                });


            }

        } else if (speakPermission.isInviting()) {
            // From inviting, only acknowledged leads on; every other new state is logged as
            // unexpected.
            if (!newPermission.isAcknowledged()) {
                DDLog.e("ApplySpeakManager", "onPermissionChange status Inviting error status");
                return;
            }
            showApprovedDialog();
        } else if (speakPermission.isAcknowledged()) {
            DDLog.e("ApplySpeakManager", "permission isAcknowledged");
        }

    }

    /**
     * Entry point when the user asks to speak. If HostChecks allows a direct unmute, the mic is
     * turned on with default options and no request is sent. Otherwise a pending application opens
     * the cancel dialog; a null or any other state opens the apply dialog.
     */
    public void applySpeak() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1073362278")) {
            ipChange.ipc$dispatch("1073362278", new Object[]{this});
            return;
        }

        if (HostChecks.canUnmuteDirectly(session)) {
            DDLog.e("ApplySpeakManager", Strings.concat("applySpeak by self"));
            MuteController.setMicOn(session, true, MicStateOption.createDefault());
            return;
        }

        DDLog.e("ApplySpeakManager", Strings.concat("applySpeak status:", speakPermission != null ? speakPermission.status + "-" + speakPermission.subStatus : "null"));

        if (speakPermission != null && speakPermission.isApplying()) {
            showCancelApplyDialog();
        } else {
            showApplyDialog();
        }
    }

    /**
     * Closes and forgets the held dialog, but only while it is showing; a dialog that is not
     * showing stays referenced until the next show method replaces it.
     */
    public final void dismissDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1767606318")) {
            ipChange.ipc$dispatch("1767606318", new Object[]{this});
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }

    /**
     * Finds the top foreground activity through the "LIFECYCLE" artifact of Doraemon. It gives
     * null when the artifact is absent, and callers treat a null result as the app not being in
     * the foreground.
     */
    public final Activity getForegroundActivity() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1513468212")) {
            return (Activity) ipChange.ipc$dispatch("-1513468212", new Object[]{this});
        }

        LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
        if (lifecycleMonitor == null) {
            return null;
        }

        return lifecycleMonitor.getForegroundTopActivity();
    }

    /**
     * Shows the confirmation for sending a speak request. Confirming sends a request for the
     * speaker permission, shows a toast on success and passes failures to handleRequestError; both
     * buttons and the popup are tracked.
     */
    public final void showApplyDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2102812287")) {
            ipChange.ipc$dispatch("-2102812287", new Object[]{this});
            return;
        }

        // With the feature flag off, a dialog already showing blocks this one; with it on, the old
        // dialog is dismissed further down and replaced.
        if (!ConfFeatureFlags.isEnabled()) {
            if (dialog != null && dialog.isShowing()) {
                DDLog.e("ApplySpeakManager", "showApplySpeakDialog failed: has dialog showing");
                return;
            }
        }

        // With the flag on and the meeting minimized, the user gets a two-line notification to
        // open the conference page instead of a dialog.
        if (ConfFeatureFlags.isEnabled() && session != null) {
            MuteService muteService = session.getAPI(MuteService.class);
            if (muteService != null && muteService.isMinimized()) {
                CommonNotifier.getInstance().commonStringNotifyWithMaxLine(AppContextHolder.getInstance().getContext().getString(ConfStrings.dt_conf_open_conf_page_apply_unmute), 2);
                return;
            }
        }

        Activity activity = getForegroundActivity();
        if (activity == null) {
            DDLog.e("ApplySpeakManager", "showApplySpeakDialog failed: not foreground");
            // With the flag on, failing to find an activity also tells the user through the same
            // two-line notification; with it off, the failure is only logged.
            if (ConfFeatureFlags.isEnabled()) {
                CommonNotifier.getInstance().commonStringNotifyWithMaxLine(AppContextHolder.getInstance().getContext().getString(ConfStrings.dt_conf_open_conf_page_apply_unmute), 2);
            }
            return;
        }

        // Any earlier dialog is closed first, so only the new one is held in the dialog field.
        dismissDialog();
        Runnable onPositive = new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1161269316")) {
                    ipChange.ipc$dispatch("1161269316", new Object[]{this});
                    return;
                }

                // Set before the service check, so the flag is raised even when no request is
                // sent.
                requesting.set(true);
                if (permissionService == null) {
                    return;
                }
                permissionService.requestPermission(Collections.singletonList("dingtalk_speaker_permission"), false, null, new DDCallback() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Object result) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-705025804")) {
                            ipChange.ipc$dispatch("-705025804", new Object[]{this, result});
                            return;
                        }

                        // Cleared on both outcomes; the permission itself changes later through
                        // the listener.
                        requesting.set(false);
                        DDLog.e("ApplySpeakManager", "requestPermission success");
                        showApplyToast();
                    }

                    @Override
                    public void onFail(DDError error) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1422071669")) {
                            ipChange.ipc$dispatch("-1422071669", new Object[]{this, error});
                            return;
                        }

                        requesting.set(false);

                        DDLog.e("ApplySpeakManager", Strings.concat("requestPermission failed:", (error != null ? error.getMessage() : "null")));
                        handleRequestError(error);
                    }
                });
                Analytics.track("Inmeeting_menu_bar_unmute_request_to_unmute_request");
            }
        };

        Runnable onNegative = new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-646185147")) {
                    ipChange.ipc$dispatch("-646185147", new Object[]{this});
                    return;
                }

                Analytics.track("Inmeeting_menu_bar_unmute_request_to_unmute_cancel");
            }
        };

        // ApplyDialogs.create may give no builder; then, with the flag on, the user gets the
        // notification instead.
        DDAppCompatAlertDialog.Builder builder = ApplyDialogs.create(activity, onPositive, onNegative);
        if (builder == null) {
            if (ConfFeatureFlags.isEnabled()) {
                CommonNotifier.getInstance().commonStringNotifyWithMaxLine(AppContextHolder.getInstance().getContext().getString(ConfStrings.dt_conf_open_conf_page_apply_unmute), 2);
            }
            return;
        }
        // Kept in the field so that dismissDialog and detach can close it.
        dialog = builder.create();
        dialog.show();
        Analytics.track("Inmeeting_menu_bar_unmute_request_to_unmute_show_popup");
    }

    /**
     * Same flow as showApplyDialog, but confirming withdraws the pending request. No check blocks
     * a dialog already showing, so it is always replaced.
     */
    public final void showCancelApplyDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1188604033")) {
            ipChange.ipc$dispatch("1188604033", new Object[]{this});
            return;
        }

        if (ConfFeatureFlags.isEnabled() && session != null) {
            MuteService muteService = session.getAPI(MuteService.class);
            if (muteService != null && muteService.isMinimized()) {
                CommonNotifier.getInstance().commonStringNotifyWithMaxLine(AppContextHolder.getInstance().getContext().getString(ConfStrings.dt_conf_open_conf_page_apply_unmute), 2);
                return;
            }
        }
        Activity activity = getForegroundActivity();

        if (activity == null) {
            DDLog.e("ApplySpeakManager", "showCancelApplyDialog failed: not foreground");
            if (ConfFeatureFlags.isEnabled()) {
                CommonNotifier.getInstance().commonStringNotifyWithMaxLine(AppContextHolder.getInstance().getContext().getString(ConfStrings.dt_conf_open_conf_page_apply_unmute), 2);
            }
            return;
        }

        dismissDialog();
        Runnable onPositive = new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "713931593")) {
                    ipChange.ipc$dispatch("713931593", new Object[]{this});
                    return;
                }

                requesting.set(true);
                if (permissionService == null) {
                    return;
                }
                // Success shows the cancel toast; failure goes through handleRequestError, like a
                // failed request.
                permissionService.cancelRequestPermission(Collections.singletonList("dingtalk_speaker_permission"), new DDCallback() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(Object result) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-667555911")) {
                            ipChange.ipc$dispatch("-667555911", new Object[]{this, result});
                            return;
                        }

                        requesting.set(false);
                        DDLog.e("ApplySpeakManager", "cancelRequestPermission success");
                        showCancelToast();
                    }

                    @Override
                    public void onFail(DDError error) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-20322224")) {
                            ipChange.ipc$dispatch("-20322224", new Object[]{this, error});
                            return;
                        }

                        requesting.set(false);
                        DDLog.e("ApplySpeakManager", Strings.concat("cancelRequestPermission failed:", (error != null ? error.getMessage() : "null")));
                        handleRequestError(error);
                    }
                });
                Analytics.track("Inmeeting_menu_bar_unmute_requested_to_unmute_revoke_request");
            }
        };

        Runnable onNegative = new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1093522870")) {
                    ipChange.ipc$dispatch("-1093522870", new Object[]{this});
                    return;
                }

                Analytics.track("Inmeeting_menu_bar_unmute_requested_to_unmute_keep_request");
            }
        };

        // RevokeDialogs.create may give no builder, handled like the apply dialog.
        DDAppCompatAlertDialog.Builder builder = RevokeDialogs.create(activity, onPositive, onNegative);
        if (builder == null) {
            if (ConfFeatureFlags.isEnabled()) {
                CommonNotifier.getInstance().commonStringNotifyWithMaxLine(AppContextHolder.getInstance().getContext().getString(ConfStrings.dt_conf_open_conf_page_apply_unmute), 2);
            }
            return;
        }

        dialog = builder.create();
        dialog.show();
        Analytics.track("Inmeeting_menu_bar_unmute_request_to_unmute_show_popup_keep_request");
    }

    /**
     * Shown when an invitation turns acknowledged. Confirming turns the mic on with cause
     * Mic_Apply; declining only tracks the choice. No minimized check or notification fallback
     * applies, so without an activity or builder nothing is shown.
     */
    public final void showApprovedDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-943028701")) {
            ipChange.ipc$dispatch("-943028701", new Object[]{this});
            return;
        }

        Activity activity = getForegroundActivity();
        if (activity == null) {
            DDLog.e("ApplySpeakManager", "showCancelApplyDialog failed: not foreground");
            return;
        }

        dismissDialog();
        Runnable onPositive = new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1841327686")) {
                    ipChange.ipc$dispatch("1841327686", new Object[]{this});
                    return;
                }

                // The option passes Mic_Apply as the cause, unlike the default option used for a
                // direct unmute in applySpeak.
                MuteController.setMicOn(session, true, new MicStateOption(ConfMember.StateCause.Mic_Apply, false, false, Boolean.FALSE));
                Analytics.track("Inmeeting_host_approved_unmute_request_applicant_unmute");
            }
        };
        Runnable onNegative = new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "33873223")) {
                    ipChange.ipc$dispatch("33873223", new Object[]{this});
                    return;
                }

                Analytics.track("Inmeeting_host_approve_unmute_request_applicant_stay_muted");
            }
        };

        DDAppCompatAlertDialog.Builder builder = ApprovedDialogs.create(activity, onPositive, onNegative);
        if (builder == null) {
            return;
        }

        dialog = builder.create();
        dialog.show();
        Analytics.track("Inmeeting_host_approved_unmute_request_show_popup_for_applicant");
    }

    /**
     * Picks how a failed request is shown. A null error gives the generic retry notice. Code
     * "50440" with a non-empty message opens the error dialog. Any other code, or "50440" with an
     * empty message, goes to showMessage, which falls back to the generic notice when the message
     * is empty.
     */
    public final void handleRequestError(@Nullable DDError error) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "779796327")) {
            ipChange.ipc$dispatch("779796327", new Object[]{this, error});
            return;
        }

        if (error == null) {
            showMessage(null);
            return;
        }

        if (!"50440".equals(error.getCode()) || TextUtils.isEmpty(error.getMessage())) {
            showMessage(error.getMessage());
            return;
        }

        showErrorDialog(error.getMessage());
    }

    /**
     * With a foreground activity, the message is shown in a dialog whose single button closes it;
     * this dialog is not stored in the dialog field, so dismissDialog does not close it. Without
     * an activity, the message falls back to a notification.
     */
    public final void showErrorDialog(String errorMessage) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "648118083")) {
            ipChange.ipc$dispatch("648118083", new Object[]{this, errorMessage});
            return;
        }

        Activity activity = getForegroundActivity();
        if (activity != null) {
            DDAppCompatAlertDialog.Builder builder = DialogFactory.create(activity);
            builder.setMessage(errorMessage).setPositiveButton(ConfStrings.dt_common_i_know, new DialogInterface.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1441412871")) {
                        ipChange.ipc$dispatch("1441412871", new Object[]{this, dialog, Integer.valueOf(which)});
                        return;
                    }

                    builder.dismiss();
                }
            }).show();
        } else {
            showMessage(errorMessage);
        }
    }

    /**
     * Shows the given text as a notification, or the generic "operation failed, retry later"
     * string when the text is null or empty.
     */
    public final void showMessage(@Nullable String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1152295580")) {
            ipChange.ipc$dispatch("-1152295580", new Object[]{this, message});
            return;
        }

        if (!TextUtils.isEmpty(message)) {
            CommonNotifier.getInstance().commonNotify(message);
            return;
        }

        CommonNotifier.getInstance().commonNotify(ConfStrings.dt_conf_operation_failed_retry_later);
    }

    /**
     * Used when a pending application turns rejected.
     */
    public final void showMuteDeniedToast() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "369328001")) {
            ipChange.ipc$dispatch("369328001", new Object[]{this});
            return;
        }

        CommonNotifier.getInstance().commonNotify(ConfStrings.dt_conf_releive_mute_deny_toast);
    }

    /**
     * Used after a speak request succeeds.
     */
    public final void showApplyToast() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1772268800")) {
            ipChange.ipc$dispatch("-1772268800", new Object[]{this});
            return;
        }

        CommonNotifier.getInstance().commonNotify(ConfStrings.dt_conf_apply_unmute_toast);
    }

    /**
     * Used after a pending request is withdrawn successfully.
     */
    public final void showCancelToast() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "540371484")) {
            ipChange.ipc$dispatch("540371484", new Object[]{this});
            return;
        }

        CommonNotifier.getInstance().commonNotify(ConfStrings.dt_conf_cancel_apply_speak_tip);
    }
}
