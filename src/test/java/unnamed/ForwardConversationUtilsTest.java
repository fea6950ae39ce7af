/*
 * Covers two ways of reaching forward targets. The first passes five hand-built conversations to
 * collectForwardConversations and checks which are kept, their order by latest message time, the
 * peer uids of the single chats and the key built for a group. The second starts from the chat
 * screen. A video is sent into the signed-in chat and its list item is clicked. The menu callback
 * is taken from the player's intent and its Forward entry is invoked. The picker is then built
 * from the resulting intent, and picking "Wang" delivers the video and closes the picker. After
 * each test the signed-in profile is cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.android.dingtalk.livebase.VideoPlayerMenuListener;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.dingtalkim.forward.ForwardPickActivity;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Which conversations are offered as forward targets, and how they are collected. */
@RunWith(RobolectricTestRunner.class)
public class ForwardConversationUtilsTest {

    /**
     * Gives the conversation one text message with the given creation time, and the targets are
     * ordered by that time. The tag is set directly on the conversation.
     */
    private static ConversationImpl conversation(String id, int type, long tag, long time) {
        ConversationImpl conversation = new ConversationImpl(id, type);
        conversation.tag = tag;
        MessageImpl latest = new MessageImpl(new MessageContent.TextContent("hi"));
        latest.createdAt = time;
        conversation.addMessage(latest);
        return conversation;
    }

    @Test
    public void collectsForwardTargetsNewestFirst() {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 100L;
        // Signing in as uid 100 makes each "100:x" id a single chat with peer x, which is why 200
        // and 300 appear in uids.
        UserContext.getInstance().saveProfileExtension(me);

        ConversationImpl single = conversation("100:200", Conversation.TYPE_SINGLE, 0, 10);
        ConversationImpl group = conversation("group1", Conversation.TYPE_GROUP, 0, 20);
        // This single chat, with peer 10000, is kept out of the targets and out of uids.
        ConversationImpl robot = conversation("100:10000", Conversation.TYPE_SINGLE, 0, 30);
        ConversationImpl service = conversation("100:300", Conversation.TYPE_SINGLE, 6, 40);
        ConversationImpl disbanded = conversation("group2", Conversation.TYPE_GROUP, 0, 50);
        // The disbanded group is dropped even though its message is the newest (time 50).
        disbanded.status = Conversation.ConversationStatus.DISBAND;

        // With tag 6 the conversation is skipped until its extension sets "enable_transmit" to
        // "1". After that it becomes the first target, because time 40 is the newest of those
        // kept.
        assertTrue(ForwardConversationUtils.shouldSkipConversation(service));
        service.extension.put("enable_transmit", "1");

        ArrayList<DingtalkConversation> targets = new ArrayList<>();
        ArrayList<Long> uids = new ArrayList<>();
        HashMap<String, DingtalkConversation> byId = new HashMap<>();
        ArrayList<DingtalkConversation> mail = new ArrayList<>();
        // Targets come out by falling message time (40, 20, 10), not in this input order. The uids
        // list ends up as 200 then 300.
        List<Conversation> all = Arrays.asList(single, group, robot, service, disbanded);
        ForwardConversationUtils.collectForwardConversations(all, targets, uids, byId, mail);

        assertEquals(3, targets.size());
        assertEquals("100:300", targets.get(0).mConversation.conversationId());
        assertEquals("group1", targets.get(1).mConversation.conversationId());
        assertEquals("100:200", targets.get(2).mConversation.conversationId());
        assertEquals(Arrays.asList(200L, 300L), uids);
        // The group's key is its id, an underscore and a suffix, giving "group1_4" here.
        assertEquals("group1_4", ForwardConversationUtils.buildConversationKey(targets.get(1)));
        // None of these conversations is placed in the mail list.
        assertTrue(mail.isEmpty());
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Creates a conversation through the IM service and returns whatever onSuccess stored after
     * the main looper runs. Errors and progress are ignored, so a failed creation returns null.
     */
    private static Conversation create(String title, int type, Long... members) {
        // The one-element array lets the anonymous callback hand the result out.
        final Conversation[] made = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                made[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, title, null, null, type, members);
        // Runs the queued callback before made[0] is read.
        ShadowLooper.idleMainLooper();
        return made[0];
    }

    /** "IM: chat screen" (the chat "1:2"): the video player's Forward picks a chat among those that may take it. */
    @Test
    public void aVideoForwardedFromTheChatGoesToThePickedChat() throws Exception {
        Conversation chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        Conversation wang = create("Wang", Conversation.TYPE_SINGLE, 3L);
        ConversationImpl gone = (ConversationImpl) create("Old team", Conversation.TYPE_GROUP, 2L, 3L);
        // This group is marked disbanded after it is created, and the picker's adapter still holds
        // only two entries.
        gone.status = Conversation.ConversationStatus.DISBAND;
        // The video is sent into the signed-in chat, so it becomes item 0 of the chat list that is
        // clicked below.
        new MessageImpl(new MessageContent.CommonVideoContent(103, "https://media.example.org/v/clip.mp4",
                "https://media.example.org/v/clip.jpg", null, "clip.mp4", "mp4", "a1")).sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // Measuring and laying out the list gives it bound view holders, so position 0 can be
        // found and clicked.
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        page.getMsgListView().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The video click starts the player, and its intent carries the menu listener as a
        // serializable extra.
        VideoPlayerMenuListener menu = (VideoPlayerMenuListener) shadowOf(page).getNextStartedActivity()
                .getSerializableExtra("intent_key_play_menu_callback");
        // the player hands its Forward entry (1) back to the menu
        menu.onItemClick(page, 1);

        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(ForwardPickActivity.class.getName(), pick.getComponent().getClassName());
        ForwardPickActivity picker = Robolectric.buildActivity(ForwardPickActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        ListView targets = picker.listView;
        assertEquals(2, targets.getAdapter().getCount());
        // The adapter's order is not fixed, so Wang's position is looked up instead of assumed.
        int toWang = "Wang".equals(targets.getAdapter().getItem(0)) ? 0 : 1;
        assertEquals("Wang", targets.getAdapter().getItem(toWang));
        targets.performItemClick(null, toWang, toWang);
        ShadowLooper.idleMainLooper();

        assertTrue(picker.isFinishing());
        assertTrue(wang.latestMessage().messageContent() instanceof MessageContent.CommonVideoContent);
        // A "Sent" toast follows a successful forward.
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
    }
}
