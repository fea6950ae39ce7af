/*
 * Drives the global search shell through its launcher entry and checks which child fragment fills
 * the shell's result container. One group conversation is created through the IM conversation
 * service before the screen opens. Typing a matching keyword should put that conversation alone in
 * the first section of the all-results page, and clearing the box should bring the homepage back.
 * The two helpers read the shell's child fragment manager and turn a section's model list into
 * titles.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import unnamed.SearchIds;
import unnamed.SearchViewIds;

/** The global search shell, opened from the launcher (job 20). */
@RunWith(RobolectricTestRunner.class)
public class SearchContainerFragmentTest {
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void aKeywordSwapsTheHomepageForTheResultsAndClearingItBringsTheHomepageBack() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        // Gives the IM side the same id (10) as the saved profile, so the conversation below
        // belongs to the signed-in user.
        AuthService.getInstance().setOpenId(10);
        // Creates one group conversation titled "Design weekly"; it is the only data the keyword
        // can match.
        IMEngine.getIMService(ConversationService.class).createConversation(null, "Design weekly", null, null,
                Conversation.TYPE_GROUP, 11L);
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: global search");
        ShadowLooper.idleMainLooper();
        SearchContainerFragment shell = (SearchContainerFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        // With the box still empty, the shell shows the homepage fragment.
        assertTrue(content(shell) instanceof SearchHomepageFragment);

        EditText keywordBox = host.findViewById(SearchIds.search_keyword);
        keywordBox.setText("design");
        // Here one drain of the main looper is enough for the results to arrive, with no extra
        // second of looper time.
        ShadowLooper.idleMainLooper();
        // The container now holds a GlobalSearchFragment, and allPage is the page that holds the
        // result sections.
        AllSearchFragment results = ((GlobalSearchFragment) content(shell)).allPage;
        // The lowercase "design" matches "Design weekly", and it must be the only title in the
        // first section.
        assertEquals(Collections.singletonList("Design weekly"), titles(results.sections.get(0)));

        // An empty keyword must swap the results back out for the homepage.
        keywordBox.setText("");
        ShadowLooper.idleMainLooper();
        assertTrue(content(shell) instanceof SearchHomepageFragment);
    }

    /**
     * Returns whichever fragment sits in the shell's result container at this moment; the
     * instanceof checks use it to tell the homepage from the results.
     */
    private static Fragment content(SearchContainerFragment shell) {
        return shell.getChildFragmentManager().findFragmentById(SearchViewIds.ll_search_result_fragment_container);
    }

    /**
     * Keeps the order of modelList, so a list comparison also checks the ranking.
     */
    private static java.util.List<String> titles(BaseSearchFragment results) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (BaseModel model : results.modelList) {
            titles.add(model.getTitle());
        }
        return titles;
    }
}
