/*
 * Checks the public-group search section end to end: it seeds the local server's public-group
 * table, signs a user in, opens the screen through its launcher entry and types keywords into the
 * search box. After each keyword the test lets one second of main-looper time pass and then drains
 * the looper before it reads the section's model list. It then pages with loadMore, and retypes a
 * narrower keyword to see the list replaced rather than added to.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.SearchIds;

/** The search of public groups on the server, opened from the launcher (job 23). */
@RunWith(RobolectricTestRunner.class)
public class PublicGroupDetailSearchFragmentTest {
    @After
    public void signOut() {
        // Saving a null profile clears the user this test signed in, so the next test does not
        // start with it.
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void aKeywordListsTheMatchingPublicGroupsAHundredAtATime() {
        // Empties the local server's tables, so the only public groups are the ones seeded below.
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        // Seeds 130 groups, numbered 100 to 229: the even numbers become 65 "Hiking club" titles
        // and the odd numbers 65 "Chess club" titles, and every title contains "club".
        for (int i = 100; i < 230; i++) {
            ConversationSearchObject group = new ConversationSearchObject();
            group.cid = "$group" + i;
            group.title = (i % 2 == 0 ? "Hiking club " : "Chess club ") + i;
            LocalServer.getInstance().table("search.publicGroups").put(group.cid, group);
        }
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search public groups");
        ShadowLooper.idleMainLooper();
        PublicGroupDetailSearchFragment section = (PublicGroupDetailSearchFragment) host.getSupportFragmentManager()
                .findFragmentById(SearchIds.search_result);
        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("CLUB");
        // Advances the main looper by a second and then runs what is still queued, so the search
        // and the delivery of its results both finish before the asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // All 130 titles contain "club", so the uppercase keyword matches without regard to case;
        // only the first hundred come back, and group 100 is even, which makes it "Hiking club
        // 100".
        assertEquals(100, section.modelList.size());
        assertEquals("Hiking club 100", section.modelList.get(0).getTitle());

        // The second page holds the remaining 30 matches and is appended: 100 + 30 = 130.
        section.loadMore();
        ShadowLooper.idleMainLooper();
        assertEquals(130, section.modelList.size());

        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("hiking");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // The even numbers from 100 to 228 give (228 - 100) / 2 + 1 = 65 Hiking titles; a count of
        // 65 rather than 195 shows the new keyword replaced the list.
        assertEquals(65, section.modelList.size());
        for (BaseModel model : section.modelList) {
            assertEquals(true, model.getTitle().startsWith("Hiking club"));
        }
    }
}
