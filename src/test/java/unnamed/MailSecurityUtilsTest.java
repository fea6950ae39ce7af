/*
 * Checks MailSecurityUtils.handleUrlJump, which decides whether a link from a mailbox opens at
 * once, opens only after a confirmation dialog, or is refused. opened reads the next activity
 * started from the test activity, so null there shows nothing was launched. Three kinds of host
 * pass without asking: a whitelisted host, a host matching the white-domain pattern in
 * AccountModeHelper's preferences, and a host under a friend domain saved for that mailbox in
 * FriendDomainManager's preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MailSecurityUtilsTest {
    /**
     * A set-up activity is needed because both the dialog and the started intents are read through
     * it and its shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent opened() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anOutsideLinkAsksFirstAndOpensOnContinue() {
        Uri link = Uri.parse("https://unknown.example.org/a?b=1");
        assertTrue(MailSecurityUtils.handleUrlJump(activity, "me@corp.test", link));
        // True means the link was taken, yet nothing starts until the dialog is answered.
        assertNull(opened());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are leaving for an outside site", shadowOf(dialog).getTitle().toString());
        // Continuing starts a view intent that carries the unchanged link.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent intent = opened();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getData());
    }

    @Test
    public void whitelistedConfiguredAndFriendHostsOpenAtOnce() {
        assertTrue(MailSecurityUtils.handleUrlJump(activity, "me@corp.test", Uri.parse("https://mail.net.cn/x")));
        assertEquals("mail.net.cn", opened().getData().getHost());

        activity.getSharedPreferences(AccountModeHelper.PREFS, Context.MODE_PRIVATE).edit()
                .putString(AccountModeHelper.KEY_WHITE_DOMAIN, "(\\.|^)partner\\.test$").commit();
        MailSecurityUtils.handleUrlJump(activity, "me@corp.test", Uri.parse("https://www.partner.test/"));
        assertEquals("www.partner.test", opened().getData().getHost());

        activity.getSharedPreferences(FriendDomainManager.PREFS, Context.MODE_PRIVATE).edit()
                .putStringSet("me@corp.test", Collections.singleton("friend.test")).commit();
        MailSecurityUtils.handleUrlJump(activity, "me@corp.test", Uri.parse("https://docs.friend.test/"));
        assertEquals("docs.friend.test", opened().getData().getHost());
        // No dialog was shown for any of the three hosts.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksWithoutHostOrActivityAreRefused() {
        // A mailto link has no host, so it is refused.
        assertFalse(MailSecurityUtils.handleUrlJump(activity, "me@corp.test", Uri.parse("mailto:a@b.test")));
        // The application context is not an activity, so even an outside https link is refused
        // with false rather than asked about.
        assertFalse(MailSecurityUtils.handleUrlJump(activity.getApplicationContext(), "me@corp.test",
                Uri.parse("https://unknown.example.org/")));
        assertNull(opened());
    }
}
