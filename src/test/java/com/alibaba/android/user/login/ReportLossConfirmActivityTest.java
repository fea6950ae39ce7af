/*
 * Opens the report-loss confirmation page from the launcher and checks its page name. It taps
 * confirm, then presses back. The statistics click log must end with "confirm" then "back", and
 * confirming must not close the page.
 */
package com.alibaba.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.ContactIdRes;

@RunWith(RobolectricTestRunner.class)
public class ReportLossConfirmActivityTest {

    @Test
    public void confirmIsLoggedAndKeepsThePageOpenThenBackIsLogged() {
        Activity page = LauncherTest.open("User: report loss confirmed");
        assertEquals("Login_ReportStolen_Confirm", ((ReportLossConfirmActivity) page).getPageName());
        page.findViewById(ContactIdRes.btn_action_result).performClick();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        List<String> clicks = DoraemonUT.getClicks();
        // Only the last two entries are compared because the click log is global and may already
        // hold clicks from earlier tests.
        assertEquals(List.of("confirm", "back"), clicks.subList(clicks.size() - 2, clicks.size()));
    }
}
