/*
 * Opens the push setting page through the launcher, turns its switch on, and opens a second
 * instance that shows the switch checked. A presenter bound to that second page, once it is
 * finished, then saves the setting off and queries it, and the switch stays checked. The server is
 * reset at the start and after the test.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The push setting for subscribed orgs: what a save stores, a query shows; a page that is gone hears nothing. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionCirclePushPresenterTest {
    /** The setting saved here is the server's, which outlives the test. */
    @org.junit.After
    public void forgetTheSetting() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void theSettingPageSavesItsSwitchAndShowsTheSavedSettingWhenOpenedAgainButNotOnceFinished() {
        // Resetting here as well makes the switch start unchecked whatever earlier tests stored.
        LocalServer.getInstance().reset();
        com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity page =
                (com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity) com.alibaba.android.rimet.LauncherTest.open("IM: profession circle push setting");
        ShadowLooper.idleMainLooper();
        assertEquals(false, page.pushSwitch.isChecked());
        // The click saves the setting as on.
        page.pushSwitch.performClick();
        ShadowLooper.idleMainLooper();

        com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity again =
                (com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity) com.alibaba.android.rimet.LauncherTest.open("IM: profession circle push setting");
        ShadowLooper.idleMainLooper();
        assertTrue(again.pushSwitch.isChecked());

        again.finish();
        // Bound to a page that is already finished.
        ProfessionCirclePushPresenter presenter = new ProfessionCirclePushPresenter(again);
        com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel off =
                new com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel();
        off.pushEnabled = false;
        presenter.savePushConfig(off);
        ShadowLooper.idleMainLooper();
        presenter.queryPushConfig();
        ShadowLooper.idleMainLooper();
        // Still checked: neither the save's nor the query's result reached the finished page.
        assertTrue(again.pushSwitch.isChecked());
    }
}
