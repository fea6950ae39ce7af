/*
 * Robolectric tests for the contacts tab opened from the launcher, using a profile saved with
 * numbered orgs. The list holds one row per org, then the friends and groups rows. A chosen
 * current org moves to the top on reload; a profile without orgs leaves only the two fixed rows,
 * and no profile leaves the list empty. A remote-config flag switches between the legacy and new
 * presenters, and only the new one returns unread data for an org on the list.
 */
package com.alibaba.android.user.contact.homepage.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The contacts tab of the home screen (job 14). */
@RunWith(RobolectricTestRunner.class)
public class ContactXFragmentTest {

    /**
     * Saving null signs out, and the last test uses that to expect an empty list.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Org ids count up from 100 in argument order: two names give 100 and 101.
     */
    private static void signInWithOrgs(String... names) {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7;
        me.orgEmployees = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            OrgEmployeeExtensionObject org = new OrgEmployeeExtensionObject();
            org.orgId = 100 + i;
            org.orgName = names[i];
            me.orgEmployees.add(org);
        }
        UserContext.getInstance().saveProfileExtension(me);
    }

    /**
     * The tab is hosted straight in the activity's content view, so it is looked up by
     * android.R.id.content after the looper lets the load finish.
     */
    private static ContactXFragment openTab() {
        Activity page = LauncherTest.open("User: contacts home");
        ShadowLooper.idleMainLooper();
        return (ContactXFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static String row(ContactXFragment tab, int position) {
        // measure(0, 0) passes UNSPECIFIED specs; the layout at 1080 by 1920 that follows creates
        // and binds the holders looked up below.
        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1080, 1920);
        return ((TextView) tab.recyclerView.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /**
     * Two orgs plus the friends and groups rows make 4, with the friends row at index 2.
     */
    @Test
    public void theTabListsTheUsersOrgsThenFriendsAndGroups() {
        signInWithOrgs("Acme", "Beta Labs");
        ContactXFragment tab = openTab();
        assertEquals(4, tab.adapter.getItemCount());
        assertEquals("Acme", row(tab, 0));
        assertEquals("My friends", row(tab, 2));
        assertEquals("My groups", row(tab, 3));
    }

    @Test
    public void theCurrentOrgComesFirstOnReloadAndASignedOutUserSeesAnEmptyList() {
        signInWithOrgs("Acme", "Beta Labs");
        ContactXFragment tab = openTab();
        // 101 is the second org's id, so after reload it is listed at row 0.
        tab.setOrgId(101);
        tab.reloadData();
        ShadowLooper.idleMainLooper();
        assertEquals("Beta Labs", row(tab, 0));

        // An empty profile has no orgs, leaving just the two fixed rows.
        UserContext.getInstance().saveProfileExtension(new UserProfileExtensionObject());
        tab.reloadData();
        ShadowLooper.idleMainLooper();
        assertEquals(2, tab.adapter.getItemCount());
        assertEquals("My friends", row(tab, 0));

        UserContext.getInstance().saveProfileExtension(null);
        tab.reloadData();
        ShadowLooper.idleMainLooper();
        assertEquals(0, tab.adapter.getItemCount());
    }

    @Test
    public void onlyTheNewHomeKeepsRedDotsForTheOrgsShown() {
        signInWithOrgs("Acme");
        ContactXFragment legacy = openTab();
        assertTrue(legacy.presenter instanceof LegacyHomePresenter);
        assertNull(legacy.getOrgCompositeUnread2(100));

        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .edit().putBoolean("contact_new_home", true).commit();
        ContactXFragment fresh = openTab();
        assertTrue(fresh.presenter instanceof NewHomePresenter && !(fresh.presenter instanceof LegacyHomePresenter));
        assertNotNull(fresh.getOrgCompositeUnread2(100));
        assertNull(fresh.getOrgCompositeUnread2(999));
    }
}
