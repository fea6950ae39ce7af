/*
 * Robolectric tests for the screen that hosts the add-members mini app, which talks to the test
 * through the unique channel named add_to_org. The test publishes get_added_employee payloads
 * tagged with a page uuid, and only those with this page's uuid are kept. The invite menu
 * publishes invite_employee, and on destroy the kept members are broadcast locally as
 * UserIdentityObjects. A second test checks that, with a remote-config flag on, the action bar
 * subtitle names the user's org whose corp id matches the one in the page path.
 */
package com.alibaba.android.user.contact.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddToOrgEAppActivityTest {

    /**
     * Clears any profile the subtitle test saved.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Builds the payload the page expects: the target page's uuid and an invitedMembers array
     * holding one member with staffId, name and a fixed job.
     */
    private static JSONObject addedEmployees(String uuid, String staffId, String name) {
        JSONObject member = new JSONObject();
        member.put("staffId", staffId);
        member.put("name", name);
        member.put("job", "Engineer");
        JSONArray members = new JSONArray();
        members.add(member);
        JSONObject data = new JSONObject();
        data.put("uuid", uuid);
        data.put("invitedMembers", members);
        return data;
    }

    /**
     * The receiver and the channel subscription are set up before the page opens, so both the
     * invite publish and the broadcast on destroy are caught.
     */
    @Test
    public void membersTheMiniAppAddsUnderThePagesUuidAreBroadcastWhenThePageCloses() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("add_to_org_eapp_invite_member"));
        List<JSONObject> invites = new ArrayList<>();
        IUniqueChannel channel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("add_to_org");
        channel.subscribe("invite_employee", false, (name, topic, keepalive, key, data) -> invites.add(data));

        AddToOrgEAppActivity page = (AddToOrgEAppActivity) LauncherTest.open("User: add members to the org");
        // The page path carries a uuid generated per page, which is how payloads from other pages
        // are told apart.
        assertEquals("pages/index/index?corpId=ding-corp-1&deptId=1&uuid=" + page.uuid
                + "&scene=contact&origin=1&openType=launcher", page.pagePath);
        channel.publish("get_added_employee", false, addedEmployees(page.uuid, "s1", "Lee"));
        // A payload for another uuid is ignored, so one member is kept and a single
        // invite_employee publish follows the menu tap.
        channel.publish("get_added_employee", false, addedEmployees("another-page", "s2", "Wang"));
        page.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(page.inviteMenuId));
        assertEquals(1, invites.size());

        // finish() alone does not run onDestroy on an activity not driven by a controller, so
        // onDestroy is called directly to trigger the broadcast.
        page.finish();
        page.onDestroy();
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        // Each payload field maps onto the identity: staffId to staffId, name to nick, job to
        // title.
        ArrayList<UserIdentityObject> members = results.get(0).getParcelableArrayListExtra("key_invite_member_list");
        assertEquals(1, members.size());
        assertEquals("s1", members.get(0).staffId);
        assertEquals("Lee", members.get(0).nick);
        assertEquals("Engineer", members.get(0).title);
        // After destroy, a payload for the page's own uuid no longer reaches it: addedMembers
        // stays at 1.
        channel.publish("get_added_employee", false, addedEmployees(page.uuid, "s3", "Zhao"));
        assertEquals(1, page.addedMembers.size());
    }

    @Test
    public void theSubtitleNamesTheUsersOrgOfTheCorpIdAndAnUnknownCorpLeavesItOut() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is set before the page reads it.
        context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putBoolean("use_contact_org_info", true).commit();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
        employee.orgDetail = new OrgDetailObject();
        employee.orgDetail.orgId = 5;
        employee.orgDetail.orgName = "Acme";
        employee.orgDetail.corpId = "ding-corp-1";
        me.orgEmployees = List.of(employee);
        UserContext.getInstance().saveProfileExtension(me);

        AddToOrgEAppActivity page = (AddToOrgEAppActivity) LauncherTest.open("User: add members to the org");
        // The org's corp id matches the one in the page path, so the subtitle is the org name
        // followed by its id 5.
        assertEquals("Acme(Team No. 5) >", String.valueOf(page.mActionBar.getSubtitle()));

        // signed in again, with org 5 under another corp id
        employee.orgDetail.corpId = "ding-corp-2";
        UserContext.getInstance().saveProfileExtension(me);
        AddToOrgEAppActivity unknown = (AddToOrgEAppActivity) LauncherTest.open("User: add members to the org");
        assertNull(unknown.mActionBar.getSubtitle());
    }
}
