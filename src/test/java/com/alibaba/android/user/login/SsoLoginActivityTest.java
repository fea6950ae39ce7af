/*
 * Robolectric tests of the sign-in screen that takes another app's auth code or a QR ticket, each
 * backed by a LocalServer table. "sso_auth_codes" maps a code to "uid:corp id", and "qr_tickets"
 * maps a confirmed ticket to a uid. Launcher entries supply the intent. Outcomes are read from the
 * activity shadow's result code and result intent, and failures from the page's message text. On a
 * device with an enrolled fingerprint, a guide dialog appears after sign-in, and the page finishes
 * only once it is answered.
 */
package com.alibaba.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.user.login.fingerprint.FingerprintSwitchActivity;
import com.alibaba.android.user.login.fingerprint.FingerprintSwitchGuideDialog;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ViewIds;

/** Signing in from another app's code or a scanned QR ticket, from the launcher (job 2). */
@RunWith(RobolectricTestRunner.class)
public class SsoLoginActivityTest {
    /**
     * With both annotations the reset runs on either side of every test, so rows left by one test,
     * or by another test class, never reach the next.
     */
    @Before
    @After
    public void clear() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void anotherAppsCodeSignsTheUserInAndHandsTheirIdBack() {
        // The value follows the "uid:corp id" form; the launcher entry opened below sends this
        // code.
        LocalServer.getInstance().table("sso_auth_codes").put("sso-code-1", "10001:ding-corp-1");
        SsoLoginActivity page = (SsoLoginActivity) LauncherTest.open("User: sign in with another app's code");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(Long.valueOf(10001L), shadowOf(page).getResultIntent().getSerializableExtra("uid"));

        // A second open with the same code fails with the invalid-or-expired message, which shows
        // a code works only once.
        SsoLoginActivity again = (SsoLoginActivity) LauncherTest.open("User: sign in with another app's code");
        ShadowLooper.idleMainLooper();
        assertFalse(again.isFinishing());
        assertEquals("auth code invalid or expired", again.message.getText().toString());
    }

    @Test
    public void aCodeWithoutItsCorpIsRefusedAndNotUsedUp() {
        LocalServer.getInstance().table("sso_auth_codes").put("sso-code-1", "10001:ding-corp-1");
        // The intent carries uid and authCode but no corp id, so the screen refuses with "Invalid
        // parameters" and the code stays in the table, as the last line checks.
        SsoLoginActivity page = Robolectric.buildActivity(SsoLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SsoLoginActivity.class).putExtra("uid", "10001").putExtra("authCode", "sso-code-1")).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals("Invalid parameters", page.message.getText().toString());
        assertTrue(LocalServer.getInstance().table("sso_auth_codes").containsKey("sso-code-1"));
    }

    @Test
    public void aTicketNoDeviceConfirmedShowsTheServersMessageAndAConfirmedOneSignsIn() {
        // No ticket row exists yet, so the server's expired message shows and the progress view is
        // hidden.
        SsoLoginActivity page = (SsoLoginActivity) LauncherTest.open("User: sign in with a QR code");
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals(View.GONE, page.progress.getVisibility());
        assertEquals("QR code expired", page.message.getText().toString());

        LocalServer.getInstance().table("qr_tickets").put("qr-ticket-1", 10001L);
        SsoLoginActivity confirmed = (SsoLoginActivity) LauncherTest.open("User: sign in with a QR code");
        ShadowLooper.idleMainLooper();
        assertTrue(confirmed.isFinishing());
        assertEquals(Long.valueOf(10001L), shadowOf(confirmed).getResultIntent().getSerializableExtra("uid"));
    }

    @Test
    public void aDeviceThatReadsFingersIsOfferedFingerprintLoginAfterSigningIn() {
        // The shadow fingerprint manager reports hardware with one enrolled finger, which is the
        // condition for the guide dialog to appear.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        LocalServer.getInstance().table("sso_auth_codes").put("sso-code-1", "10001:ding-corp-1");
        SsoLoginActivity page = (SsoLoginActivity) LauncherTest.open("User: sign in with another app's code");
        ShadowLooper.idleMainLooper();
        FingerprintSwitchGuideDialog guide = (FingerprintSwitchGuideDialog) page.getSupportFragmentManager()
                .findFragmentByTag("FingerprintSwitchDialog");
        // While the guide dialog is up, the page stays open.
        assertFalse(page.isFinishing());

        guide.getDialog().findViewById(ViewIds.btn_open_fingerprint).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the dialog's turn-on button starts the fingerprint switch screen, and only then
        // does the page finish with RESULT_OK.
        assertEquals(FingerprintSwitchActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
