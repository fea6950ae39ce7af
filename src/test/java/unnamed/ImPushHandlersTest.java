/*
 * Drives the push and sync handlers through the in-process push client and sync service, then
 * idles the main looper and checks what they leave behind. The effects checked are local
 * broadcasts, changes to a stored message, a stored crypto key, and each handler's ack. setUp sets
 * an open id and creates a single chat that the typing and tag tests address by conversation id.
 * Push handlers answer through the shared AckCallback, which records "success" or "failed" plus
 * the reason. Sync handlers answer on a SyncAck whose result stays null until they reply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.dingtalk.holmesinterface.HolmesInterface;
import com.alibaba.android.holmes.loghub.models.RealTimeUploadConfigModel;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.idl.im.models.MessageTagNoticeModel;
import com.alibaba.wukong.idl.typing.models.DeliveryTypingModel;
import com.alibaba.wukong.idl.typing.models.TypingModel;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.selrovel.idl.client.push.PushClient;
import com.selrovel.idl.client.push.ReceiverMessageHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The push and sync handlers that the app's start registers, fed as the server pushes. */
@RunWith(RobolectricTestRunner.class)
public class ImPushHandlersTest {
    /**
     * Every intent received by receivers added through listen, across all actions.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    /**
     * Ack outcomes from every push in a test, in the order the handlers answered.
     */
    private final List<String> acks = new ArrayList<>();
    /**
     * Set by the create callback once setUp idles the looper; null before that.
     */
    private Conversation conversation;

