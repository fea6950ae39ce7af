/*
 * Wraps the platform FingerprintManager in one shared instance. The two check methods come in
 * pairs, one taking a caller's context and one using the app's context. authenticate runs those
 * checks first, then shows FingerprintAuthDialog and starts a read whose CancellationSignal is
 * tied to the dialog's cancel. Each platform outcome is then mapped to one InputCallback method.
 */
package com.alibaba.android.user.login.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.alibaba.android.dingtalk.userbase.UserContext;

import java.util.UUID;

import unnamed.AppContextHolder;
import unnamed.FingerprintStore;

/**
 * Reads the user's finger on the device's sensor while the fingerprint dialog shows, and tells
 * the caller how the read ended.
 */
public final class FingerprintAuthManager {
    /** A failed read that the sensor reports with no error of its own. */
    static final int READ_FAILED = 1001;
    /**
     * One instance for the process; it holds no state between reads, so every authenticate call
     * sets up its own signal and dialog.
     */
    private static final FingerprintAuthManager INSTANCE = new FingerprintAuthManager();

    /** How a read ended. */
    public interface InputCallback {
        void onFingerprintInputFailed(String errorCode, String errorMsg);

        void onFingerprintInputLocked();

        void onFingerprintInputNotEnrolled();

        /** The finger was read: the signed-in user's id and a new token for fingerprint login. */
        void onFingerprintInputSuccess(String userUid, String userToken);
    }

    private FingerprintAuthManager() {
    }

    public static FingerprintAuthManager getInstance() {
        return INSTANCE;
    }

    /**
     * getSystemService can return null where the fingerprint service is absent, so both checks
     * treat null as no support.
     */
    @SuppressWarnings("deprecation")
    private static FingerprintManager manager(Context context) {
        return context.getSystemService(FingerprintManager.class);
    }

    @SuppressWarnings("deprecation")
    public boolean isHardwareSupported(Context context) {
        FingerprintManager manager = manager(context);
        return manager != null && manager.isHardwareDetected();
    }

    @SuppressWarnings("deprecation")
    public boolean hasEnrolledFingerprints(Context context) {
        FingerprintManager manager = manager(context);
        return manager != null && manager.hasEnrolledFingerprints();
    }

    @SuppressWarnings("deprecation")
    public void authenticate(final Activity activity, final InputCallback callback) {
        // Hardware is checked before enrollment, so a device without a sensor reports
        // "no_hardware" with a null message rather than "not enrolled", and no dialog is shown.
        if (!isHardwareSupported(activity)) {
            callback.onFingerprintInputFailed("no_hardware", null);
            return;
        }
        if (!hasEnrolledFingerprints(activity)) {
            callback.onFingerprintInputNotEnrolled();
            return;
        }
        // A new signal per read: cancelling the dialog cancels this read only.
        final CancellationSignal cancel = new CancellationSignal();
        final FingerprintAuthDialog dialog = new FingerprintAuthDialog(activity);
        dialog.setOnCancelListener(d -> cancel.cancel());
        dialog.show();
        // No crypto object is passed, so success is not bound to any key, and flags are 0.
        manager(activity).authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // The dialog shows its loading state and runs the runnable afterwards. Only then
                // is it dismissed and the caller given the current uid and a fresh random UUID,
                // which differs on every success.
                dialog.showLoadingState(() -> {
                    dialog.dismiss();
                    callback.onFingerprintInputSuccess(String.valueOf(UserContext.getInstance().getCurrentUid()),
                            UUID.randomUUID().toString());
                });
            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that did not match keeps the dialog open with an error, and the
                // platform goes on listening, so the caller hears nothing yet.
                dialog.showAuthError(READ_FAILED, null);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // When the read ended because the dialog was cancelled, the cancel errors are
                // dropped and the caller is not called back.
                if (cancel.isCanceled() && (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED)) {
                    return;
                }
                // Every other error closes the dialog before the caller is told.
                dialog.dismiss();
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                    callback.onFingerprintInputLocked();
                } else {
                    // The platform code is passed as text, so code 1 becomes "1"; a null errString
                    // stays null.
                    callback.onFingerprintInputFailed(String.valueOf(errorCode), errString == null ? null : errString.toString());
                }
            }
        }, null);
    }

    /** The sensor check on the app's context, for callers that hold none. */
    public boolean isHardwareSupported() {
        // Uses the app-wide context, for callers that hold no activity.
        return isHardwareSupported(AppContextHolder.getInstance().getContext());
    }

    public boolean hasEnrolledFingerprints() {
        return hasEnrolledFingerprints(AppContextHolder.getInstance().getContext());
    }

    /** Whether the signed-in user turned fingerprint login on. */
    public boolean isFingerprintEnabled() {
        // The store is asked under the key that getUserKey gives for a null uid, not a uid passed
        // in.
        return FingerprintStore.isEnabled(FingerprintStore.getUserKey(null));
    }
}
