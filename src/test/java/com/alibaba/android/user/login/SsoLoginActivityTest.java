package com.alibaba.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Signing in from another app's code or a scanned QR ticket, from the launcher (job 2). */
@RunWith(RobolectricTestRunner.class)
public class SsoLoginActivityTest {
    @Before
    @After
    public void clear() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void anotherAppsCodeSignsTheUserInAndHandsTheirIdBack() {
        LocalServer.getInstance().table("sso_auth_codes").put("sso-code-1", "10001:ding-corp-1");
        SsoLoginActivity page = (SsoLoginActivity) LauncherTest.open("User: sign in with another app's code");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(Long.valueOf(10001L), shadowOf(page).getResultIntent().getSerializableExtra("uid"));
    }

    @Test
    public void aTicketNoDeviceConfirmedShowsTheServersMessage() {
        SsoLoginActivity page = (SsoLoginActivity) LauncherTest.open("User: sign in with a QR code");
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals(View.GONE, page.progress.getVisibility());
        assertEquals("QR code expired", page.message.getText().toString());
    }
}
