package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Which conversations are offered as forward targets, and how they are collected. */
@RunWith(RobolectricTestRunner.class)
public class ForwardConversationUtilsTest {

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
        UserContext.getInstance().saveProfileExtension(me);

        ConversationImpl single = conversation("100:200", Conversation.TYPE_SINGLE, 0, 10);
        ConversationImpl group = conversation("group1", Conversation.TYPE_GROUP, 0, 20);
        ConversationImpl robot = conversation("100:10000", Conversation.TYPE_SINGLE, 0, 30);
        ConversationImpl service = conversation("100:300", Conversation.TYPE_SINGLE, 6, 40);
        ConversationImpl disbanded = conversation("group2", Conversation.TYPE_GROUP, 0, 50);
        disbanded.status = Conversation.ConversationStatus.DISBAND;

        assertTrue(ForwardConversationUtils.shouldSkipConversation(service));
        service.extension.put("enable_transmit", "1");

        ArrayList<DingtalkConversation> targets = new ArrayList<>();
        ArrayList<Long> uids = new ArrayList<>();
        HashMap<String, DingtalkConversation> byId = new HashMap<>();
        ArrayList<DingtalkConversation> mail = new ArrayList<>();
        List<Conversation> all = Arrays.asList(single, group, robot, service, disbanded);
        ForwardConversationUtils.collectForwardConversations(all, targets, uids, byId, mail);

        assertEquals(3, targets.size());
        assertEquals("100:300", targets.get(0).mConversation.conversationId());
        assertEquals("group1", targets.get(1).mConversation.conversationId());
        assertEquals("100:200", targets.get(2).mConversation.conversationId());
        assertEquals(Arrays.asList(200L, 300L), uids);
        assertEquals("group1_4", ForwardConversationUtils.buildConversationKey(targets.get(1)));
        assertTrue(mail.isEmpty());
    }
}
