package com.alibaba.android.user.identify.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.rimet.LauncherActivity;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The SSO and QR-code sign-in tasks (job 2). */
@RunWith(RobolectricTestRunner.class)
public class LoginTasksTest {

    /** Keeps a task's outcome. */
    static final class Outcome implements IdentifyBaseTask.Callback {
        IdentifyBaseTask.Result result;
        String error;

        @Override
        public void onSuccess(IdentifyBaseTask.Result result) {
            this.result = result;
        }

        @Override
        public void onError(String code, String message) {
            error = code + ":" + message;
        }
    }

    private Activity screen;

    @Before
    public void loginScreen() {
        LocalServer.getInstance().reset();
        screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private Outcome run(IdentifyBaseTask task, IdentifyBaseTask.Params params) {
        Outcome outcome = new Outcome();
        task.setCallback(outcome);
        task.execute(params);
        ShadowLooper.idleMainLooper();
        return outcome;
    }

    @Test
    public void ssoCodeSignsTheUserInOnceAndAMissingPartSendsNothing() {
        LocalServer.getInstance().table("sso_auth_codes").put("code-1", "7:corp-1");
        Outcome missing = run(new DtLoginTask(screen, "sso"), new DtLoginTask.DtLoginParams("7", "code-1", ""));
        assertEquals(":Invalid parameters", missing.error);
        assertTrue(LocalServer.getInstance().table("sso_auth_codes").containsKey("code-1"));

        Outcome signedIn = run(new DtLoginTask(screen, "sso"), new DtLoginTask.DtLoginParams("7", "code-1", "corp-1"));
        assertEquals(IdentifyResultStatus.SUCCESS, signedIn.result.status);
        assertEquals(Long.valueOf(7), signedIn.result.loginResult.uid);
        assertTrue(LocalServer.getInstance().table("im_tmp_codes").containsKey(signedIn.result.loginResult.tmpCode));

        Outcome reused = run(new DtLoginTask(screen, "sso"), new DtLoginTask.DtLoginParams("7", "code-1", "corp-1"));
        assertEquals("11020:auth code invalid or expired", reused.error);
        assertNull(reused.result);
    }

    @Test
    public void confirmedQrTicketSignsInAndAnUnknownOneFails() {
        LocalServer.getInstance().table("qr_tickets").put("ticket-1", 7L);
        Outcome signedIn = run(new QrCodeLoginTask(screen, "qr"), new QrCodeLoginTask.QrCodeParams("", null, "ticket-1"));
        assertEquals(Long.valueOf(7), signedIn.result.loginResult.uid);

        Outcome expired = run(new QrCodeLoginTask(screen, "qr"), new QrCodeLoginTask.QrCodeParams("", null, "ticket-1"));
        assertEquals("11031:QR code expired", expired.error);
    }

    @Test
    public void simNumberSignInStopsWithoutTheCarrierSdkKey() {
        Outcome outcome = run(new PhoneAuthTask(screen, "register_by_phone"), new IdentifyBaseTask.TaskParams("", null, "+86-13800000000"));
        assertEquals(":not support the device", outcome.error);
        assertNull(outcome.result);
    }
}
