/*
 * Checks the meeting's current-organization service, taken from the session that the launcher's
 * video call creates. A local broadcast with the org-switch action is sent, and registered
 * listeners are expected to receive Account's current org id. Ending the session stops delivery.
 */
package com.alibaba.android.teleconf.org;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Account;

/** A meeting's current-organization service, as the meeting engine makes it: it tells of an org switch until the meeting ends. */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrgServiceImplTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    @Test
    public void tellsTheListenersOfASwitchWhileTheMeetingRuns() {
        com.alibaba.android.rimet.LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        List<Long> heard = new ArrayList<>();
        CurrentOrgService orgs = session.getAPI(CurrentOrgService.class);
        OnCurrentOrgChangeListener listener = heard::add;
        orgs.addOnCurrentOrgChangeListener(listener);
        // The same listener is registered twice, yet the assertion below expects one call per
        // broadcast, so duplicates are delivered once.
        orgs.addOnCurrentOrgChangeListener(listener);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());

        broadcasts.sendBroadcast(new Intent("action_key_select_org_id_change"));
        // The local broadcast is handled on the main looper, so it must be idled before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
        assertEquals(Account.getCurrentOrgId(), (long) heard.get(0));

        // After the session ends, a further broadcast adds nothing to the count.
        ConfEngine.getInstance().endSession();
        broadcasts.sendBroadcast(new Intent("action_key_select_org_id_change"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
    }
}
