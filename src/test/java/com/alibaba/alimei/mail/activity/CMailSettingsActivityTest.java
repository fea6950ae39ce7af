/*
 * Robolectric tests of the mail settings screen, run against LocalServer's in-memory tables. setUp
 * signs a mailbox in and registers its mail conversation. Each test opens the screen through
 * LauncherTest and drains the main looper, and tearDown undoes the profile, the sign-in and the
 * tables. The notification test checks that the toggle flips the conversation's flag and that a
 * cloud setting, written on pause, is read back by a reopened screen. The org-mail test seeds a
 * profile with two org memberships, then checks which of them becomes a row and that a double tap
 * starts a single page.
 */
package com.alibaba.alimei.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.widget.ToggleButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.alimei.idl.model.MailAdminOrgModel;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import unnamed.AliMailLoginHelper;
import unnamed.AppResources;
import unnamed.MailIdRes;
import unnamed.MailNavigator;

@RunWith(RobolectricTestRunner.class)
public class CMailSettingsActivityTest {
    private ConversationImpl mailConversation;

    @Before
    public void setUp() {
        // The reset comes first so that rows left by another test class can't reach the account
        // lookup below.
        LocalServer.getInstance().reset();
        // autoLogin on the next line finds the mailbox through this row, so without it there is no
        // account to sign in.
        LocalServer.getInstance().table("cmail_account").put("me@ali.test", new com.alibaba.alimei.db.model.CMailAccountModel());
        AliMailLoginHelper.autoLogin("me@ali.test", false, false, null);
        // The conversation id is derived from the current uid, so the screen's toggle acts on this
        // same object, which the test reads back later.
        String cid = MailNavigator.getConversationId(UserContext.getInstance().getCurrentUid());
        mailConversation = new ConversationImpl(cid, Conversation.TYPE_SINGLE);
        ConversationServiceImpl.table().put(cid, mailConversation);
        // Drains the sign-in work that was posted to the looper before any screen opens.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // UserContext is a singleton, so the profile saved by the org-mail test would otherwise
        // carry into later tests.
        UserContext.getInstance().saveProfileExtension(null);
        // the mailbox that setUp signs in stays signed in past the test (the mail SDK's accounts are static)
        unnamed.CMailAccountService.getAccountApi().logout("me@ali.test", null);
        LocalServer.getInstance().reset();
    }

    private CMailSettingsActivity open() {
        // LauncherTest.open finds the screen by its label, and the cast fails if that label opens
        // a different screen.
        CMailSettingsActivity screen = (CMailSettingsActivity) LauncherTest.open("Office: mail settings");
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void turningMailNotificationsOffSurvivesAReopen() {
        CMailSettingsActivity screen = open();
        ToggleButton toggle = screen.findViewById(MailIdRes.mailnotice_toggle);
        // Notifications start on, because the reset leaves no cloud_settings entry.
        assertTrue(toggle.isChecked());

        screen.findViewById(MailIdRes.setting_mail_notification).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(toggle.isChecked());
        assertFalse(mailConversation.isNotificationEnabled());
        // The cloud setting is written on pause, not on click, so the check below holds only after
        // this call.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        ShadowLooper.idleMainLooper();
        // "00" is what the screen stores under this key for the off state, and the reopened screen
        // reads it back.
        assertEquals("00", LocalServer.getInstance().table("cloud_settings").get("dingding_mail:xpn"));

        CMailSettingsActivity again = open();
        assertFalse(((ToggleButton) again.findViewById(MailIdRes.mailnotice_toggle)).isChecked());
    }

    private static OrgEmployeeExtensionObject employee(long orgId, int role) {
        OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
        employee.orgId = orgId;
        employee.orgName = "Org " + orgId;
        employee.role = role;
        return employee;
    }

    @Test
    public void anAdminsOpenedOrgMailReadsManageAndADoubleTapOpensItsAdminPageOnce() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        // Org 7 has role 1 and org 8 has role 0, and only org 7 also gets a mail_admin_org row
        // below.
        profile.orgEmployees = Arrays.asList(employee(7, 1), employee(8, 0));
        UserContext.getInstance().saveProfileExtension(profile);
        MailAdminOrgModel opened = new MailAdminOrgModel();
        opened.orgId = 7;
        // Role 1 together with status 2 is the case the test name calls an admin's opened org
        // mail, which should read as enter-and-manage.
        opened.mailStatus = 2;
        LocalServer.getInstance().table("mail_admin_org").put(7L, opened);
        LocalServer.getInstance().table("org_mail_admin_url").put(7L, "https://mail.example/admin/7");

        CMailSettingsActivity screen = open();
        // A single item, so org 8, with role 0 and no admin row, is left out.
        assertEquals(1, screen.orgItems.size());
        assertEquals(screen.getString(AppResources.dt_mail_orgmail_enterandmanage),
                ((TextView) screen.findViewById(MailIdRes.org_mail_desc)).getText().toString());

        View row = screen.findViewById(MailIdRes.org_mail_layout);
        // Both clicks land before the looper drains, which simulates a double tap; the null check
        // at the end proves only one page started.
        row.performClick();
        row.performClick();
        ShadowLooper.idleMainLooper();
        // The admin page is started with the URL stored for org 7 as the intent's data.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://mail.example/admin/7", page.getDataString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
