/*
 * Checks the group search. setUp resets the server, signs in user 10, creates four group
 * conversations through the IM service, opens the screen from the launcher and keeps the activity
 * and result fragment in fields. Each test types a keyword with type(), which idles the looper,
 * and reads row titles from the list adapter with rows(). The tests cover matched titles, the
 * empty hint and its text, and a filter change that searches the current keyword again.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.presenter.next.model.GroupFilterParams;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.SearchIds;

/** The search of the user's groups, opened from the launcher (job 23). */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailSearchFragmentTest {
    /**
     * Set in setUp before every test; type() reads the keyword box from it.
     */
    private FragmentActivity host;
    /**
     * The result fragment; rows() and the visibility checks read its list, empty view and hint.
     */
    private GroupDetailSearchFragment section;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        // Gives the IM auth layer the same uid, 10, as the saved profile before any conversations
        // are created.
        AuthService.getInstance().setOpenId(10);
        // Three of the four titles contain "design" in some mix of case; "Lunch club" is the one
        // that never matches.
        for (String title : new String[]{"design weekly", "Lunch club", "Brand design review", "Design audit"}) {
            // No callback is passed, because the tests only find these groups through the search.
            IMEngine.getIMService(ConversationService.class).createConversation(null, title, null, null,
                    Conversation.TYPE_GROUP, 11L, 12L);
        }
        host = (FragmentActivity) LauncherTest.open("User: search my groups");
        ShadowLooper.idleMainLooper();
        section = (GroupDetailSearchFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Types the keyword, then advances one second and drains, so the search scheduled by the text
     * change has run before the caller reads rows.
     */
    private void type(String keyword) {
        ((EditText) host.findViewById(SearchIds.search_keyword)).setText(keyword);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** The titles of the result rows that the list shows. */
    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = section.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adapter items that are not BaseModel are skipped, so only result rows are collected.
            if (adapter.getItem(i) instanceof BaseModel) {
                titles.add(((BaseModel) adapter.getItem(i)).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void typingAKeywordListsTheMatchingGroups() {
        type("design");
        List<String> rows = rows();
        // This test does not rely on the list's order, so the rows are sorted case-insensitively
        // first; "Design audit" comes before "design weekly" because d and D compare equal and a
        // precedes w.
        Collections.sort(rows, String.CASE_INSENSITIVE_ORDER);
        assertEquals(Arrays.asList("Brand design review", "Design audit", "design weekly"), rows);
        assertEquals(View.VISIBLE, section.listView.getVisibility());
        // With matches present, the list shows and the empty view stays hidden.
        assertEquals(View.GONE, section.emptyView.getVisibility());
    }

    @Test
    public void aKeywordWithNoGroupShowsTheNoResultHint() {
        type("budget");
        assertEquals(0, rows().size());
        assertEquals(View.VISIBLE, section.emptyView.getVisibility());
        // The hint contains the keyword exactly as it was typed.
        assertEquals("No Groups found for budget", section.emptyHintView.getText().toString());
    }

    @Test
    public void changingTheFilterSearchesTheKeywordAgainInTheNewOrder() {
        type("design");
        GroupFilterParams byName = new GroupFilterParams();
        // The filter here carries only a sort value.
        byName.sort = 1;
        section.onFilterChange(byName);
        // Only due tasks run, with no one-second advance, so the repeated search must be posted
        // without the typing delay.
        ShadowLooper.idleMainLooper();
        // The rows are not sorted here, so the new order must itself come out case-insensitively
        // alphabetical.
        assertEquals(Arrays.asList("Brand design review", "Design audit", "design weekly"), rows());
    }
}
