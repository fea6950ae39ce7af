/*
 * Tests how MsgMergeRemoteHandler turns a server page of grouped message matches into rows for the
 * message search page. The test signs in user 10 and creates two group conversations through the
 * IM conversation service. It then opens the search screen, types a keyword and feeds hand-built
 * MessageObjectList pages to a handler bound to the page's presenter. The listener keeps each
 * delivered model list with its has-more flag, so the assertions can check which groups become
 * rows, in what order and with what text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.search.fragment.MsgDetailSearchFragment;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.MergeMsgModel;
import com.alibaba.android.search.model.idl.objects.GroupMessageObject;
import com.alibaba.android.search.model.idl.objects.MessageObject;
import com.alibaba.android.search.model.idl.objects.MessageObjectList;
import com.alibaba.wukong.Callback;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The server's merged message results for the message search page: rows by conversation, latest first. */
@RunWith(RobolectricTestRunner.class)
public class MsgMergeRemoteHandlerTest {

    @After
    public void signOut() {
        // Saving a null profile signs user 10 out, so the next test does not start signed in.
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Returns the new conversation synchronously. The callback stores it in a one-element array,
     * and idling the main looper runs that callback before the read. If creation fails,
     * onException records nothing and the result is null.
     */
    private static Conversation group(String title) {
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
        // Without idling, created[0] would still be null here because the callback has not run
        // yet.
        ShadowLooper.idleMainLooper();
        return created[0];
    }

    /**
     * Builds one server group holding a cid, a latest match time, a total match count and one
     * message per text. With no texts the list is empty, but msgCount still gives the total.
     */
    private static GroupMessageObject found(String cid, long latestTime, int count, String... texts) {
        GroupMessageObject group = new GroupMessageObject();
        group.cid = cid;
        group.latestTime = latestTime;
        group.msgCount = count;
        group.msgList = new ArrayList<>();
        for (String text : texts) {
            MessageObject message = new MessageObject();
            message.content = text;
            group.msgList.add(message);
        }
        return group;
    }

    @Test
    public void serverMatchesBecomeRowsOfKnownConversationsLatestFirst() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10;
        UserContext.getInstance().saveProfileExtension(me);
        // The auth open id is set to the same 10 as the profile uid, so both the profile and the
        // auth service refer to one signed-in user.
        AuthService.getInstance().setOpenId(10);
        Conversation design = group("Design team");
        Conversation finance = group("Finance");
        FragmentActivity host = (FragmentActivity) LauncherTest.open("User: search messages");
        ShadowLooper.idleMainLooper();
        MsgDetailSearchFragment page = (MsgDetailSearchFragment) host.getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        ((EditText) host.findViewById(SearchIds.search_keyword)).setText("budget");
        // Advancing the looper one second runs the delayed work started by typing "budget", so the
        // presenter holds the keyword that row text is cut around.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        List<List<BaseModel>> heard = new ArrayList<>();
        List<Boolean> more = new ArrayList<>();
        // The listener records every delivery in order, pairing each model list with its has-more
        // flag by index.
        MsgMergeRemoteHandler handler = new MsgMergeRemoteHandler(page.searchPresenter, (models, hasMore) -> {
            heard.add(models);
            more.add(hasMore);
        });
        MessageObjectList page1 = new MessageObjectList();
        page1.hasMore = true;
        // Four groups: design at time 100 with one match, finance at 300 with four, an unknown cid
        // at 500, and finance again at 200 with two. Two rows are expected. The unknown cid has no
        // local conversation and is dropped, and finance appears once, ahead of design because 300
        // > 100.
        page1.groupMsgModelList = Arrays.asList(
                found(design.conversationId(), 100L, 1, "as we agreed in the meeting, the budget is due"),
                found(finance.conversationId(), 300L, 4, "budget sheet", "budget v2"),
                found("cid-not-here", 500L, 1, "budget"),
                found(finance.conversationId(), 200L, 2));
        handler.handleResult(page1);

        assertEquals(1, heard.size());
        assertTrue(more.get(0));
        List<BaseModel> rows = heard.get(0);
        assertEquals(2, rows.size());
        MergeMsgModel latest = (MergeMsgModel) rows.get(0);
        assertSame(finance, latest.conversation);
        // Finance has several matches, so its row shows the count as text rather than any single
        // message.
        assertEquals("4 related messages", latest.content);
        MergeMsgModel single = (MergeMsgModel) rows.get(1);
        // Design's only message is cut to start a little before "budget", with an ellipsis marking
        // the removed start.
        assertEquals("\u2026ting, the budget is due", single.content);

        // no answer: nothing is told and no more pages are asked for; an empty page is told as empty
        handler.handleResult(null);
        assertEquals(1, heard.size());
        // A null page delivers nothing to the listener and turns hasMore off.
        assertFalse(handler.hasMore);
        MessageObjectList empty = new MessageObjectList();
        empty.groupMsgModelList = Collections.emptyList();
        handler.handleResult(empty);
        // An empty group list is still delivered, as an empty model list in the second slot.
        assertEquals(Collections.emptyList(), heard.get(1));
    }
}
