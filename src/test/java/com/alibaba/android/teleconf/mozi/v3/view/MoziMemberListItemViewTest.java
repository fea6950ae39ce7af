/*
 * Checks the member rows shown by the member search page of the launcher's member-management
 * sheet. Each test starts its own session and adds members. search() then opens the sheet,
 * switches to the search page and types a query. row() lays out the result list and picks a row by
 * its name. A static tap guard and a signed-in profile are reset around every test, because both
 * outlive a single test. Rows are looked up again after each change, since the list rebinds them.
 */
package com.alibaba.android.teleconf.mozi.v3.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.ViewIdResIds;

/** The member list's rows, as the member search page of the launcher's member sheet shows them. */
@RunWith(RobolectricTestRunner.class)
public class MoziMemberListItemViewTest {
    private ConfSession session;
    private RecyclerView list;

    /** The sheet's tap guard keeps its last tap across tests, while each test's clock starts again. */
    private static void forgetTheLastTap() throws Exception {
        // Reflection reaches the guard's static "clicked" flag; the null target works because the
        // field is static.
        java.lang.reflect.Field clicked = unnamed.ClickGuard.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
    }

    @Before
    public void setUp() throws Exception {
        // The guard is reset before each test, as well as after it, so the first tap of a test is
        // never swallowed.
        forgetTheLastTap();
        // a signed-in user: the sheet's screen stays open while the clock runs
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 100L;
        // A profile with uid 100 counts as a signed-in user.
        UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void tearDown() throws Exception {
        ConfEngine.getInstance().endSession();
        // Clears the saved profile so the next test starts signed out until its own setUp runs.
        UserContext.getInstance().saveProfileExtension(null);
        forgetTheLastTap();
    }

    private ConfMember member(String uid, String name) {
        ConfMember member = new ConfMember();
        member.setUser(uid, name);
        // Each helper-made member is added to the current session, so `session` must already be
        // started.
        session.addMember(member);
        return member;
    }

    /** Opens the launcher's member sheet over the running meeting, and its search page with the query. */
    private void search(String query) {
        // The state must be Running before the launcher builds the sheet.
        session.setState(IConfSession.ConfState.Running);
        AppCompatActivity screen = (AppCompatActivity) LauncherTest.open("Teleconf: manage members");
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG);
        // Tapping the search button adds the search page as a child fragment, which the looper
        // idle then attaches.
        sheet.getDialog().findViewById(ViewIdResIds.conf_member_search_btn).performClick();
        ShadowLooper.idleMainLooper();
        View page = sheet.getChildFragmentManager().findFragmentById(ViewIdResIds.conf_member_search_host).requireView();
        // The SearchView is the first child of the search container.
        SearchView searchView = (SearchView) ((ViewGroup) page.findViewById(ViewIdResIds.conf_member_search_view)).getChildAt(0);
        list = page.findViewById(ViewIdResIds.conf_member_search_list);
        // The query is set without submitting; advancing the looper clock by 500 ms runs the
        // delayed work it triggers before the rows are read.
        searchView.setQuery(query, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private MoziMemberListItemView row(String name) {
        // An explicit 480×800 measure and layout, followed by a one-second idle, bind the current
        // results.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            MoziMemberListItemView row = (MoziMemberListItemView) list.getChildAt(i);
            // The match is by prefix because the self row appends "(me)" to the name; only rows
            // laid out on screen are searched.
            if (row.nameView.getText().toString().startsWith(name)) {
                return row;
            }
        }
        // Fails the test when no visible row starts with the name.
        throw new AssertionError("no row for " + name);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aMemberWhoLeftCanBeCalledBackAndTheRingCancelled() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.getSelf().setUser("me", "Wang Ming");
        // The self member is added explicitly so that it appears in the search results.
        session.addMember(session.getSelf());
        ConfMember gone = member("u2", "Wang Wei");
        // A member who has left the meeting.
        gone.setAttendState(ConfMember.AttendState.Leaved);
        search("wang");

        MoziMemberListItemView self = row("Wang Ming");
        assertEquals("Wang Ming(me)", text(self.nameView));
        // The self row never offers an invite.
        assertEquals(View.GONE, self.inviteView.getVisibility());

        MoziMemberListItemView goneRow = row("Wang Wei");
        assertEquals(View.GONE, goneRow.micStatusView.getVisibility());
        // A member who has left has no mic status but offers "Call".
        assertEquals(View.VISIBLE, goneRow.inviteView.getVisibility());
        assertEquals("Call", text(goneRow.inviteView));

        goneRow.inviteView.performClick();
        assertEquals("Calling…", ShadowToast.getTextOfLatestToast());
        // The tap records the uid as invited and moves the member to Inviting.
        assertTrue(session.invitedUids.contains("u2"));
        assertEquals(ConfMember.AttendState.Inviting, gone.getAttendState());
        // The row is fetched again after the change, because the earlier view may have been
        // rebound.
        goneRow = row("Wang Wei");
        assertEquals("Cancel", text(goneRow.inviteView));
        // The first entry of the row's status list shows the ringing state.
        assertEquals("Calling…", text(((ViewGroup) goneRow.findViewById(ViewIdResIds.conf_member_list_item_status_list)).getChildAt(0)));

        goneRow.inviteView.performClick();
        // A second tap cancels the ring and puts the member back to Leaved, and the button reads
        // "Call" again.
        assertEquals(ConfMember.AttendState.Leaved, gone.getAttendState());
        assertEquals("Call", text(row("Wang Wei").inviteView));
    }

    @Test
    public void aPhoneMembersRingIsNotCancelled() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        ConfMember phone = member("u3", "Li Lei");
        // The flags passed here make this member the test's phone member, already being rung.
        phone.setJoinInfo(null, null, true, false, false);
        phone.setAttendState(ConfMember.AttendState.Inviting);
        search("li");

        row("Li Lei").inviteView.performClick();
        assertEquals("A call to a phone or SIP device cannot be cancelled", ShadowToast.getTextOfLatestToast());
        // The tap only shows a toast, and the member stays in Inviting.
        assertEquals(ConfMember.AttendState.Inviting, phone.getAttendState());
    }

