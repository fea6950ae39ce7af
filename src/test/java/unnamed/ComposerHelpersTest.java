/*
 * Checks three composer helpers against one conversation, "1:2", which setUp creates after setting
 * the signed-in open id to 1, clearing its drafts so each test starts with none. DraftManager
 * keeps drafts per mode flag, and the first test shows which draft a read returns and when.
 * RedPacketCommandChecker decides whether a command link is held back. ReplyContextMessageHandler
 * copies a service-group reply's context into a message's extensions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkim.chat.draft.DraftModel;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.conversation.ConversationImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drafts, red-packet slash commands and service-group reply context of the composer. */
@RunWith(RobolectricTestRunner.class)
public class ComposerHelpersTest {
    private ConversationImpl chat;

    @Before
    public void setUp() {
        AuthService.getInstance().setOpenId(1L);
        chat = new ConversationImpl("1:2", 1);
        // DraftManager is a singleton, so drafts left for this conversation id by an earlier test
        // are cleared first.
        DraftManager.getInstance().clearDrafts(chat);
    }

    private static DraftModel draft(String text) {
        DraftModel draft = new DraftModel();
        draft.mText = text;
        return draft;
    }

    @Test
    public void theMemoryDraftComesFirstThenTheKeptOneAndSecretChatsHideThem() {
        DraftManager drafts = DraftManager.getInstance();
        // Mode 2 is saved first and read back as mode 2; the mode 1 draft saved next is what reads
        // then return, while the mode 2 draft stays stored beneath it.
        drafts.saveDraft(chat, draft("kept"), 2);
        assertEquals(2, drafts.getDraftModel(chat).mMode);
        drafts.saveDraft(chat, draft("typing"), 1);
        assertEquals("typing", drafts.getDraftText(chat));
        assertEquals(1, drafts.getDraftModel(chat).mMode);

        // Clearing by flag 1 removes only the mode 1 draft, so reads fall back to the mode 2
        // "kept" text.
        drafts.clearDraftsByFlags(chat, 1);
        assertEquals("kept", drafts.getDraftText(chat));
        assertTrue(drafts.hasDraft(chat));

        // With the secret tag, getDraftModel returns null although a draft is still stored;
        // clearDrafts is what then makes hasDraft false.
        chat.tag = ConversationHelper.TAG_SECRET;
        assertNull(drafts.getDraftModel(chat));
        drafts.clearDrafts(chat);
        assertFalse(drafts.hasDraft(chat));
    }

    @Test
    public void redPacketCommandsAreHeldBackUnlessTheWalletEntranceIsOpen() {
        RedPacketCommandChecker checker = new RedPacketCommandChecker();
        // A profile page link passes, while the create_redpacket link is held back.
        assertFalse(checker.shouldInterceptCommand("dingtalk://dingtalkclient/page/profile", chat));
        assertTrue(checker.shouldInterceptCommand("dingtalk://dingtalkclient/page/create_redpacket", chat));

        // With slash commands switched off, the dtmd create_redpacket link is still held back; the
        // switch is reset to null afterwards.
        GaeaConfigInterface.getInstance().update("im", "im_is_slash_command_enable", "false");
        assertTrue(checker.shouldInterceptCommand("dtmd://dingtalkclient/create_redpacket", chat));
        GaeaConfigInterface.getInstance().update("im", "im_is_slash_command_enable", null);
    }

    @Test
    public void aServiceGroupReplyCarriesItsContext() {
        ReplyMessage reply = new ReplyMessage();
        reply.replyContext = new ReplyMessage.ReplyContext();
        reply.replyContext.messageId = 42L;
        // isReply false shows up as reply type "2", and the numeric id 42 is stored as the string
        // "42".
        reply.replyContext.isReply = false;
        reply.replyContext.answerId = "a-7";
        Message message = IMEngine.getIMService(MessageBuilder.class).buildTextMessage("thanks");

        new ReplyContextMessageHandler(reply).prepareMessage(message);

        assertEquals("42", message.extension("svc_grp_context_msgid"));
        assertEquals("2", message.extension("svc_grp_context_reply_type"));
        assertEquals("a-7", message.extension("svc_grp_context_answer_id"));
    }
}
