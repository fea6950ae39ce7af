/*
 * Robolectric tests for the member search page that the member sheet's search button opens. Each
 * test opens the manage-members entry, adds members to the current session, taps the search button
 * and finds the search fragment in the sheet's child fragment manager under
 * conf_member_search_host. Queries go into the platform SearchView, the first child of
 * conf_member_search_view, and results are read as the names of laid-out MoziMemberListItemView
 * rows. The tests cover matching, membership changes, no-match and blank queries, a view made
 * again by detach and attach, and an activity recreate. The ClickGuard reset runs both before and
 * after each test.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.member.search;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.v3.view.MoziMemberListItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIdResIds;

/** Searching the meeting's members by name, as the member sheet opens the search page. */
@RunWith(RobolectricTestRunner.class)
public class TeleConfMemberSearchFragmentTest {

    /** The sheet's tap guard keeps its last tap across tests, while each test's clock starts again. */
    @org.junit.Before
    @After
    public void forgetTheLastTap() throws Exception {
        // Reads the private field clicked of ClickGuard by reflection; setBoolean with a null
        // target works only for a static field, and a renamed field makes getDeclaredField throw
        // NoSuchFieldException.
        java.lang.reflect.Field clicked = unnamed.ClickGuard.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        clicked.setBoolean(null, false);
    }

    @After
    public void tearDown() {
        // JUnit does not fix the order of the two methods that run after each test, so neither
        // this one nor forgetTheLastTap may rely on the other.
        ConfEngine.getInstance().endSession();
    }

    private static ConfMember member(String uid, String name) {
        ConfMember member = new ConfMember();
        member.setUser(uid, name);
        return member;
    }

    private static void type(SearchView searchView, String text) {
        // Passing false only changes the text without submitting, so the page must react to text
        // changes; the 500 ms idle then runs any delayed work posted within that span.
        searchView.setQuery(text, false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    private static List<String> rows(RecyclerView list) {
        // The list only has child views after measure and layout, and the names come from those
        // children, so only rows laid out in 480 by 800 pixels are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // let the list's remove animations end
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is cast to MoziMemberListItemView, so any other child type throws
            // ClassCastException.
            names.add(((MoziMemberListItemView) list.getChildAt(i)).nameView.getText().toString());
        }
        return names;
    }

    @Test
    public void typingANameListsTheMatchingMembersAndFollowsTheMeeting() {
        AppCompatActivity screen = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: manage members");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember wangFang = member("u1", "Wang Fang");
        session.addMember(wangFang);
        session.addMember(member("u2", "Li Lei"));
        session.addMember(member("u3", "Wang Wei"));
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        sheet.getDialog().findViewById(ViewIdResIds.conf_member_search_btn).performClick();
        ShadowLooper.idleMainLooper();
        View page = sheet.getChildFragmentManager().findFragmentById(ViewIdResIds.conf_member_search_host).requireView();
        SearchView searchView = (SearchView) ((ViewGroup) page.findViewById(ViewIdResIds.conf_member_search_view)).getChildAt(0);
        RecyclerView list = page.findViewById(ViewIdResIds.conf_member_search_list);
        View empty = page.findViewById(ViewIdResIds.conf_member_search_empty);

        type(searchView, "wang");
        // The lower-case query "wang" matches "Wang Fang" and "Wang Wei" but not "Li Lei", so
        // matching ignores case, and results keep the order the members were added.
        assertEquals(List.of("Wang Fang", "Wang Wei"), rows(list));
        assertEquals(View.VISIBLE, list.getVisibility());

        // A member who leaves the meeting leaves the results.
        session.removeMember(wangFang);
        // No idle comes between the removal and rows, apart from the one-second idle inside rows.
        assertEquals(List.of("Wang Wei"), rows(list));

        type(searchView, "zhang");
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no match the list becomes INVISIBLE, not GONE, while the notice shows.
        assertEquals(View.INVISIBLE, list.getVisibility());

        // A blank query shows the blank list, not the "no match" notice.
        type(searchView, "  ");
        // A query of two spaces counts as blank: the list is shown but holds no rows and the
        // notice is hidden.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, empty.getVisibility());
        assertEquals(List.of(), rows(list));
    }

    @Test
    public void aSearchPageWhoseViewIsMadeAgainSearchesInItsNewView() {
        AppCompatActivity screen = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: manage members");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        session.addMember(member("u1", "Wang Fang"));
        session.addMember(member("u2", "Li Lei"));
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        sheet.getDialog().findViewById(ViewIdResIds.conf_member_search_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The fragment reference is kept, so the same instance is detached and attached below.
        androidx.fragment.app.Fragment search = sheet.getChildFragmentManager().findFragmentById(ViewIdResIds.conf_member_search_host);
        type((SearchView) ((ViewGroup) search.requireView().findViewById(ViewIdResIds.conf_member_search_view)).getChildAt(0), "wang");

        // The page's view is taken down and made again, as when it comes back from the back stack.
        sheet.getChildFragmentManager().beginTransaction().detach(search).commitNow();
        sheet.getChildFragmentManager().beginTransaction().attach(search).commitNow();
        View page = search.requireView();
        // The search must work in the new view, so the page has to hold its search on the current
        // view and not on the first one.
        type((SearchView) ((ViewGroup) page.findViewById(ViewIdResIds.conf_member_search_view)).getChildAt(0), "li");
        assertEquals(List.of("Li Lei"), rows(page.findViewById(ViewIdResIds.conf_member_search_list)));
        assertEquals(View.VISIBLE, page.findViewById(ViewIdResIds.conf_member_search_list).getVisibility());
    }

    @Test
    public void aSearchPageBroughtBackAfterTheScreenIsMadeAgainSearches() {
        AppCompatActivity screen = (AppCompatActivity) com.alibaba.android.rimet.LauncherTest.open("Teleconf: manage members");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        session.addMember(member("u1", "Wang Fang"));
        ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(
                com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG))
                .getDialog().findViewById(ViewIdResIds.conf_member_search_btn).performClick();
        ShadowLooper.idleMainLooper();

        // a configuration change: the sheet and its search page come back through their default constructors
        screen.recreate();
        ShadowLooper.idleMainLooper();
        // Reads the shadow's controller field by reflection and takes the activity it now holds,
        // the one made by recreate.
        AppCompatActivity again = (AppCompatActivity) ((org.robolectric.android.controller.ActivityController<?>) org.robolectric.util.ReflectionHelpers
                .getField(org.robolectric.Shadows.shadowOf(screen), "controller")).get();
        // The sheet and the search page are looked up again in the new activity by the same tag
        // and container id.
        View page = ((androidx.fragment.app.DialogFragment) again.getSupportFragmentManager().findFragmentByTag(
                com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG))
                .getChildFragmentManager().findFragmentById(ViewIdResIds.conf_member_search_host).requireView();
        type((SearchView) ((ViewGroup) page.findViewById(ViewIdResIds.conf_member_search_view)).getChildAt(0), "wang");
        // Only "Wang Fang" was added, so one row must match after the recreate.
        assertEquals(List.of("Wang Fang"), rows(page.findViewById(ViewIdResIds.conf_member_search_list)));
    }
}
