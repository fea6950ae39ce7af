/*
 * Checks the more-actions sheet of a shared document from two sides: a viewer taking over the
 * share, and the sharer making others follow. setUp starts one ConfSession and sets it to Running,
 * and tearDown ends it. Each test first registers a document with ShareController for that
 * session, then opens the sheet through show(), so the sheet sees the role already set. The screen
 * field that show() stores is used again later to check that the sheet has closed. After every
 * click the main looper is idled before anything is asserted.
 */
package com.alibaba.android.teleconf.mozi.panel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ForceFollowPrefs;
import unnamed.R_id;
import unnamed.ShareController;

/** The more-actions sheet of a shared document, for a viewer and for the sharer, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MoziVideoConfShareMoreActionFragmentTest {
    /**
     * Started fresh for each test and ended in tearDown; ShareController and the launcher-opened
     * sheet both work against this session.
     */
    private ConfSession session;
    private AppCompatActivity screen;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        // The session must already be Running when show() opens the sheet, because the sheet is
        // tested over a live meeting.
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
    }

    @After
    public void tearDown() {
        // Ending the session keeps the ConfEngine singleton from carrying this meeting into the
        // next test.
        ConfEngine.getInstance().endSession();
    }

    /** The sheet, opened from the launcher over the running meeting. */
    private DialogFragment show() {
        screen = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: more actions of the shared document");
        // Idling runs the posted fragment transaction, so the sheet is attached before
        // findFragmentByTag looks it up.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
    }

    @Test
    public void aViewerCanTakeOverTheSharedDocument() {
        ShareController controller = ShareController.getInstance(session);
        // Passing false makes the user a viewer. The force-follow row is then hidden, and the
        // become-sharer row is the one clicked below.
        controller.share(new ShareController.SharingDoc("Plan"), false);
        DialogFragment sheet = show();
        assertEquals(View.GONE, sheet.getDialog().findViewById(R_id.share_doc_more_action_force_follow).getVisibility());

        sheet.getDialog().findViewById(R_id.share_doc_more_action_become_sharer).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet closes itself before the confirmation appears, so the tag lookup must return
        // null.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Take over sharing of \"Plan\"?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The switch happens only on the positive button. The idle lets it take effect before
        // isSelfSharer is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.isSelfSharer());
    }

    @Test
    public void theSharerMakesOthersFollowAndTheTipIsSeenOnce() {
        ShareController controller = ShareController.getInstance(session);
        // Passing true makes the user the sharer. Become-sharer is hidden, and force-follow shows
        // its label plus a red dot for a tip not yet seen.
        controller.share(new ShareController.SharingDoc("Plan"), true);
        DialogFragment sheet = show();
        assertEquals(View.GONE, sheet.getDialog().findViewById(R_id.share_doc_more_action_become_sharer).getVisibility());
        assertEquals("Make others follow me",
                ((TextView) sheet.getDialog().findViewById(R_id.share_doc_more_action_force_follow_text)).getText().toString());
        assertEquals(View.VISIBLE, sheet.getDialog().findViewById(R_id.share_doc_more_action_force_follow_red_dot).getVisibility());

        sheet.getDialog().findViewById(R_id.share_doc_more_action_force_follow).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.isForceFollow());
        // Confirming force-follow also marks the tip as shown in ForceFollowPrefs. That is why the
        // sheet opened again below has no red dot.
        assertTrue(ForceFollowPrefs.isForceFollowTipShown());

        // A second show() builds a new sheet, but the prefs flag outlives the first one.
        DialogFragment again = show();
        assertEquals(View.GONE, again.getDialog().findViewById(R_id.share_doc_more_action_force_follow_red_dot).getVisibility());
        again.getDialog().findViewById(R_id.share_doc_more_action_refresh).performClick();
        // No idle follows the refresh click, so its effect on the revision is read straight away.
        assertEquals(1, controller.getRevision());
    }
}
