/*
 * Exercises the "All" page of the global search. Each test seeds conversations or server tables,
 * then search opens the launcher's global-search entry, types the keyword and digs
 * AllSearchFragment out of the container's child fragment manager. Sections are found by group
 * type; shown reads their adapter titles, and visible checks the section's parent, where a group
 * without results is hidden. The hub-card tests cover the card above the sections: showing it,
 * closing it for good or once, and replacing or removing it while its mini-app page starts.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.miniApp.HubCardMiniAppContainer;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.HubCardModel;
import com.alibaba.android.search.model.MainPageWidgetDataModel;
import com.alibaba.android.search.model.idl.objects.ConversationSearchObject;
import com.alibaba.android.search.model.idl.objects.FunctionObject;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.SearchIds;
import unnamed.SearchViewIds;

/** The "All" results of the global search (job 21): a section per group, its first rows and "more". */
@RunWith(RobolectricTestRunner.class)
public class AllSearchFragmentTest {
    /**
     * Activity of the latest search; the tests read its started intents and build card containers
     * on it.
     */
    private FragmentActivity host;

    @Before
    public void signIn() {
        // Before each test, every table is emptied and user 10 is signed in; the same tables are
        // cleared after, so one test's rows never show in another's search.
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        AuthService.getInstance().setOpenId(10);
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    private AllSearchFragment search(String keyword) {
        host = (FragmentActivity) LauncherTest.open("User: global search");
        ShadowLooper.idleMainLooper();
        ((EditText) host.findViewById(SearchIds.search_keyword)).setText(keyword);
        ShadowLooper.idleMainLooper();
        SearchContainerFragment shell = (SearchContainerFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        // allPage is the "All" page of the global search fragment held in the shell's child
        // container.
        return ((GlobalSearchFragment) shell.getChildFragmentManager().findFragmentById(SearchViewIds.ll_search_result_fragment_container)).allPage;
    }

    /**
     * Casts each item to BaseModel, so a section with other row types fails here.
     */
    private static List<String> shown(BaseSearchFragment section) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < section.adapter.getCount(); i++) {
            titles.add(((BaseModel) section.adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    /**
     * Fails with the missing type as its message when no section has it.
     */
    private static BaseSearchFragment section(AllSearchFragment all, SearchGroupType type) {
        for (BaseSearchFragment section : all.sections) {
            if (section.getGroupType() == type) {
                return section;
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Reads the parent's visibility, not the section view's own.
     */
    private static boolean visible(BaseSearchFragment section) {
        return ((View) section.getView().getParent()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aKeywordShowsEachGroupWithResultsUnderItsTitleAndHidesTheOthers() {
        // Four of the five titles contain "Design"; the lower-case search finds them, yet the
        // section must show only three rows plus a visible "more".
        for (String title : new String[]{"Design weekly", "Design review", "Design interns", "Design leads", "Lunch"}) {
            // The callback is null, so these creations report nothing back.
            IMEngine.getIMService(ConversationService.class).createConversation(null, title, null, null, Conversation.TYPE_GROUP, 11L);
        }
        ConversationSearchObject group = new ConversationSearchObject();
        group.cid = "$group1";
        group.title = "Design community";
        // Exactly one public group matches, so that section shows one row and no "more".
        LocalServer.getInstance().table("search.publicGroups").put(group.cid, group);
        FunctionObject function = new FunctionObject();
        function.id = 1L;
        function.name = "Settings";
        // "Settings" doesn't contain the keyword, so the function section stays hidden, like the
        // light-app section, which has no rows.
        LocalServer.getInstance().table("search.functions").put(1L, function);

        AllSearchFragment all = search("design");
        BaseSearchFragment groups = section(all, SearchGroupType.MY_GROUP);
        assertEquals(3, shown(groups).size());
        assertEquals(View.VISIBLE, groups.loadMoreClickView.getVisibility());
        assertEquals(groups.getString(groups.getTitleResId()), groups.titleText.getText().toString());
        assertEquals(Arrays.asList("Design community"), shown(section(all, SearchGroupType.PUBLIC_GROUP)));
        assertEquals(View.GONE, section(all, SearchGroupType.PUBLIC_GROUP).loadMoreClickView.getVisibility());
        assertEquals(true, visible(groups));
        assertEquals(false, visible(section(all, SearchGroupType.FUNCTION)));
        assertEquals(false, visible(section(all, SearchGroupType.LIGHT_APP)));
    }

    @Test
    public void moreOpensTheGroupsOwnSearchForTheKeyword() {
        // Four "Budget" chats, one more than the three shown, so "more" appears.
        for (int i = 0; i < 4; i++) {
            IMEngine.getIMService(ConversationService.class).createConversation(null, "Budget " + i, null, null, Conversation.TYPE_GROUP, 11L);
        }
        BaseSearchFragment groups = section(search("budget"), SearchGroupType.MY_GROUP);
        groups.loadMoreClickView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The started intent carries the group type's int value and the keyword exactly as typed.
        assertEquals(SearchGroupType.MY_GROUP.getValue(), next.getIntExtra("intent_key_search_group_type", -1));
        assertEquals("budget", next.getStringExtra("keyword"));
    }

    @Test
    public void theKeywordsHubCardShowsAboveTheSectionsUntilTheUserNeverWantsItAgain() {
        MainPageWidgetDataModel card = new MainPageWidgetDataModel();
        card.appId = "5000000003";
        card.appName = "Design kit";
        card.pageId = "pages/card/index";
        card.producer = "Design team";
        // The card is keyed by the keyword in "search.hubCards" and shows once the search has
        // idled.
        LocalServer.getInstance().table("search.hubCards").put("design", card);
        AllSearchFragment all = search("design");
        ShadowLooper.idleMainLooper();
        assertEquals("Design kit", all.hubCard.appNameView.getText().toString());
        assertEquals(View.VISIBLE, ((View) all.hubCard.getView().getParent()).getVisibility());

        // Closing asks in a dialog. Picking the second item hides the card, and a fresh search for
        // the same keyword then gets no model and keeps the card's container hidden.
        all.hubCard.closeView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, ((View) all.hubCard.getView().getParent()).getVisibility());
        AllSearchFragment again = search("design");
        ShadowLooper.idleMainLooper();
        assertEquals(null, again.hubCard.hubCardModel);
        assertEquals(View.GONE, ((View) again.hubCard.getView().getParent()).getVisibility());
    }

    @Test
    public void aCardClosedOnceLeavesNoPageBesideTheNextCard() {
        MainPageWidgetDataModel card = new MainPageWidgetDataModel();
        card.appId = "5000000003";
        card.appName = "Design kit";
        card.pageId = "pages/card/index";
        LocalServer.getInstance().table("search.hubCards").put("design", card);
        AllSearchFragment all = search("design");
        ShadowLooper.idleMainLooper();
        all.hubCard.closeView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        HubCardModel next = new HubCardModel();
        next.setMiniAppId("5000000004");
        next.setAppName("Review kit");
        next.setPage("pages/card/index");
        // The container is built on the search's host activity.
        next.setHubCardMiniAppContainer(new HubCardMiniAppContainer(host, next));
        all.hubCard.updateData(Collections.<BaseModel>singletonList(next));
        ShadowLooper.idleMainLooper();
        assertEquals(1, all.hubCard.hubCardView.getChildCount());
    }

    @Test
    public void aCardWhosePageIsStillStartingStartsNoPageOnceTheCardIsGone() {
        // No card is stored for this keyword; a card model is pushed straight in, and the fragment
        // is removed while its page may still be starting.
        AllSearchFragment all = search("design");
        HubCardFragment card = all.hubCard;
        HubCardModel next = new HubCardModel();
        next.setMiniAppId("5000000004");
        next.setHubCardMiniAppContainer(new HubCardMiniAppContainer(host, next));
        card.updateData(Collections.<BaseModel>singletonList(next));
        // commitNow removes the fragment at once, before the idle that runs the page's posted
        // start; afterwards the card's view must hold nothing.
        all.getChildFragmentManager().beginTransaction().remove(card).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(0, card.hubCardView.getChildCount());
    }
}
