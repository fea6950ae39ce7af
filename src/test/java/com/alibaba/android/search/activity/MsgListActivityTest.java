/*
 * Checks the message search's results page. The test seeds two group chats through the IM engine,
 * each with one text message, then opens the page from its launcher entry, which supplies the
 * keyword. It reads the titles the results fragment lists, expecting only the chat whose message
 * matches. It then checks that a recreated page attaches its fragment's view again. The signed-in
 * user and the server's tables are cleared after the test.
 */
package com.alibaba.android.search.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.fragment.MsgDetailSearchFragment;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The page of the message search's results, from the launcher with its keyword (job 24). */
@RunWith(RobolectricTestRunner.class)
public class MsgListActivityTest {
    /**
     * Clears the profile and every table, so the next test starts signed out and empty.
     */
    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    /**
     * Creation answers through a callback; the one-slot array lets the anonymous class hand the
     * conversation out. If creation fails, the slot stays null and the send below fails.
     */
    private static void chat(String title, String text) {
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
        }, title, null, null, Conversation.TYPE_GROUP, 11L);
        // Runs the posted callback before created[0] is read.
        ShadowLooper.idleMainLooper();
        IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text).sendTo(created[0], null);
        // Sending is posted too, so this idle stores the message before the next chat or the
        // search.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theKeywordsConversationsAreListed() {
        // Resets here too, because earlier tests may have left rows behind.
        LocalServer.getInstance().reset();
        // Signs in as user 10, in the profile and in the auth service, before the chats are
        // created.
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        AuthService.getInstance().setOpenId(10);
        chat("Finance", "the budget sheet");
        chat("Lunch club", "pizza today");

        MsgListActivity page = (MsgListActivity) LauncherTest.open("User: message search results");
        // Lets the search's results reach the adapter.
        ShadowLooper.idleMainLooper();
        MsgDetailSearchFragment results = (MsgDetailSearchFragment) page.getSupportFragmentManager().getFragments().get(0);
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = results.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only BaseModel rows carry titles; other rows are skipped.
            if (adapter.getItem(i) instanceof BaseModel) {
                titles.add(((BaseModel) adapter.getItem(i)).getTitle());
            }
        }
        // "pizza today" doesn't match, so Finance is the only chat listed.
        assertEquals(Collections.singletonList("Finance (1)"), titles);

        // a turned screen shows the restored results page
        MsgListActivity turned = org.robolectric.Robolectric.buildActivity(MsgListActivity.class, page.getIntent()).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertNotNull(turned.getSupportFragmentManager().getFragments().get(0).getView().getParent());
    }
}
