/*
 * Checks the message search, which lists conversations whose messages contain the keyword, each
 * titled with its match count. setUp signs in user 10, creates three groups through the IM
 * service, sends texts into them and opens the screen from the launcher. Some tests then reopen
 * GlobalSearchActivity directly with intent extras, and open() or the test itself replaces both
 * fields. search() types a keyword, waits and returns the row titles. The cases cover the local
 * counts, activity recreation, narrowing by conversation id or by the disturb filter, and the
 * server's merged search.
 */
package com.alibaba.android.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.activity.GlobalSearchActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.SearchIds;

/** The message search, opened from the launcher (job 24): conversations whose messages hold the keyword. */
@RunWith(RobolectricTestRunner.class)
public class MsgDetailSearchFragmentTest {
    /**
     * Replaced whenever a test opens another screen, so search() always reads the latest one.
     */
    private FragmentActivity host;
    private MsgDetailSearchFragment section;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        AuthService.getInstance().setOpenId(10);
        // Design team gets two messages containing "budget" and one without it, Lunch club gets
        // none, and Finance gets one. The send to Finance comes last, so it holds the latest
        // match.
        send(design = group("Design team"), "the budget is due", "lunch?", "budget approved");
        send(group("Lunch club"), "pizza today");
        send(finance = group("Finance"), "new budget sheet");
        host = (FragmentActivity) LauncherTest.open("User: search messages");
        ShadowLooper.idleMainLooper();
        section = (MsgDetailSearchFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Set in setUp so tests can pass a conversation id or change a setting; the Lunch club group
     * is not kept.
     */
    private Conversation design;
    private Conversation finance;

    private Conversation group(String title) {
        // A one-slot array lets the anonymous callback hand the new conversation back, because a
        // captured local variable cannot be reassigned.
        final Conversation[] created = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                created[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, title, null, null, Conversation.TYPE_GROUP, 11L, 12L);
        // Drains the looper so that the creation callback, if it was posted there, has filled the
        // slot before it is read.
        ShadowLooper.idleMainLooper();
        return created[0];
    }

    private void send(Conversation conversation, String... texts) {
        for (String text : texts) {
            // Each text is sent without a callback; the drain after the loop lets the sends finish
            // before the search screen opens.
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text).sendTo(conversation, null);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the message search with the arguments given, as the pages that embed it hand them in. */
    private void open(Intent intent) {
        // Builds and starts a new activity with the given intent; the result fragment is looked up
        // again because it belongs to the new activity.
        host = Robolectric.buildActivity(GlobalSearchActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        section = (MsgDetailSearchFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
    }

    private List<String> search(String keyword) {
        ((EditText) host.findViewById(SearchIds.search_keyword)).setText(keyword);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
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
    public void aKeywordListsTheConversationsWithTheirMatchCount() {
        List<String> rows = search("budget");
        Collections.sort(rows);
        // Design team has two "budget" messages and Finance has one; the rows are sorted because
        // this local search's order is not under test.
        assertEquals(Arrays.asList("Design team (2)", "Finance (1)"), rows);
        // No message contains "invoice", so no rows are listed.
        assertEquals(Collections.emptyList(), search("invoice"));
    }

    @Test
    public void aTurnedScreenKeepsOnePageWhichTheKeywordReaches() {
        // setup() followed by recreate() tears the activity down and builds it again, as a
        // rotation would.
        host = Robolectric.buildActivity(GlobalSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.MSG.getValue())).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        // After recreation, exactly one fragment sits in the result container, so the restored
        // fragment must not be joined by a second one.
        assertEquals(1, host.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == SearchIds.search_result).count());
        section = (MsgDetailSearchFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        List<String> rows = search("budget");
        Collections.sort(rows);
        assertEquals(Arrays.asList("Design team (2)", "Finance (1)"), rows);
    }

    @Test
    public void aConversationIdOrTheDisturbFilterNarrowsTheConversationsSearched() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.MSG.getValue());
        // Each open copies the base intent so its extras stay separate; with the cid of Finance,
        // only that conversation is searched.
        open(new Intent(intent).putExtra("cid", finance.conversationId()));
        assertEquals(Collections.singletonList("Finance (1)"), search("budget"));

        // Switches Design team's notification setting off; with the disturb filter set below, only
        // Finance is listed.
        design.updateNotification(false, null);
        ShadowLooper.idleMainLooper();
        open(new Intent(intent).putExtra("intent_key_search_msg_filter_disturb", true));
        assertEquals(Collections.singletonList("Finance (1)"), search("budget"));
    }

    @Test
    public void theServersMergedSearchListsTheConversationsLatestMatchFirst() {
        host = (FragmentActivity) LauncherTest.open("User: search messages on the server");
        ShadowLooper.idleMainLooper();
        section = (MsgDetailSearchFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        // This launcher entry uses the server search, which lists Finance first because its budget
        // message was sent after the ones in Design team.
        assertEquals(Arrays.asList("Finance (1)", "Design team (2)"), search("budget"));

        // the rich-text search of one conversation is the server's too
        open(new Intent(RuntimeEnvironment.getApplication(), GlobalSearchActivity.class)
                .putExtra("intent_key_search_group_type", SearchGroupType.MSG.getValue())
                .putExtra("cid", design.conversationId()).putExtra("is_search_rich_text_from_server", true));
        assertEquals(Collections.singletonList("Design team (2)"), search("budget"));
        // The presenter opened with the rich-text server flag reports that it supports remote
        // messages.
        assertTrue(((com.alibaba.android.search.presenter.MsgSearchContract.Presenter) section.searchPresenter).isSupportRemoteMsg());
    }
}
