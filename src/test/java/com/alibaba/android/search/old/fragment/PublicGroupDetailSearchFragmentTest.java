/*
 * Exercises the legacy public-group page, which shows its results through an adapter rather than a
 * model list. The local server holds 250 groups that all match the keyword. Typing the keyword
 * should bring in a first page of a hundred, and each later search call should append the next
 * hundred.
 */
package com.alibaba.android.search.old.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.SearchIds;

/** The older public-group page on the legacy search list, opened from the launcher (job 27). */
@RunWith(RobolectricTestRunner.class)
public class PublicGroupDetailSearchFragmentTest {
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void aKeywordFetchesPagesOfAHundredUntilMoreThanEightyAreInAndListsThem() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        // Seeds 250 groups, titled "Running club 100" to "Running club 349", so "running" matches
        // every one of them.
        for (int i = 100; i < 350; i++) {
            ConversationSearchObject group = new ConversationSearchObject();
            group.cid = "$group" + i;
            group.title = "Running club " + i;
            LocalServer.getInstance().table("search.publicGroups").put(group.cid, group);
        }
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search public groups (legacy)");
        ShadowLooper.idleMainLooper();
        PublicGroupDetailSearchFragment page = (PublicGroupDetailSearchFragment) host.getSupportFragmentManager()
                .findFragmentById(SearchIds.search_result);

        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("running");
        // Advances the main looper by one second and then drains it, so the search started by the
        // typed text finishes before the adapter is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // Only the first hundred of the 250 matches are in the adapter, and group 100 comes first.
        assertEquals(100, page.adapter.getCount());
        assertEquals("Running club 100", page.adapter.getItem(0).title.toString());

        // Calling search again fetches the next page and appends it: 100 + 100 = 200, which leaves
        // 50 on the server.
        page.search();
        ShadowLooper.idleMainLooper();
        assertEquals(200, page.adapter.getCount());
    }
}
