/*
 * A Robolectric test of the mail reader. setUp stores one mail whose HTML body links to an outside
 * host. The test opens the reader and checks the subject and the loaded HTML. It then calls the
 * WebView client's shouldOverrideUrlLoading directly to see how links open: one only after a
 * dialog is confirmed, another at once.
 */
package com.alibaba.alimei.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebViewClient;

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

/** The mail reader: a mail of the server, whose body's links pass the safe-link gate. */
@RunWith(RobolectricTestRunner.class)
public class MailDetailActivityTest {
    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        MailDetailModel mail = new MailDetailModel();
        mail.serverId = "m1";
        mail.subject = "Offer";
        mail.from = "stranger@outside.test";
        mail.body = "<a href=\"https://unknown.example.org/win\">Claim</a>";
        // Stored under account slash serverId, the key the reader looks up for the signed-in
        // mailbox.
        LocalServer.getInstance().table("mail_detail").put("me@ali.test/m1", mail);
    }

    @After
    public void tearDown() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void theMailShowsAndItsOutsideLinkOpensOnlyAfterTheUserAgrees() {
        MailDetailActivity page = (MailDetailActivity) LauncherTest.open("Office: read mail");
        ShadowLooper.idleMainLooper();
        assertEquals("Offer", page.subjectText.getText().toString());
        // The body goes in through loadDataWithBaseURL, so the link's host appears in the loaded
        // data.
        assertTrue(shadowOf(page.bodyView).getLastLoadDataWithBaseURL().data.contains("unknown.example.org"));

        WebViewClient client = shadowOf(page.bodyView).getWebViewClient();
        // Returning true means the WebView does not load the link itself and the page handles it.
        assertTrue(client.shouldOverrideUrlLoading(page.bodyView, "https://unknown.example.org/win"));
        // Nothing starts before the user answers the dialog.
        assertNull(shadowOf(page).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming starts an intent for the same URL.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("https://unknown.example.org/win", opened.getData().toString());

        // a trusted site opens at once
        assertTrue(client.shouldOverrideUrlLoading(page.bodyView, "https://www.taobao.com/item"));
        // This activity starts directly, with no dialog in between.
        assertEquals("www.taobao.com", shadowOf(page).getNextStartedActivity().getData().getHost());
    }
}
