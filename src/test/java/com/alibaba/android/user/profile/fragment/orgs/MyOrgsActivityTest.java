/*
 * Robolectric tests of the my-orgs page, opened through its launcher entry, for a user signed into
 * two orgs: Acme is the main org and the user is its admin, and Globex is a plain membership.
 * setUp resets the local server and saves that profile in UserContext, and signOut clears it
 * again. Each test first sets the my_org_v2 flag, then opens the page. The list helper lays the
 * list out so its rows exist as children, and leaveDialogText reads a leave dialog and closes it.
 * The tests check the rows, the leave refusals and what the main-org picker writes to the server.
 */
package com.alibaba.android.user.profile.fragment.orgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkui.dialog.DtListDialogFragment;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MyOrgsActivityTest {
    /** The user that setUp signs in stays signed in past the test: it signs out. */
    @After
    public void signOut() {
        // UserContext is reached through getInstance, so the profile saved in setUp would
        // otherwise still be there for tests that run later.
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }


    @Before
    public void signedInWithTwoOrgs() {
        // Resetting empties the server tables, so main_org holds only what the picker test's click
        // writes.
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        // The order matters: the adapter shows the main-org header and then one row per org, which
        // the tests reach as children 0, 1 and 2.
        me.orgEmployees = Arrays.asList(org(101L, "Acme", true, true), org(21001L, "Globex", false, false));
        UserContext.getInstance().saveProfileExtension(me);
    }

    /**
     * Builds one membership and copies its id and name into orgDetail as well; leavePermission is
     * set true for every org built here.
     */
    private static OrgEmployeeExtensionObject org(long id, String name, boolean main, boolean admin) {
        OrgEmployeeExtensionObject org = new OrgEmployeeExtensionObject();
        org.orgId = id;
        org.orgName = name;
        org.isMainOrg = main;
        // With admin true the role is 1, otherwise 0, so Acme gets 1 and Globex gets 0.
        org.role = admin ? 1 : 0;
        org.orgUserName = "Li Lei";
        org.orgDetail = new OrgDetailObject();
        org.orgDetail.orgId = id;
        org.orgDetail.orgName = name;
        org.orgDetail.leavePermission = true;
        return org;
    }

    /**
     * commit writes the preference synchronously, so the flag is already stored when the page is
     * opened right after this call.
     */
    private static void v2(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .edit().putBoolean("my_org_v2", on).commit();
    }

    /**
     * The first child of android.R.id.content is the page's RecyclerView. It is measured and laid
     * out at 1080 by 4000 pixels so that it binds and attaches its rows; without this pass
     * getChildAt could find no rows.
     */
    private static RecyclerView list(MyOrgsActivity page) {
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * Flushing pending fragment transactions and idling the main looper shows the
     * DtListDialogFragment. The title is read from the AlertDialog shadow. The fragment is then
     * dismissed and flushed so the next click can show a new dialog under the same tag.
     */
    private static CharSequence leaveDialogText(MyOrgsActivity page) {
        page.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(DtListDialogFragment.TAG);
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        CharSequence text = shadowOf((AlertDialog) dialog).getTitle();
        fragment.dismiss();
        page.getSupportFragmentManager().executePendingTransactions();
        return text;
    }

    @Test
    public void listsTheOrgsUnderTheMainOrgHeaderAndOpensAnOrgOnTap() {
        v2(false);
        MyOrgsActivity page = (MyOrgsActivity) LauncherTest.open("User: my orgs");
        RecyclerView list = list(page);
        // Three items: one header plus the two orgs.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Main org: Acme", ((TextView) list.getChildAt(0).findViewById(ViewIds.tv_main_org_name_tip)).getText().toString());
        View acme = list.getChildAt(1);
        assertEquals("Acme", ((TextView) acme.findViewById(ViewIds.tv_org_name)).getText().toString());
        assertEquals(View.VISIBLE, acme.findViewById(ViewIds.tv_tag_main_org).getVisibility());
        // the admin of Acme manages it and has no leave button; in Globex it is the other way round
        assertEquals(View.VISIBLE, acme.findViewById(ViewIds.btn_manager).getVisibility());
        assertEquals(View.GONE, acme.findViewById(ViewIds.btn_leave).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(ViewIds.btn_leave).getVisibility());

        // Tapping the whole Globex row starts an activity whose data URL ends with orgId 21001.
        list.getChildAt(2).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("https://qr.example/org/profile.html?orgId=21001", opened.getDataString());
    }

    @Test
    public void leavingAsAdminOrFromTheExclusiveOrgShowsTheNoPermissionDialog() {
        // The refusal dialogs are checked with the v2 layout on.
        v2(true);
        MyOrgsActivity page = (MyOrgsActivity) LauncherTest.open("User: my orgs");
        RecyclerView list = list(page);
        // The dialog title joins the fixed heading, a blank line and the reason; for Acme, where
        // the user is admin, the reason is the admin hand-over.
        list.getChildAt(1).findViewById(ViewIds.btn_leave).performClick();
        assertEquals("You cannot leave this org\n\nYou manage this org: hand over your administrator role before leaving it.",
                leaveDialogText(page).toString());
        // Globex has role 0 and leavePermission true, yet leaving is still refused, with a
        // different reason.
        list.getChildAt(2).findViewById(ViewIds.btn_leave).performClick();
        assertEquals("You cannot leave this org\n\nThis org uses an exclusive edition: ask its administrator to remove you.",
                leaveDialogText(page).toString());
        // Neither refusal starts an activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void choosingAnotherMainOrgInThePickerTellsTheServer() {
        v2(true);
        MyOrgsActivity page = (MyOrgsActivity) LauncherTest.open("User: my orgs");
        // Tapping the switch area in the header row opens a single-choice picker of the orgs.
        list(page).getChildAt(0).findViewById(ViewIds.layout_main_org_switch).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Acme, the current main org, is checked at position 0.
        assertEquals(0, picker.getListView().getCheckedItemPosition());
        // Picking item 1 (Globex) and idling the looper lets the request reach the local server,
        // which stores orgId 21001 in main_org.
        shadowOf(picker).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals(21001L, LocalServer.getInstance().table("main_org").get("orgId"));
    }
}
