/*
 * Covers the screen for inviting by phone number, built from the launcher's list of screens with
 * that entry's intent, so the activity starts with the member ids the launcher supplies. One case
 * types a number, adds it and invites, then catches the local broadcast carrying the chosen
 * identities. Another checks that a touch on the search tab is held while numbers are pending, and
 * that the dialog's negative button discards them and switches tabs. The last case delivers picked
 * contacts through onNewIntent.
 */
package com.alibaba.android.teleconf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.rimet.LauncherActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.R_id;

/** Inviting by phone number, opened from the launcher with the meeting's members. */
@RunWith(RobolectricTestRunner.class)
public class TeleConfInviteActivityTest {

    /**
     * Finds the launcher entry by its exact label and builds the activity from that entry's
     * intent; if no label matches, the test fails with an AssertionError.
     */
    private static TeleConfInviteActivity open() {
        for (LauncherActivity.Screen screen : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (screen.label.equals("Teleconf: invite by phone")) {
                return Robolectric.buildActivity(TeleConfInviteActivity.class, screen.intent).setup().get();
            }
        }
        throw new AssertionError("no launcher entry");
    }

    @Test
    public void typedNumbersAreBroadcastAsTheChosenUsers() {
        TeleConfInviteActivity page = open();
        // These ids come from the launcher entry's intent, in order.
        assertEquals(Arrays.asList(10001L, 10002L), page.getConfUserIds());
        final List<Intent> sent = new ArrayList<>();
        // The receiver is registered before any click, so it sees the broadcast;
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is drained
        // before sent is read.
        LocalBroadcastManager.getInstance(page).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("com.workapp.choose.people.from.contact"));

        // The add click puts the typed number in the invitee list, and only then does the invite
        // click have something to broadcast.
        page.inviteFragment.numberInput.setText("13800000000");
        page.inviteFragment.addButton.performClick();
        page.inviteFragment.inviteButton.performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one broadcast: the chosen users are sent once, as a single intent.
        assertEquals(1, sent.size());
        assertEquals("mozi_conf_invite_member", sent.get(0).getStringExtra("activity_identify"));
        List<?> users = sent.get(0).getParcelableArrayListExtra("choose_user_identities");
        assertEquals("13800000000", ((UserIdentityObject) users.get(0)).mobile);
        // Inviting also closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void switchingTabsWithTypedNumbersAsksFirstAndDiscardClearsThem() {
        TeleConfInviteActivity page = open();
        TabLayout tabs = page.findViewById(R_id.tele_invite_tab_layout);
        // The parent of the tab's custom view is the tab view, which is the view the tab touch
        // listener is called with.
        View searchTab = (View) tabs.getTabAt(1).getCustomView().getParent();

        // Nothing typed: the touch goes through.
        assertEquals(false, page.tabTouchListener.onTouch(searchTab, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));

        page.inviteFragment.numberInput.setText("10086");
        page.inviteFragment.addButton.performClick();
        // With a number pending, the listener returns true, consuming the touch so the tab does
        // not switch yet.
        assertTrue(page.tabTouchListener.onTouch(searchTab, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // Drains the main looper so the confirmation dialog is shown before it is checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(page.alertDialog);
        assertTrue(page.alertDialog.isShowing());

        // The negative listener is called directly, with no dialog and 0 as the button; it
        // discards the typed numbers and then moves to the search tab.
        page.alertDialog.negativeListener.onClick(null, 0);
        assertTrue(page.inviteFragment.getInviteModel().getInvitees().isEmpty());
        assertEquals(1, tabs.getSelectedTabPosition());
        // currentTag follows the switch to the search fragment's tag.
        assertEquals("search_invite", page.currentTag);
    }

    @Test
    public void contactsPickedBySearchComeBackToTheSearchPage() {
        TeleConfInviteActivity page = open();
        UserIdentityObject user = new UserIdentityObject();
        user.uid = 5L;
        user.nick = "Lin";
        // Contacts come back under the "search_invite" key, the same tag as the search page, so
        // they must land in that fragment's model and not in the phone-number list.
        page.onNewIntent(new Intent().putExtra("search_invite", new ArrayList<>(Arrays.asList(user))));
        assertEquals("Lin", page.searchInviteFragment.getInviteModel().getInvitees().get(0).nick);
        assertTrue(page.inviteFragment.getInviteModel().getInvitees().isEmpty());
    }
}