    @Test
    public void theMicShowsSpeakingOpenOrSlashedAndALargeMeetingHasNoAnimation() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        ConfMember speaker = member("u4", "Zhang San");
        speaker.setMicOpen(true);
        speaker.setSpeaking(true);
        search("zhang");
        TeleConfMicStatusViewV3 mic = row("Zhang San").micStatusView;
        // An open mic that is speaking shows the animation, and the slashed icon is hidden.
        assertEquals(View.VISIBLE, mic.lottieView.getVisibility());
        assertEquals(View.GONE, mic.slashIcon.getVisibility());

        // the server mutes the member: the row shows the slashed mic
        speaker.setMicOpen(false);
        // The change must be announced through the session; changing the member alone would not
        // update the row.
        session.changeMemberState(speaker, ConfMember.StateType.Mic);
        mic = row("Zhang San").micStatusView;
        assertEquals(View.GONE, mic.lottieView.getVisibility());
        assertEquals(View.VISIBLE, mic.slashIcon.getVisibility());
        assertTrue(mic.slashIcon.isSlashShown());

        // A fresh session is needed because large-meeting mode is set on the session before the
        // sheet opens.
        ConfEngine.getInstance().endSession();
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.setLargeConf(true);
        ConfMember talker = member("u5", "Zhang Si");
        talker.setMicOpen(true);
        talker.setSpeaking(true);
        search("zhang");
        mic = row("Zhang Si").micStatusView;
        // In a large meeting the row has no animation view at all. A speaking member is instead
        // shown by the plain mic icon in the common green colour.
        assertNull(mic.lottieView);
        assertEquals(View.VISIBLE, mic.slashIcon.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getColor(com.alibaba.android.rimet.R.color.ui_common_green1_color),
                mic.slashIcon.getCurrentTextColor());
    }
}
