/*
 * Opens the one-tap phone sign-in screen from the launcher with no carrier auth key configured.
 * The loading view shows, then after half a second of main-looper time it hides, a toast reports
 * the missing key, and the phone auth container stays invisible. Tapping the other login button
 * only shows a toast, and the page stays open.
 */
package com.alibaba.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.ContactIdRes;

/** One-tap sign-in with the SIM's number (job 1). */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthActivityTest {
    @Test
    public void withoutTheCarrierKeyTheNumberLookupFailsAfterTheSpinner() {
        PhoneAuthActivity page = (PhoneAuthActivity) LauncherTest.open("User: one-tap sign-in");
        View spinner = page.findViewById(ContactIdRes.view_loading);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Advances the main looper's clock by 500 ms so the delayed lookup failure runs; until
        // then the spinner stays visible.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals("auth SDK info not set", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, page.findViewById(ContactIdRes.rl_phone_auth_container).getVisibility());

        page.findViewById(ContactIdRes.login_alipay).performClick();
        assertEquals("Alipay is not installed", ShadowToast.getTextOfLatestToast());
        // Runs any delayed work the click posted, to show none of it finishes the page.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(page.isFinishing());
    }
}
