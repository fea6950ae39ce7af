/*
 * Checks the mini app search, which is served by the local server. setUp only resets the server
 * and signs in, so each test can fill the app table before openAndType opens the screen and types.
 * Rows are read from the list adapter. One test checks case-insensitive matching. The other stores
 * 215 matching apps and checks paging: the first search shows 210, one loadMore appends the
 * remaining 5, and a further loadMore adds nothing.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.idl.models.SearchMicroAppModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.SearchIds;

/** The search of mini apps on the server, opened from the launcher (job 25). */
@RunWith(RobolectricTestRunner.class)
public class LightAppDetailSearchFragmentTest {
    /**
     * Both fields are set by openAndType, so rows() and section.loadMore() need openAndType to
     * have run first.
     */
    private FragmentActivity host;
    private LightAppDetailSearchFragment section;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Stores one app keyed by appId.
     */
    private static void storeApp(long appId, String name) {
        SearchMicroAppModel app = new SearchMicroAppModel();
        app.appId = appId;
        app.name = name;
        LocalServer.getInstance().table("search.microApps").put(appId, app);
    }

    /**
     * Opens a fresh screen and types in one step, after the test has stored its apps.
     */
    private void openAndType(String keyword) {
        host = (FragmentActivity) LauncherTest.open("User: search apps");
        ShadowLooper.idleMainLooper();
        section = (LightAppDetailSearchFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        ((EditText) host.findViewById(SearchIds.search_keyword)).setText(keyword);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects the titles of the adapter items that are BaseModel instances.
     */
    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = section.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof BaseModel) {
                titles.add(((BaseModel) adapter.getItem(i)).getTitle());
            }
        }
        return titles;
    }

    @Test
    public void typingAKeywordListsTheMatchingApps() {
        storeApp(1, "Weekly report");
        storeApp(2, "Attendance");
        storeApp(3, "Daily Report");
        openAndType("report");
        // "Attendance" does not match, and "Daily Report" shows the match ignores case; the two
        // rows come in id order, 1 then 3.
        assertEquals(Arrays.asList("Weekly report", "Daily Report"), rows());
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilNoneIsLeft() {
        // All 215 names contain "Report", so every stored app matches the keyword.
        for (int i = 1; i <= 215; i++) {
            storeApp(i, "Report " + i);
        }
        openAndType("report");
        // The first page holds 210 of the 215 matches.
        assertEquals(210, rows().size());

        section.loadMore();
        // Only due tasks run after loadMore; no clock advance is needed for the next page.
        ShadowLooper.idleMainLooper();
        List<String> rows = rows();
        assertEquals(215, rows.size());
        // The last row is app 215, at index 214 (215 minus 1), so the 5 new apps are appended
        // after the first 210.
        assertEquals("Report 215", rows.get(214));

        section.loadMore();
        ShadowLooper.idleMainLooper();
        // With nothing left, another loadMore must keep the count at 215 and append no repeats.
        assertEquals(215, rows().size());
    }
}
