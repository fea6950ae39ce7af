/*
 * Opens the launcher's member-management screen, adds a member to the live ConfSession, lays out
 * the member sheet's RecyclerView by hand and taps rows to check the action dialog each opens. row
 * finds a member's view by its MemberRow tag, so it works only on children the list has already
 * laid out. Before each test a profile with uid 1 is saved as the signed-in user and
 * MuteAllDialogTest's last tap is cleared. Afterwards both are undone and the session is ended.
 * One test covers recalling a member who left; the other covers the focus entry for a focused
 * member.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;
import com.alibaba.android.moziapp.extra.FocusManager;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity;
import com.alibaba.android.teleconf.mozi.v3.conf.running.member.SectionController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The member action sheet of the launcher's meeting: recalling one who left, and who the meeting focuses on. */
@RunWith(RobolectricTestRunner.class)
public class ConfActionSheetItemsTest {

    @Before
    public void signIn() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 1L;
        // The profile with uid 1 is saved before the launcher opens the meeting.
        UserContext.getInstance().saveProfileExtension(profile);
        MuteAllDialogTest.forgetLastTap();
    }

    @After
    public void end() {
        MuteAllDialogTest.forgetLastTap();
        UserContext.getInstance().saveProfileExtension(null);
        ConfEngine.getInstance().endSession();
    }

    /** The row of the member in the member sheet's list. */
    private static View row(RecyclerView list, ConfMember member) {
        // Only laid-out children are scanned, and members are matched by identity (==); with no
        // match it returns null, and the caller's performClick then throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.getTag() instanceof SectionController.MemberRow && ((SectionController.MemberRow) child.getTag()).getMember() == member) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void recallShowsForAnAttendeeWhoLeftAndCallsThemAgain() {
        AppCompatActivity screen = (AppCompatActivity) LauncherTest.open("Teleconf: manage members");
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember left = new ConfMember();
        left.setUser("42", "Alice");
        left.setAttendState(ConfMember.AttendState.Leaved);
        session.addMember(left);
        // Advancing the main looper two seconds lets the sheet take in the added member before the
        // list is laid out.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView list = sheet.getDialog().findViewById(ViewIdResIds.conf_member_list);
        // Measuring and laying out at 1000 by 2000 gives the list a size so it binds child rows;
        // without this getChildCount is 0 and row finds nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // A tap on Alice opens her actions: "Call again" calls her into the meeting again.
        Dialog before = ShadowDialog.getLatestDialog();
        // The dialog taken before the tap lets assertNotSame prove that this tap opened a new one.
        row(list, left).performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(before, actions);
        // The first entry's label is read by building the adapter's view for position 0.
        assertEquals("Call again", ((TextView) actions.getListView().getAdapter().getView(0, null, actions.getListView())).getText().toString());
        // Choosing entry 0 moves Alice from Leaved to Inviting.
        org.robolectric.Shadows.shadowOf(actions.getListView()).performItemClick(0);
        ShadowLooper.idleMainLooper();
        assertEquals(ConfMember.AttendState.Inviting, left.getAttendState());

        // Nobody active, the user included, has the entry: the tap opens nothing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The self row comes from session.getSelf(); the latest dialog is still the earlier
        // actions dialog, so no new one was shown.
        row(list, session.getSelf()).performClick();
        assertSame(actions, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theMeetingsFocusIsToldInTheSheet() {
        AppCompatActivity screen = (AppCompatActivity) LauncherTest.open("Teleconf: manage members");
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember bob = new ConfMember();
        bob.setUser("7", "Bob");
        bob.setAttendState(ConfMember.AttendState.Active);
        session.addMember(bob);
        // The focus is set on Bob's camera node before layout, and his action dialog then holds
        // exactly one entry, which names him.
        FocusManager.of(session).setFocusedNode(new MemberNode(session, bob, "camera"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView list = sheet.getDialog().findViewById(ViewIdResIds.conf_member_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        row(list, bob).performClick();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, actions.getListView().getAdapter().getCount());
        assertEquals("Focus on Bob", ((TextView) actions.getListView().getAdapter().getView(0, null, actions.getListView())).getText().toString());
    }
}
