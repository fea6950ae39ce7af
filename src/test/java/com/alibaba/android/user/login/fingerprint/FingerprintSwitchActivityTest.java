/*
 * Robolectric tests of the fingerprint login switch. Setup resets LocalServer, stores user 7 and
 * signs that user in, then makes the device report the fingerprint feature, detected hardware and
 * one enrolled finger. Tests tap the switch button and drive the sensor through its shadow. They
 * read results from the button label, toasts, the latest dialog, the server's "native_biometrics"
 * row for user 7 and the local FingerprintStore flag. Turning the switch on goes through an auth
 * dialog, and turning it off goes through a confirm dialog.
 */
package com.alibaba.android.user.login.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import java.util.concurrent.TimeUnit;

import unnamed.FingerprintStore;
import unnamed.ViewIds;

/** The fingerprint login switch, opened from the launcher (job 6). */
@RunWith(RobolectricTestRunner.class)
public class FingerprintSwitchActivityTest {
    /** The user that setUp signs in stays signed in past the test: it signs out. */
    @After
    public void signOut() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Kept from setup so tests can change the enrolled count and report a successful read.
     */
    private ShadowFingerprintManager sensor;

    @Before
    public void signedInUserWithASensor() {
        LocalServer.getInstance().reset();
        UserProfileModel stored = new UserProfileModel();
        stored.uid = 7L;
        LocalServer.getInstance().table("user_profiles").put(7L, stored);
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7;
        UserContext.getInstance().saveProfileExtension(me);
        Context context = RuntimeEnvironment.getApplication();
        // The system feature flag and the sensor shadow are both set, so fingerprint support shows
        // both through the package manager and through the fingerprint manager.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /**
     * Reads the standard message TextView of a dialog; this throws if the dialog has no such view.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void readFingerTurnsLoginOnThenConfirmedCloseTurnsItOff() {
        FingerprintSwitchActivity page = (FingerprintSwitchActivity) LauncherTest.open("User: fingerprint login");
        TextView button = page.findViewById(ViewIds.btn_open_fingerprint);
        assertEquals("Turn on", button.getText().toString());

        button.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FingerprintAuthDialog);
        // The shadow reports a successful read to the pending authentication; the timed idle then
        // runs work delayed up to 300 ms, and the plain idle runs what that work posts.
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("Turn off", button.getText().toString());
        assertEquals("Fingerprint login turned on", ShadowToast.getTextOfLatestToast());
        // After a successful read, both the server row and the local store record the switch as
        // on.
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("native_biometrics").get(7L));
        assertTrue(FingerprintStore.isEnabled(FingerprintStore.getUserKey(null)));

        button.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Turn off fingerprint login?", message(confirm));
        // The positive button confirms turning off: the label returns to "Turn on", the server row
        // becomes FALSE and the local flag is cleared.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Turn on", button.getText().toString());
        assertEquals(Boolean.FALSE, LocalServer.getInstance().table("native_biometrics").get(7L));
        assertFalse(FingerprintStore.isEnabled(FingerprintStore.getUserKey(null)));
    }

    @Test
    public void noEnrolledFingerShowsItsTipAndAServerErrorShowsItsMessage() {
        FingerprintSwitchActivity page = (FingerprintSwitchActivity) LauncherTest.open("User: fingerprint login");
        TextView button = page.findViewById(ViewIds.btn_open_fingerprint);
        // Set after the page opens, so the zero-finger state is seen at tap time and the tip
        // dialog shows instead of the auth dialog.
        sensor.setDefaultFingerprints(0);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("No fingerprint is enrolled on this device. Add one in the system settings first.",
                message(ShadowDialog.getLatestDialog()));

        // With no profile rows, the server call after a good read fails with "no such user", shown
        // in a dialog, and the label stays "Turn on".
        LocalServer.getInstance().table("user_profiles").clear();
        sensor.setDefaultFingerprints(1);
        button.performClick();
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("no such user", message(ShadowDialog.getLatestDialog()));
        assertEquals("Turn on", button.getText().toString());
    }
}