    @Before
    public void setUp() {
        // Sets open id 1 before creating the conversation the tests address.
        AuthService.getInstance().setOpenId(1L);
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                conversation = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, "chat", null, null, Conversation.TYPE_SINGLE, 2L);
        // The create result arrives on the main looper, so conversation is set only after this
        // idle.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Adds a local-broadcast receiver for one action that appends every matching intent to
     * broadcasts.
     */
    private void listen(String action) {
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(action));
    }

    /**
     * One ack callback shared by all pushes; failed entries carry the handler's reason, which the
     * tests match exactly.
     */
    private final ReceiverMessageHandler.AckCallback ack = new ReceiverMessageHandler.AckCallback() {
        @Override
        public void success() {
            acks.add("success");
        }

        @Override
        public void failed(String reason) {
            acks.add("failed " + reason);
        }
    };

    @Test
    public void typingPushTellsTheOpenScreens() {
        listen(TypingNotifier.ACTION_TYPING);
        TypingModel model = new TypingModel();
        model.conversationId = conversation.conversationId();
        model.command = 1;
        model.type = 0;
        // A model for a conversation the store lacks is dropped, so the two models give only one
        // broadcast.
        TypingModel unknown = new TypingModel();
        unknown.conversationId = "not-here";
        DeliveryTypingModel delivery = new DeliveryTypingModel();
        delivery.typingModels = java.util.Arrays.asList(model, unknown);

        // Both models travel in one delivery, and the delivery is acked once with success despite
        // the unknown one.
        PushClient.getInstance().push("typing", delivery, ack);
        ShadowLooper.idleMainLooper();

        assertEquals(1, broadcasts.size());
        Intent intent = broadcasts.get(0);
        assertEquals(conversation.conversationId(), intent.getStringExtra(TypingNotifier.EXTRA_CONVERSATION_ID));
        // The extras carry names rather than the raw ints: command 1 and type 0 arrive as TYPING
        // and TEXT.
        assertEquals("TYPING", intent.getStringExtra(TypingNotifier.EXTRA_COMMAND));
        assertEquals("TEXT", intent.getStringExtra(TypingNotifier.EXTRA_TYPE));
        assertEquals(Collections.singletonList("success"), acks);
    }

    @Test
    public void tagNoticeUpdatesTheMessageOrFailsWhenItIsMissing() {
        Message message = IMEngine.getIMService(MessageBuilder.class).buildTextMessage("hi");
        // Sending stores the message, so the tag notice below can find it by conversation and
        // message id.
        message.sendTo(conversation, null);
        ShadowLooper.idleMainLooper();

        MessageTagNoticeModel notice = new MessageTagNoticeModel();
        notice.conversationId = conversation.conversationId();
        notice.messageId = message.messageId();
        notice.memberTag = 8L;
        notice.memberExtension = Collections.singletonMap("role", "admin");
        PushClient.getInstance().push("msgTag", notice, ack);
        MessageTagNoticeModel missing = new MessageTagNoticeModel();
        missing.conversationId = conversation.conversationId();
        // An id 100 past the sent one is not in the store, so the handler acks this notice as
        // failed.
        missing.messageId = message.messageId() + 100;
        PushClient.getInstance().push("msgTag", missing, ack);
        ShadowLooper.idleMainLooper();

        // The local message reference shows the pushed tag and extension, so the handler updates
        // the same object the store holds.
        assertEquals(8L, ((MessageImpl) message).memberTag);
        assertEquals("admin", ((MessageImpl) message).memberExtension.get("role"));
        // Acks come in push order: the found notice succeeds and the missing one fails with reason
        // "msg null".
        assertEquals(java.util.Arrays.asList("success", "failed msg null"), acks);
    }

    @Test
    public void realTimeUploadSyncBroadcastsEachConfigAndAcks() {
        listen(HolmesInterface.REAL_TIME_UPLOAD_ACTION);
        RealTimeUploadConfigModel config = new RealTimeUploadConfigModel();
        config.bizType = "im";
        // Each condition entry reaches the broadcast as its own extra, keyed by its name.
        config.conditions = Collections.singletonMap("level", "debug");
        SyncAck syncAck = new SyncAck();

        // The null entry is skipped, so two entries give one broadcast, and the batch is still
        // acked true.
        SyncService.getInstance().sync(52000, java.util.Arrays.asList(config, null), syncAck);
        ShadowLooper.idleMainLooper();

        assertTrue(syncAck.result());
        assertEquals(1, broadcasts.size());
        // bizType is put under the handler's own key constant rather than a literal name.
        assertEquals("im", broadcasts.get(0).getStringExtra(RealTimeUploadSyncHandler.bizTypeKey));
        assertEquals("debug", broadcasts.get(0).getStringExtra("level"));
    }

    @Test
    public void previewCancelSyncIsTakenWithoutAnAck() {
        SyncAck syncAck = new SyncAck();
        SyncService.getInstance().sync(75002, Collections.emptyList(), syncAck);
        ShadowLooper.idleMainLooper();
        // The handler takes the batch and leaves the ack unanswered.
        assertEquals(null, syncAck.result());
    }

    @Test
    public void encryptionKeyPushIsDecodedAndKeptSkippingUnreadableNotices() {
        // {1: "k1", 2: 3, 4: bin[1, 2, 3]}, msgpack
        byte[] packed = {(byte) 0x83, 0x01, (byte) 0xa2, 'k', '1', 0x02, 0x03, 0x04, (byte) 0xc4, 0x03, 1, 2, 3};
        com.alibaba.android.dingtalkbase.models.dos.idl.NoticeModel key = new com.alibaba.android.dingtalkbase.models.dos.idl.NoticeModel();
        key.content = packed;
        com.alibaba.android.dingtalkbase.models.dos.idl.NoticeModel broken = new com.alibaba.android.dingtalkbase.models.dos.idl.NoticeModel();
        // A notice that cannot be unpacked is skipped, and the key notice after it in the same
        // list is still stored.
        broken.content = new byte[]{(byte) 0xc1};
        com.alibaba.android.dingtalkbase.models.dos.idl.NoticeListModel list = new com.alibaba.android.dingtalkbase.models.dos.idl.NoticeListModel();
        list.noticeModels = java.util.Arrays.asList(broken, key);

        PushClient.getInstance().push(EncryptPushHandler.TOPIC, list, ack);
        // A list with no notices is acked as failed with an empty reason.
        PushClient.getInstance().push(EncryptPushHandler.TOPIC, new com.alibaba.android.dingtalkbase.models.dos.idl.NoticeListModel(), ack);
        ShadowLooper.idleMainLooper();

        // The store is keyed by the name unpacked from the notice; the version and key bytes are
        // checked against the values listed above.
        CryptoKey stored = KeyStore.getInstance().get("k1");
        assertEquals(3L, stored.version);
        assertTrue(java.util.Arrays.equals(new byte[]{1, 2, 3}, stored.key));
        // The list that includes a broken notice still acks success; only the empty list fails.
        assertEquals(java.util.Arrays.asList("success", "failed "), acks);
    }
}
