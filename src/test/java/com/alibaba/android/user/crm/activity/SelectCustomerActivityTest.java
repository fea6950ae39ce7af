/*
 * Robolectric tests of the customer-picking screen. The first test opens it from the launcher with
 * no customer data and checks the empty state. It then feeds a refresh broadcast carrying JSON and
 * checks that the screen relays it as a selection broadcast and finishes. The second test signs a
 * profile in and turns on the corp-id mapping flag in shared preferences. It then checks that a
 * "corp_id" extra resolves to the org id through the session, while an unknown corp id finishes
 * the screen during create.
 */
package com.alibaba.android.user.crm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactIdRes;

@RunWith(RobolectricTestRunner.class)
public class SelectCustomerActivityTest {

    @After
    public void signOut() {
        // Saving null clears the profile that the second test stores, so the shared UserContext
        // singleton carries no sign-in into later tests run in the same process.
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void withoutTheCustomerAppTheEmptyViewShowsAndACustomerMadeInH5IsSentBack() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> results = new ArrayList<>();
        // The receiver is registered before the screen opens so that the relayed selection
        // broadcast is captured into results; without it the count check would see zero.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.workapp.choose.customer.from.mycustomer"));

        // LauncherTest.open returns the activity started for this launcher entry; the cast fails
        // if that entry starts another type.
        SelectCustomerActivity page = (SelectCustomerActivity) LauncherTest.open("User: select a customer");
        assertEquals("My customers", page.getTitle().toString());
        // A hidden search row together with a visible empty view is the state the screen shows
        // when it has no customers to list.
        assertEquals(View.GONE, page.findViewById(ContactIdRes.ll_search).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ContactIdRes.ll_select_customer_empty).getVisibility());
        assertFalse(page.isFinishing());

        // sendBroadcastSync delivers on this thread, so the screen's relay and its finish both
        // happen before the next assertion, with no looper idling needed.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(
                new Intent("action_crm_client_refresh").putExtra("data", "{\"name\":\"Acme\"}"));
        // Exactly one relayed intent: the JSON string is passed through unchanged in the json
        // extra, no object extra is attached, and the source type is "launcher".
        assertEquals(1, results.size());
        assertEquals("{\"name\":\"Acme\"}", results.get(0).getStringExtra("key_select_customer_ret_json"));
        assertFalse(results.get(0).hasExtra("key_select_customer_ret_object"));
        assertEquals("launcher", results.get(0).getStringExtra("org_request_from_source_type"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOrgGivenByCorpIdResolvesThroughTheSessionAndNoOrgClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The remote_config flag is written with commit so it is stored before the activity reads
        // it.
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putBoolean("corp_id_mapping", true).commit();
        // signed in as sign-in does: with a profile that holds org 7, of corp id "ding7"
        OrgEmployeeExtensionObject org = new OrgEmployeeExtensionObject();
        org.orgId = 7L;
        org.orgDetail = new OrgDetailObject();
        org.orgDetail.orgId = 7L;
        org.orgDetail.corpId = "ding7";
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        me.orgEmployees = java.util.Collections.singletonList(org);
        // Only after this save does the session know org 7, so the lookup of corp id "ding7" can
        // yield 7.
        UserContext.getInstance().saveProfileExtension(me);

        // setup() runs create through resume, so enterpriseOid is already filled when get()
        // returns.
        SelectCustomerActivity byCorp = Robolectric.buildActivity(SelectCustomerActivity.class,
                new Intent(context, SelectCustomerActivity.class).putExtra("corp_id", "ding7")).setup().get();
        assertEquals(7L, byCorp.enterpriseOid);
        assertFalse(byCorp.isFinishing());

        // Only create() runs here, which shows the screen finishes inside onCreate when no org in
        // the profile has corp id "ding8".
        SelectCustomerActivity unknown = Robolectric.buildActivity(SelectCustomerActivity.class,
                new Intent(context, SelectCustomerActivity.class).putExtra("corp_id", "ding8")).create().get();
        assertTrue(unknown.isFinishing());
    }
}
