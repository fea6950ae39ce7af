/*
 * Checks the info sheet of a running meeting, which the launcher opens. Each test saves invitation
 * details in the local server's share-info table, keyed by the session's conference id, then opens
 * the sheet and reads its rows. setUp builds a session with a self member and a separate host
 * member. open() must run after the table has been filled, because the sheet is built during that
 * call. tearDown empties the table before ending the session, so a later test that saves nothing
 * sees no invitation.
 */
package com.alibaba.android.teleconf.mozi.v3.video;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.ShareService;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfirmDialogs;
import unnamed.R_id;

/** The running meeting's info sheet, opened from the launcher: the invitation's code, link and host from the server, and copying them. */
@RunWith(RobolectricTestRunner.class)
public class TeleVideoConfRunningBottomInfoFragmentV2Test {
    private ConfSession session;

    @Before
    public void setUp() {
        // The session is created against the Robolectric application, so later clipboard and
        // resource lookups use the same context.
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        // The self member gets its own id and is flagged as self, so the host shown on the sheet
        // cannot be taken from self.
        session.getSelf().setUser("100", "Me");
        session.getSelf().setSelf(true);
        // A second member flagged as host; the host row is expected to show this member's name.
        ConfMember host = new ConfMember();
        host.setUser("5", "Lin");
        host.setHost(true);
        session.addMember(host);
    }

    @After
    public void tearDown() {
        // The table is cleared first, while the session still exists; any entry left behind would
        // make the "no invitation" case of the next test fail.
        LocalServer.getInstance().table("conf_share_info").clear();
        ConfEngine.getInstance().endSession();
    }

    private View open() {
        // The state is set before the launcher builds the screen, so the sheet is created over a
        // running meeting.
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        AppCompatActivity host = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: meeting info");
        // Runs the main-thread work queued by the launch, including the fragment transaction;
        // without it findFragmentByTag returns null.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        // A known view inside the dialog leads to its root view, so callers can find every row by
        // id from one view.
        return sheet.getDialog().findViewById(R_id.tv_bottom_conf_title).getRootView();
    }

    @Test
    public void showsTheInvitationAndCopiesIt() {
        ShareService.ShareInfo info = new ShareService.ShareInfo();
        info.pstnRoomCode = "123 456 789";
        info.shareLink = "https://meet.example/j/123456789";
        info.shareMsg = "Join the meeting: https://meet.example/j/123456789";
        // Stored before open(), because the sheet reads the invitation while it is being built.
        LocalServer.getInstance().table("conf_share_info").put(session.getConfId(), info);
        View sheet = open();
        assertEquals("Lin", ((TextView) sheet.findViewById(R_id.tv_bottom_conf_host_text)).getText().toString());
        assertEquals("123 456 789", ((TextView) sheet.findViewById(R_id.tv_bottom_conf_code_text)).getText().toString());
        assertEquals("https://meet.example/j/123456789", ((TextView) sheet.findViewById(R_id.tv_bottom_conf_link_text)).getText().toString());

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the code row copies only the room code, not the link or the message.
        sheet.findViewById(R_id.ll_bottom_conf_code).performClick();
        assertEquals("123 456 789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy button copies shareMsg rather than the bare link, and it also shows a toast.
        sheet.findViewById(R_id.btn_bottom_conf_copy).performClick();
        assertEquals(info.shareMsg, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Invitation copied", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hidesTheRowsWithoutAnInvitationAndInAnAudioCall() {
        // Nothing is stored for this conference yet, so the code and link rows are expected to be
        // hidden.
        View sheet = open();
        assertEquals(View.GONE, sheet.findViewById(R_id.ll_bottom_conf_code).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R_id.ll_bottom_conf_link).getVisibility());

        ShareService.ShareInfo info = new ShareService.ShareInfo();
        info.pstnRoomCode = "123";
        info.shareLink = "https://meet.example/j/123";
        // The invitation now has a code and a link, yet in a VOIP call the code row must still be
        // hidden.
        LocalServer.getInstance().table("conf_share_info").put(session.getConfId(), info);
        session.setBizType(ConfirmDialogs.BIZ_TYPE_VOIP);
        // Opens a fresh launcher screen, so the sheet is built again under the new biz type.
        sheet = open();
        assertEquals(View.GONE, sheet.findViewById(R_id.ll_bottom_conf_code).getVisibility());
        // The host row stays visible in this case, so the hiding applies to the invitation rows
        // and not to the whole sheet.
        assertEquals(View.VISIBLE, sheet.findViewById(R_id.ll_bottom_conf_host).getVisibility());
    }
}
