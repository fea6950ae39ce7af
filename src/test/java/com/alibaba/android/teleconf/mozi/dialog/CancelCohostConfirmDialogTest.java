/*
 * Shows the cancelled co-host notice twice on a live screen and checks that the second waits until
 * the first is confirmed, then that a call for a finished screen shows nothing.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The notice that the user's co-host role was cancelled, queued behind any notice that shows. */
@RunWith(RobolectricTestRunner.class)
public class CancelCohostConfirmDialogTest {

    @Test
    public void noticesShowOneAtATimeAndNotForAClosedScreen() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CancelCohostConfirmDialog.showCancelCohostDialog(screen);
        CancelCohostConfirmDialog.showCancelCohostDialog(screen);
        // The latest dialog is the first notice here, because only one has been shown so far.
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are no longer a co-host of this meeting.",
                ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        // There were two calls but only one dialog is shown: the second is held back while the
        // first is up.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the held notice show once the first has closed.
        ShadowLooper.idleMainLooper();
        assertFalse(first.isShowing());
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        screen.finish();
        CancelCohostConfirmDialog.showCancelCohostDialog(screen);
        // The count stays at the two notices already shown, so the finished screen gets no new
        // dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
