/*
 * Robolectric tests of the two mail compose screens, checked through LocalServer's tables. setUp
 * stores the sender's account row and a recipient mailbox, then signs in. Most tests fill the form
 * through fill, tap send through send, and read what landed in mail_sent. Others cover the confirm
 * dialogs for an empty subject and for leaving with text, picking a sender alias, recipients that
 * arrive by a forward-pick broadcast, files forwarded from space, a quoted mail that loads behind
 * its bar, and the camera permission request. The @After method signs out because accounts stay
 * static between tests.
 */
package com.alibaba.alimei.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import unnamed.AliMailLoginHelper;
import unnamed.MailIdRes;

@RunWith(RobolectricTestRunner.class)
public class MailComposeActivityTest {
    /** The mailbox that setUp signs in stays signed in past the test (the mail SDK's accounts are static): it signs out. */
    @After
    public void signOut() {
        unnamed.CMailAccountService.getAccountApi().logout("me@ali.test", null);
        LocalServer.getInstance().reset();
    }

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        // This name is what the sender field shows and what the sent mail carries as its from
        // address.
        com.alibaba.alimei.db.model.CMailAccountModel account = new com.alibaba.alimei.db.model.CMailAccountModel();
        account.accountName = "me@ali.test";
        LocalServer.getInstance().table("cmail_account").put("me@ali.test", account);
        // A recipient mailbox. A successful send also writes a snippet into its inbox, which the
        // first test checks.
        LocalServer.getInstance().table("mailbox").put("you@ali.test", "secret");
        AliMailLoginHelper.autoLogin("me@ali.test", false, false, null);
        ShadowLooper.idleMainLooper();
    }

    private MailComposeActivity open() {
        MailComposeActivity screen = (MailComposeActivity) LauncherTest.open("Office: write mail");
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Each call sets all three fields, so a later call replaces the earlier text instead of adding
     * to it, and the validation test depends on this.
     */
    private static void fill(MailComposeActivity screen, String to, String subject, String body) {
        ((EditText) screen.findViewById(MailIdRes.compose_to)).setText(to);
        ((EditText) screen.findViewById(MailIdRes.compose_subject)).setText(subject);
        ((EditText) screen.findViewById(MailIdRes.compose_body)).setText(body);
    }

    private static void send(MailComposeActivity screen) {
        screen.findViewById(MailIdRes.send_mail_button).performClick();
        // The send finishes on the main looper, so results are read only after draining it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the live table, so each call sees every mail sent since the last reset.
     */
    private static Map<Object, Object> sent() {
        return LocalServer.getInstance().table("mail_sent");
    }

    @Test
    public void aWrittenMailIsSentFromTheAccountAndReachesTheRecipientsInbox() {
        MailComposeActivity screen = open();
        assertEquals("me@ali.test", ((android.widget.TextView) screen.findViewById(MailIdRes.sender)).getText().toString());
        fill(screen, "you@ali.test", "Budget", "Numbers attached");
        // An ArrayList, because putStringArrayListExtra takes only that type.
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList("file:///sdcard/DCIM/Camera/IMG_0001.jpg"));
        // sendBroadcastSync delivers the broadcast at once, so the picked image is attached before
        // send runs.
        LocalBroadcastManager.getInstance(screen).sendBroadcastSync(new Intent(MailComposeActivity.ALBUM_RESULT_ACTION)
                .putStringArrayListExtra("choose_picture_ids", picked));

        send(screen);

        assertEquals(1, sent().size());
        MailDetailModel mail = (MailDetailModel) sent().values().iterator().next();
        assertEquals("me@ali.test", mail.from);
        assertEquals(Collections.singletonList("you@ali.test"), mail.to);
        assertEquals("Budget", mail.subject);
        assertEquals("Numbers attached", mail.body);
        // The attachment is named after the last path segment of the picked file URI.
        assertEquals("IMG_0001.jpg", mail.attachments.get(0).name);
        // The recipient's snippet is keyed by the recipient address and the sent mail's serverId,
        // joined by a slash.
        assertNotNull(LocalServer.getInstance().table("mail_snippet").get("you@ali.test/" + mail.serverId));
        // A successful send closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMailWithoutSubjectIsSentOnlyOnceTheUserConfirms() {
        MailComposeActivity screen = open();
        fill(screen, "you@ali.test", "", "Hi");
        send(screen);
        // An empty subject holds the mail back and shows a dialog instead.
        assertTrue(sent().isEmpty());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button confirms the send, and the mail goes out once the looper
        // drains.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, sent().size());
    }

    @Test
    public void noRecipientABadAddressOrAnUnknownSenderSendNothing() {
        MailComposeActivity screen = open();
        // With no recipient the screen only shows a toast.
        fill(screen, "", "Budget", "Hi");
        send(screen);
        assertEquals(screen.getString(unnamed.AppResources.dt_cmail_no_recipient), ShadowToast.getTextOfLatestToast());

        // An address with nothing after the at sign is refused, and the toast quotes it as it was
        // typed.
        fill(screen, "you@", "Budget", "Hi");
        send(screen);
        assertEquals(screen.getString(unnamed.AppResources.dt_cmail_invalid_address, "you@"), ShadowToast.getTextOfLatestToast());

        // With the account table cleared the sender is unknown, so the send stores nothing and the
        // screen stays open.
        LocalServer.getInstance().table("cmail_account").clear();
        fill(screen, "you@ali.test", "Budget", "Hi");
        send(screen);
        assertTrue(sent().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void leavingAWrittenMailKeepsItAsADraftWhenAsked() {
        MailComposeActivity screen = open();
        fill(screen, "you@ali.test", "Plan", "Draft text");
        // Going back with text in the form asks whether to keep a draft instead of leaving at
        // once.
        screen.onBackPressed();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Takes the first value of the draft table, which after the reset holds only this draft.
        MailDetailModel draft = (MailDetailModel) LocalServer.getInstance().table("mail_draft").values().iterator().next();
        assertEquals("Draft text", draft.body);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSecondComposePageSendsThroughTheSameForm() {
        // The second compose page uses the same view ids, so the same lookups reach its fields and
        // its send button.
        MailComposeV2Activity screen = (MailComposeV2Activity) LauncherTest.open("Office: write mail, v2");
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(MailIdRes.compose_to)).setText("you@ali.test");
        ((EditText) screen.findViewById(MailIdRes.compose_subject)).setText("Plan");
        // No body is entered, and the mail still goes out with only a recipient and a subject.
        screen.findViewById(MailIdRes.send_mail_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Plan", ((MailDetailModel) sent().values().iterator().next()).subject);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSenderMenuListsTheAliasesAndAMailGoesOutFromTheOneChosen() {
        // Two aliases are stored for the signed-in account, and with them present the sender
        // selector icon is visible.
        LocalServer.getInstance().table("mail_alias").put("me@ali.test", new ArrayList<>(java.util.Arrays.asList("me@ali.test", "boss@ali.test")));
        MailComposeActivity screen = open();
        assertEquals(android.view.View.VISIBLE, screen.findViewById(MailIdRes.sender_selecter_icon).getVisibility());
        screen.findViewById(MailIdRes.sender_selecter_btn).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
        android.view.ViewGroup rows = (android.view.ViewGroup) popup.getContentView();
        // The menu shows the stored list in reverse: the alias first, then the account's own
        // address.
        assertEquals("boss@ali.test", ((android.widget.TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("me@ali.test", ((android.widget.TextView) rows.getChildAt(1)).getText().toString());
        // Tapping the first row makes that alias the sender for the send below.
        rows.getChildAt(0).performClick();

        fill(screen, "you@ali.test", "Budget", "Hi");
        send(screen);
        assertEquals("boss@ali.test", ((MailDetailModel) sent().values().iterator().next()).from);
    }

    @Test
    public void pickedPeopleAndChatsBecomeRecipientsToRemindAndThoseWithoutAddressAreReported() {
        LocalServer.getInstance().table("conversation_mail").put("c1", "team@ali.test");
        MailComposeActivity screen = open();
        ArrayList<com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject> picked = new ArrayList<>();
        // Three picks: one with an address, one with a chat id that conversation_mail maps to an
        // address, and one with neither.
        for (String[] fields : new String[][] {{"you@ali.test", null}, {null, "c1"}, {null, null}}) {
            com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject recipient = new com.alibaba.android.dingtalkim.base.model.MessageRecipientDataObject();
            recipient.email = fields[0];
            recipient.cid = fields[1];
            recipient.name = "someone";
            picked.add(recipient);
        }
        // The broadcast carries the screen's own startTime as the menu seed, together with the
        // activity identifier, so the screen takes the pick as its own.
        LocalBroadcastManager.getInstance(screen).sendBroadcastSync(new Intent("intent_action_forward_pick_data")
                .putParcelableArrayListExtra("intent_key_forward_pick_data", picked).putExtra("activity_identify", 10004)
                .putExtra("intent_key_menu_seed", screen.startTime));
        // The first dialog is a one-time notice; confirming it stores the preference flag checked
        // below.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The two addresses found are joined with a comma and a space in pick order, and the pick
        // without one is left out.
        assertEquals("you@ali.test, team@ali.test", ((EditText) screen.findViewById(MailIdRes.compose_to)).getText().toString());
        // Both recipients with an address are also added to the remind bar's list.
        assertEquals(2, screen.notifyToolBar.getAtList().size());
        assertTrue(unnamed.PreferenceStore.getBoolean("pref_key_mail_has_show_at_notify_alert", false));
        // A separate alert reports the pick that has no mail address.
        assertTrue(org.robolectric.Shadows.shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getMessage().toString().contains("no mail address"));
    }

    @Test
    public void spaceFilesForwardedByMailOpenTheComposePageWithThemAttached() {
        // A plain host activity, which forwardFilesByMail uses to start the compose page.
        android.app.Activity from = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo file = new com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo();
        file.spaceId = "space-1";
        file.fileId = "report.txt";
        com.alibaba.dingtalk.cmailbase.mail.MailInterface.getInstance().forwardFilesByMail(from, 1L, Collections.singletonList(file), null);
        Intent opened = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // Resolves the started intent to confirm that it targets the compose activity.
        assertEquals(MailComposeActivity.class.getName(),
                from.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        // Builds the compose screen from a copy of the started intent, with the account name
        // added.
        MailComposeActivity screen = org.robolectric.Robolectric.buildActivity(MailComposeActivity.class,
                new Intent(opened).putExtra("account_name", "me@ali.test")).setup().get();
        ShadowLooper.idleMainLooper();
        fill(screen, "you@ali.test", "Report", "");
        send(screen);
        MailDetailModel mail = (MailDetailModel) sent().values().iterator().next();
        // The attachment's space file id joins the space id and the file id with a slash.
        assertEquals("space-1/report.txt", mail.attachments.get(0).spaceFileId);
    }

    @Test
    public void aQuotedMailLoadsBehindItsBarAndATapPutsItUnderTheBody() {
        MailDetailModel original = new MailDetailModel();
        original.from = "you@ali.test";
        original.subject = "Plan";
        original.body = "See you at 10";
        // Stored under account slash serverId, which matches the quote_server_id extra below.
        LocalServer.getInstance().table("mail_detail").put("me@ali.test/m1", original);
        MailComposeActivity screen = org.robolectric.Robolectric.buildActivity(MailComposeActivity.class,
                new Intent().putExtra("account_name", "me@ali.test").putExtra("quote_server_id", "m1").putExtra("body", "Yes.")).setup().get();
        android.widget.TextView label = screen.findViewById(MailIdRes.quoted_text_bar_label);
        // The quoted mail loads on the looper, and the bar label checked next is set by that load.
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(unnamed.AppResources.message_compose_quoted_text_label), label.getText().toString());

        // A tap hides the bar and puts the quoted text into the body.
        screen.quotedTextBar.performClick();
        assertEquals(android.view.View.GONE, screen.quotedTextBar.getVisibility());
        String body = ((EditText) screen.findViewById(MailIdRes.compose_body)).getText().toString();
        // The body starts with the text passed in and ends with the sender, a colon, the subject,
        // a newline and the original body.
        assertTrue(body, body.startsWith("Yes.") && body.endsWith("you@ali.test: Plan\nSee you at 10"));

        // No mail is stored under this serverId, so loading fails and the label says so.
        MailComposeActivity missing = org.robolectric.Robolectric.buildActivity(MailComposeActivity.class,
                new Intent().putExtra("account_name", "me@ali.test").putExtra("quote_server_id", "m2")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(missing.getString(unnamed.AppResources.message_compose_quoted_text_label_common_loading_failed),
                ((android.widget.TextView) missing.findViewById(MailIdRes.quoted_text_bar_label)).getText().toString());
    }

    @Test
    public void takingAPhotoAsksForTheCameraThoughTheMediaPermissionsAreHeld() {
        MailComposeActivity screen = open();
        // Only media permissions are granted; the camera permission stays ungranted.
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        screen.checkCameraPermission(0);
        ShadowLooper.idleMainLooper();
        // The request fragment under this tag shows that a permission request was started.
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("permission_request_10000"));
    }
}
