package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import com.alibaba.wukong.im.conversation.ConversationImpl;

import unnamed.ActivityIdentifyUtils;
import unnamed.ConversationHelper;

/** The chat screen, opened from the launcher ("IM: chat screen") on the chat "1:2". */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgActivityTest {
    private Conversation chat;

    @Before
    public void setUp() throws Exception {
        chat = com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest.signedInChatWithLee();
        for (int i = 0; i < 3; i++) {
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage("m" + i).sendTo(chat, null);
        }
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        AuthService.getInstance().setOpenId(1L);
        // the profile that openCorrectionSheet saves outlives the test (UserContext keeps it, with no way to drop one)
        java.lang.reflect.Field profiles = com.alibaba.android.dingtalk.userbase.UserContext.class.getDeclaredField("profiles");
        profiles.setAccessible(true);
        ((java.util.Map<?, ?>) profiles.get(com.alibaba.android.dingtalk.userbase.UserContext.getInstance())).remove(3L);
        // the file provider keeps its roots (this test's data directory) for the JVM: forget them
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    private static String rowText(ChatMsgActivity page, int position) {
        RecyclerView list = page.getMsgListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void listsTheChatsMessagesAndSendsATextTypedInTheInput() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertEquals("1:2", chat.conversationId());
        assertEquals("Lee", page.getTitle().toString());
        assertEquals(3, page.getChatItemAdapter().getItemCount());
        assertEquals("m0", rowText(page, 0));

        page.inputPanelView.getSendMessageEditText().setText("hello");
        page.inputPanelView.getSendButton().performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(4, page.getChatItemAdapter().getItemCount());
        assertEquals("hello", rowText(page, 3));
        assertEquals("", page.inputPanelView.getSendMessageEditText().getText().toString());
        Message latest = chat.latestMessage();
        assertEquals("hello", ((MessageContent.TextContent) latest.messageContent()).text());
        assertEquals(1L, latest.senderId());
    }

    @Test
    public void theChatsToDoTagIsCheckedWithTheServerASecondAfterItOpens() {
        ((ConversationImpl) chat).privateExtension.put("todoTag", "tag-1");
        LocalServer.getInstance().table("im.todo.tags").put("tag-1", Boolean.TRUE);
        LauncherTest.open("IM: chat screen");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(LocalServer.getInstance().table("im.todo.checks").containsKey("tag-1"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("im.todo.checks").get("tag-1"));
    }

    @Test
    public void theUnsentTextIsKeptAsTheChatsDraftUntilItIsSent() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        page.inputPanelView.getSendMessageEditText().setText("see you");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(page);
        try {
            assertEquals("see you", unnamed.DraftManager.getInstance().getDraftText(chat));
            ChatMsgActivity again = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
            ShadowLooper.idleMainLooper();
            assertEquals("see you", again.inputPanelView.getSendMessageEditText().getText().toString());

            again.inputPanelView.getSendButton().performClick();
            ShadowLooper.idleMainLooper();
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(again);
            assertFalse(unnamed.DraftManager.getInstance().hasDraft(chat));
        } finally {
            unnamed.DraftManager.getInstance().clearDrafts(chat);
        }
    }

    @Test
    public void aMessageThatArrivesInTheChatIsListedOnce() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        AuthService.getInstance().setOpenId(2L);
        IMEngine.getIMService(MessageBuilder.class).buildTextMessage("from Lee").sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        assertEquals(4, page.getChatItemAdapter().getItemCount());
        assertEquals("from Lee", rowText(page, 3));
    }

    @Test
    public void anUnknownConversationClosesTheScreen() {
        chat = null;
        LocalServer.getInstance().reset();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSecretChatClosesWhenTheAppGoesToTheBackgroundAndAPlainOneStays() {
        ChatMsgActivity plain = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("com.alibaba.android.rimet.background"));
        ShadowLooper.idleMainLooper();
        assertFalse(plain.isFinishing());

        ((ConversationImpl) chat).tag = ConversationHelper.TAG_SECRET;
        ChatMsgActivity secret = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(secret.isFinishing());
    }

    @Test
    public void jumpingToAMessageLoadsThePageAroundItAndBlinksItWithTheSearchedWord() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        long second = page.messageListController.getMessages().get(1).messageId();
        for (int i = 3; i < 30; i++) {
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage("m" + i).sendTo(chat, null);
        }
        ShadowLooper.idleMainLooper();
        page.loadMessagesAround("1:2", second, true, 0, Collections.singletonMap("keyword", "1"));
        ShadowLooper.idleMainLooper();
        assertEquals(22, page.getChatItemAdapter().getItemCount());
        assertEquals("m1", rowText(page, 1));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AbsChatViewHolder row = (AbsChatViewHolder) page.getMsgListView().getViewByPosition(1).getTag();
        assertTrue(row.highlighted);
        Spanned text = (Spanned) row.getHighlightTextView().getText();
        BackgroundColorSpan[] marks = text.getSpans(0, 2, BackgroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(1, text.getSpanStart(marks[0]));
    }

    @Test
    public void aMessageOfAnotherChatOpensThatChatOnItAndAMissingOneShowsTheError() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        long first = page.messageListController.getMessages().get(0).messageId();
        page.checkLoadToAnchor("other", first, false);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals("other", opened.getStringExtra("conversation_id"));

        ChatMsgActivity onMessage = Robolectric.buildActivity(ChatMsgActivity.class,
                opened.putExtra("conversation_id", "1:2")).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("m0", rowText(onMessage, 0));
        assertEquals(3, onMessage.getChatItemAdapter().getItemCount());

        page.loadMessagesAround("1:2", 9999L, true, 0, null);
        ShadowLooper.idleMainLooper();
        assertEquals("message not found: 9999", ShadowToast.getTextOfLatestToast());
        assertEquals(3, page.getChatItemAdapter().getItemCount());
    }

    private static void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the message that the chat's "third_msg" worker sends, and for its answer. */
    private Message awaitLatest(int type) throws InterruptedException {
        for (int i = 0; i < 100 && (chat.latestMessage() == null || chat.latestMessage().messageContent().type() != type); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        return chat.latestMessage();
    }

    private static ArrayList<UserIdentityObject> users(long uid, String nick) {
        UserIdentityObject user = new UserIdentityObject();
        user.uid = uid;
        user.nick = nick;
        user.mobile = "13800000000";
        user.source = 1;
        ArrayList<UserIdentityObject> users = new ArrayList<>();
        users.add(user);
        return users;
    }

    @Test
    public void aMemberPickedInTheAtListIsMentionedInTheInputOnlyForThePickerThisChatOpened() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        Intent picked = new Intent("com.workapp.choose.people.from.group.member")
                .putExtra("activity_identify", "ACTIVITY_IDENTIFY_AT")
                .putExtra("intent_key_at_seed", ChatMsgActivity.getAtSeed(page) + 1)
                .putParcelableArrayListExtra("choose_user_identities", users(2L, "Lee"));
        broadcast(picked);
        assertEquals("", page.inputPanelView.getSendMessageEditText().getText().toString());

        broadcast(picked.putExtra("intent_key_at_seed", ChatMsgActivity.getAtSeed(page)));
        assertEquals("@Lee\u0007", page.inputPanelView.getSendMessageEditText().getText().toString());
        assertEquals("Lee", page.atOpenIds.get(2L));
    }

    @Test
    public void aContactPickedForThisChatIsSentAsANameCardWithThePhoneOfAPhoneContact() throws Exception {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        broadcast(new Intent("com.workapp.choose.people.from.contact").putExtra("activity_identify", "another page")
                .putParcelableArrayListExtra("choose_user_identities", users(3L, "Wang")));
        broadcast(new Intent("com.workapp.choose.people.from.contact")
                .putExtra("activity_identify", ActivityIdentifyUtils.getIdentify(page))
                .putParcelableArrayListExtra("choose_user_identities", users(3L, "Wang")));
        Message card = awaitLatest(600);
        assertEquals(600, card.messageContent().type());
        assertEquals("{\"uid\":3,\"name\":\"Wang\",\"phone\":\"13800000000\",\"avatarMediaId\":null}",
                ((MessageContent.CustomMessageContent) card.messageContent()).extension());
        assertEquals(4, page.getChatItemAdapter().getItemCount());
    }

    @Test
    public void aPlaceAndSpaceFilesPickedForTheChatAreSent() throws Exception {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        broadcast(new Intent("com.workapp.action.poi_info").putExtra("intent_key_seed", page.getMenuSeed())
                .putExtra("poi_info_key", new PoiItem("p1", new LatLonPoint(30.25, 120.1), "West Lake", null))
                .putExtra("map_latitude", 30.5));
        MessageContent.CustomMessageContent place = (MessageContent.CustomMessageContent) chat.latestMessage().messageContent();
        assertEquals(104, place.type());
        assertEquals("{\"image\":null,\"latitude\":30.5,\"longitude\":120.1,\"title\":\"West Lake\"}", place.extension());

        SpaceDo file = new SpaceDo();
        file.spaceId = "s1";
        file.orgId = "5";
        ArrayList<SpaceDo> files = new ArrayList<>();
        files.add(file);
        broadcast(new Intent("com.workapp.msg.send").putParcelableArrayListExtra("msg_entity_list", files));
        Message sent = awaitLatest(500);
        SpaceDo back = new com.google.gson.Gson().fromJson(((MessageContent.CustomMessageContent) sent.messageContent()).extension(), SpaceDo.class);
        assertEquals("s1", back.spaceId);
        assertEquals("5", back.orgId);
    }

    @Test
    public void finishChatClosesOnlyASingleChat() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        broadcast(new Intent("finish_chat"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLongScreenshotOfTheSelectedMessagesHoldsTheChatAndEachPickedRow() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        rowText(page, 0);
        page.getMsgListView().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        page.getMsgListView().findViewHolderForAdapterPosition(2).itemView.performLongClick();
        assertEquals(2, page.getMessagesSelectManager().getSelectedMessages().size());

        broadcast(new Intent("intent_action_multiselect_screenshot"));
        ShadowLooper.idleMainLooper();
        assertEquals(3, page.lastScreenshot.screenshots.size());
        assertEquals(page.getMessagesSelectManager().getContentHeight() + ChatMsgActivity.getHeaderView(page).getMeasuredHeight(),
                page.lastScreenshot.height);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnpickedMessageLeavesTheLongScreenshot() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        rowText(page, 0);
        page.getMsgListView().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        page.getMsgListView().findViewHolderForAdapterPosition(2).itemView.performLongClick();
        page.getMsgListView().findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(1, page.getMessagesSelectManager().getSelectedMessages().size());

        broadcast(new Intent("intent_action_multiselect_screenshot"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.lastScreenshot.screenshots.size());
    }

    @Test
    public void aMessageIsForwardedToThePickedChatOnlyForThisChatsMenu() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        final Conversation[] other = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                other[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, "Wang", null, null, Conversation.TYPE_SINGLE, 3L);
        ShadowLooper.idleMainLooper();
        Message second = page.messageListController.getMessages().get(1);
        Intent forward = new Intent("com.workapp.conversation.FORWARD").putExtra("intent_key_im_forward_mode", 2)
                .putExtra("intent_key_menu_seed", page.getMenuSeed() + 1).putExtra("conversation_id", other[0].conversationId())
                .putExtra("message_id", String.valueOf(second.messageId()));
        broadcast(forward);
        assertEquals(null, other[0].latestMessage());

        broadcast(forward.putExtra("intent_key_menu_seed", page.getMenuSeed()));
        assertEquals("m1", ((MessageContent.TextContent) other[0].latestMessage().messageContent()).text());
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());

        ((ConversationImpl) page.getConversation()).findMessage(second.messageId()).recallStatus = 1;
        broadcast(forward);
        assertEquals("A recalled message cannot be forwarded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesPickedForQuickSendingAreSentOneByOne() throws Exception {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        broadcast(new Intent(page.getQuickSendPicKey()).putStringArrayListExtra("choose_picture_ids", paths));
        for (int i = 0; i < 150 && page.getChatItemAdapter().getItemCount() < 5; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        MessageContent.ImageContent second = (MessageContent.ImageContent) page.messageListController.getMessages().get(4)
                .messageContent();
        assertEquals(paths.get(1), second.url());
        assertEquals(4, second.width());
        assertEquals(5, page.getChatItemAdapter().getItemCount());

        rowText(page, 0);
        com.alibaba.android.dingtalkim.adapters.UserPictureViewHolder row = (com.alibaba.android.dingtalkim.adapters.UserPictureViewHolder)
                page.getMsgListView().getViewByPosition(4).getTag();
        assertTrue(row instanceof com.alibaba.android.dingtalkim.adapters.UserPictureToViewHolder);
        assertEquals(4, row.contentImage.getDrawable().getIntrinsicWidth());

        row.contentImage.performClick();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(com.alibaba.android.dingtalk.photoui.activitys.PicViewActivity.class.getName(), viewer.getComponent().getClassName());
        com.alibaba.laiwang.photokit.browser.PhotoObjectsFetcher shown =
                (com.alibaba.laiwang.photokit.browser.PhotoObjectsFetcher) viewer.getSerializableExtra("photoList_fetcher");
        assertEquals(paths.get(1), shown.getPhotoObject(viewer.getIntExtra("index", -1)).url);
    }

    @Test
    public void aRecalledTextIsEditedAgainWithItsMentionsAndAReplyAgainstItsSource() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        com.alibaba.android.dingtalkim.base.IMInterface.getInstance().getSessionState().atUseUid = true;
        com.alibaba.wukong.im.message.MessageImpl recalled =
                new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.TextContent("@2 see you"));
        recalled.atOpenIds.put(2L, "Lee");
        recalled.sendTo(page.getConversation(), null);
        ShadowLooper.idleMainLooper();
        page.reeditRecallMessage(recalled);
        assertEquals("@Lee\u0007see you", page.inputPanelView.getSendMessageEditText().getText().toString());
        assertEquals("Lee", page.atOpenIds.get(2L));

        page.inputPanelView.getSendMessageEditText().setText("");
        Message source = page.messageListController.getMessages().get(0);
        com.alibaba.wukong.im.message.MessageImpl reply = new com.alibaba.wukong.im.message.MessageImpl(
                new MessageContent.ReplyMessageContent(3, "agreed", source, "1:2"));
        reply.sendTo(page.getConversation(), null);
        ShadowLooper.idleMainLooper();
        page.reeditRecallMessage(reply);
        ShadowLooper.idleMainLooper();
        assertEquals("agreed", page.inputPanelView.getSendMessageEditText().getText().toString());
        assertEquals(source.messageId(), page.getCurrentMessage().messageId());
    }

    @Test
    public void aQuotedMarkdownJumpsToItsOriginalOnlyWhenItIsTheMessageTapped() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        long original = page.messageListController.getMessages().get(0).messageId();
        com.alibaba.wukong.im.message.MessageImpl quote =
                new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.RobotMarkdownContent(1200, "quote", "**m0**"));
        quote.extension.put("originalCid", "1:2");
        quote.extension.put("originalMsgId", String.valueOf(original));
        for (int i = 3; i < 30; i++) {
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage("m" + i).sendTo(chat, null);
        }
        quote.sendTo(page.getConversation(), null);
        ShadowLooper.idleMainLooper();
        assertEquals(31, page.getChatItemAdapter().getItemCount());

        page.messageId = quote.messageId() + 1;
        page.jumpToMarkdownOriginal(quote.messageId());
        ShadowLooper.idleMainLooper();
        assertEquals(31, page.getChatItemAdapter().getItemCount());

        page.messageId = quote.messageId();
        page.jumpToMarkdownOriginal(quote.messageId());
        ShadowLooper.idleMainLooper();
        assertEquals(21, page.getChatItemAdapter().getItemCount());
        assertEquals("m0", rowText(page, 0));
    }

    @Test
    public void theChatBackgroundThemeIsLoadedUnlessTheGroupHasAnOldGroupTheme() {
        com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeItemObject theme =
                new com.alibaba.android.dingtalkim.chat.theme.idl.object.ChatThemeItemObject();
        theme.themeId = 5;
        theme.version = 2;
        LocalServer.getInstance().table("im.chatThemes").put(5L, theme);
        ((ConversationImpl) chat).privateExtension.put("chatThemeId", "5");
        ((ConversationImpl) chat).privateExtension.put("chatThemeVersion", "2");
        ((ConversationImpl) chat).extension.put("groupTheme", "spring");
        ChatMsgActivity old = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertEquals(null, old.chatThemeItem);

        ((ConversationImpl) chat).extension.remove("groupTheme");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertEquals(5L, page.chatThemeItem.themeId);
    }

    @Test
    public void aSystemMessageShowsItsTipAndItsLinkOpensThePageItNames() {
        com.alibaba.wukong.im.message.MessageImpl tip =
                new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.TextContent("Lee joined. Say hello"));
        tip.creatorType = Message.CreatorType.SYSTEM;
        tip.extension.put("systemLink", "{\"type\":0,\"style\":0,\"links\":"
                + "[{\"action\":1,\"url\":\"https://qr.app.example/im/hello\",\"loc\":12,\"len\":9}]}");
        tip.sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        View row = page.getMsgListView().getViewByPosition(3);
        assertTrue(row.getTag() instanceof com.alibaba.android.dingtalkim.adapters.SystemMsgViewHolder);
        TextView content = row.findViewById(unnamed.CardViewIds.chatting_content_tv);
        assertEquals("Lee joined. Say hello", content.getText().toString());

        android.text.style.ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(),
                android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(12, ((Spanned) content.getText()).getSpanStart(links[0]));
        links[0].onClick(content);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://qr.app.example/im/hello", opened.getDataString());
    }

    @Test
    public void runsOfRobotNoticesAndOfInvitationsToTheGroupFoldIntoOneSystemRowEach() {
        for (String name : new String[]{"Ann", "Bob"}) {
            MessageContent.RobotMarkdownIconContent notice = new MessageContent.RobotMarkdownIconContent(1203);
            notice.extension().put("name", name);
            notice.extension().put("groupMarkdown", " shared a report");
            com.alibaba.wukong.im.message.MessageImpl message = new com.alibaba.wukong.im.message.MessageImpl(notice);
            message.extension.put("groupId", "g1");
            message.sendTo(chat, null);
        }
        invitation("Cy");
        invitation("Di");
        ShadowLooper.idleMainLooper();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();

        assertEquals(5, page.getChatItemAdapter().getItemCount());
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        TextView robots = page.getMsgListView().getViewByPosition(3).findViewById(unnamed.CardViewIds.chatting_content_tv);
        assertEquals("Ann, Bob  shared a report", robots.getText().toString());
        TextView invitations = page.getMsgListView().getViewByPosition(4).findViewById(unnamed.CardViewIds.chatting_content_tv);
        assertEquals("Lee invited Cy, Di to join the group", invitations.getText().toString());

        // one that arrives while the chat is open joins the row
        invitation("Ed");
        ShadowLooper.idleMainLooper();
        assertEquals(5, page.getChatItemAdapter().getItemCount());
        page.getMsgListView().layout(0, 0, 1080, 1920);
        invitations = page.getMsgListView().getViewByPosition(4).findViewById(unnamed.CardViewIds.chatting_content_tv);
        assertEquals("Lee invited Cy, Di, Ed to join the group", invitations.getText().toString());
    }

    private void invitation(String names) {
        com.alibaba.wukong.im.message.MessageImpl tip =
                new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.TextContent("Lee invited " + names));
        tip.creatorType = Message.CreatorType.SYSTEM;
        tip.extension.put("templateType", "1");
        tip.extension.put("operator", "Lee");
        tip.extension.put("names", names);
        tip.sendTo(chat, null);
    }

    @Test
    public void aTextToAChatThatOneHasLeftIsRefusedAndStaysInTheInput() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        ((ConversationImpl) page.getConversation()).status = Conversation.ConversationStatus.QUIT;
        page.inputPanelView.getSendMessageEditText().setText("still there?");
        page.inputPanelView.getSendButton().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("not a member of the conversation", ShadowToast.getTextOfLatestToast());
        assertEquals("still there?", page.inputPanelView.getSendMessageEditText().getText().toString());
        assertEquals(3, page.getChatItemAdapter().getItemCount());
    }

    @Test
    public void aMessageSentByBroadcastGoesOutOnlyFromTheChatOfItsConversation() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        com.alibaba.wukong.im.message.MessageImpl elsewhere =
                new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.TextContent("elsewhere"));
        elsewhere.conversation = new ConversationImpl("1:3", Conversation.TYPE_SINGLE);
        broadcast(new Intent("intent_action_send_message").putExtra("message", elsewhere));
        assertEquals(3, page.getChatItemAdapter().getItemCount());

        com.alibaba.wukong.im.message.MessageImpl here =
                new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.TextContent("from a card"));
        here.conversation = page.getConversation();
        broadcast(new Intent("intent_action_send_message").putExtra("message", here));
        assertEquals(4, page.getChatItemAdapter().getItemCount());
        assertEquals("from a card", rowText(page, 3));
    }
    /** Another reader (3) asks for a better translation of the target; the chat, opened again, shows the hint, whose link opens the sheet. */
    private androidx.fragment.app.DialogFragment openCorrectionSheet(com.alibaba.wukong.im.message.MessageImpl target) {
        com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel request =
                new com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionRequestModel();
        request.conversationId = "1:2";
        request.msgId = target.messageId();
        request.targetLanguageCode = "en";
        request.requestOpenId = 3L;
        com.alibaba.android.dingtalk.userbase.model.UserProfileObject cy = new com.alibaba.android.dingtalk.userbase.model.UserProfileObject();
        cy.uid = 3L;
        cy.nick = "Cy";
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfile(cy, 3L);
        LocalServer.getInstance().table("im.translationRequests").put(target.messageId(), new ArrayList<>(Collections.singletonList(request)));
        // the target is the peer's, so that its request makes a hint
        target.senderId = 2L;
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        TextView content = page.getMsgListView().getViewByPosition(3).findViewById(unnamed.CardViewIds.chatting_content_tv);
        assertEquals("Cy did not understand the translation of \"m0\", help with a better English translation",
                content.getText().toString());
        android.text.style.ClickableSpan link = ((Spanned) content.getText()).getSpans(0, content.length(), android.text.style.ClickableSpan.class)[0];
        assertEquals(content.getText().toString().indexOf("help"), ((Spanned) content.getText()).getSpanStart(link));
        link.onClick(content);
        ShadowLooper.idleMainLooper();

        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                page.getSupportFragmentManager().findFragmentByTag("SystemMsgViewHolder");
        return sheet;
    }

    @Test
    public void aNotUnderstoodHintOpensTheCorrectionSheetWhichSendsOnlyANonEmptyTranslation() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        com.alibaba.wukong.im.message.MessageImpl target =
                (com.alibaba.wukong.im.message.MessageImpl) page.messageListController.getMessages().get(0);
        target.localExtras.put("translate", "m0 translated");
        androidx.fragment.app.DialogFragment sheet = openCorrectionSheet(target);
        View view = sheet.getDialog().findViewById(unnamed.CardViewIds.fl_content_container);
        assertEquals("m0", ((TextView) view.findViewById(unnamed.CardViewIds.tv_original)).getText().toString());
        assertEquals("m0 translated", ((TextView) view.findViewById(unnamed.CardViewIds.tv_auto_translation)).getText().toString());
        View editor = view.findViewById(unnamed.CardViewIds.cv_mutual_translation);
        assertEquals(View.GONE, editor.getVisibility());
        view.findViewById(unnamed.CardViewIds.bt_provide_mutual_translation).performClick();
        assertEquals(View.VISIBLE, editor.getVisibility());

        view.findViewById(unnamed.CardViewIds.bt_commit_mutual_translation).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter a translation first", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.getDialog().isShowing());

        ((TextView) view.findViewById(unnamed.CardViewIds.et_mutual_translation)).setText("m0, said better");
        view.findViewById(unnamed.CardViewIds.bt_commit_mutual_translation).performClick();
        ShadowLooper.idleMainLooper();
        com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionModel kept =
                (com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionModel)
                        LocalServer.getInstance().table("im.translationCorrections").get(target.messageId());
        assertEquals("m0, said better", kept.translation);
        assertEquals("1:2", kept.conversationId);
        assertTrue(sheet.getDialog() == null || !sheet.getDialog().isShowing());
    }

    @Test
    public void theCorrectionSheetOfAMessageWithoutATranslationShowsItsEmptyState() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        com.alibaba.wukong.im.message.MessageImpl target =
                (com.alibaba.wukong.im.message.MessageImpl) page.messageListController.getMessages().get(0);
        View view = openCorrectionSheet(target).getDialog().findViewById(unnamed.CardViewIds.fl_content_container);
        assertEquals(View.VISIBLE, view.findViewById(unnamed.CardViewIds.empty_view).getVisibility());
        assertEquals(View.GONE, ((View) view.findViewById(unnamed.CardViewIds.tv_original).getParent()).getVisibility());

        // a request gives one hint: the chat opened again adds none
        ChatMsgActivity again = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertEquals(4, again.getChatItemAdapter().getItemCount());
    }

    @Test
    public void theDeleteActionOfTheBottomMenuRemovesThePickedMessagesFromTheChat() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page.selectMenuBar.getVisibility());
        rowText(page, 0);
        page.getMsgListView().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertEquals(View.VISIBLE, page.selectMenuBar.getVisibility());
        android.widget.Button delete = (android.widget.Button) page.selectMenuBar.getChildAt(0);
        assertEquals("Delete", delete.getText().toString());

        delete.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.getChatItemAdapter().getItemCount());
        assertEquals("m2", rowText(page, 1));
        assertEquals(2, ((ConversationImpl) chat).messages().size());
        assertEquals(View.GONE, page.selectMenuBar.getVisibility());
    }

    @Test
    public void theSaveActionOfTheBottomMenuSavesThePickedPictureThroughTheImModule() throws Exception {
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        new com.alibaba.android.dingtalkim.imtools.ChatMessageSender(chat).sendImage(picture.getPath(), null, "picked.png", 1);
        ShadowLooper.idleMainLooper();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        rowText(page, 0);
        page.getMsgListView().findViewHolderForAdapterPosition(3).itemView.performLongClick();
        android.widget.Button save = (android.widget.Button) page.selectMenuBar.getChildAt(1);
        assertEquals("Save", save.getText().toString());

        save.performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        java.io.File saved = new java.io.File(com.alibaba.doraemon.utils.StorageUtils.getExternalCacheDir(page,
                "im", "ImageMsgDownloader", com.alibaba.doraemon.utils.StorageUtils.FileType.IMAGES));
        assertEquals(1, saved.listFiles((dir, name) -> name.startsWith("picked")).length);
        assertEquals(View.GONE, page.selectMenuBar.getVisibility());
    }

    @Test
    public void thePlusPanelsCameraItemTakesAPhotoThatIsSentToTheChat() throws Exception {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        page.inputPanelView.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, page.addAppPanel.getVisibility());
        android.widget.Button camera = (android.widget.Button) page.addAppPanel.getChildAt(0);
        assertEquals("Camera", camera.getText().toString());

        camera.performClick();
        Intent capture = shadowOf(page).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(page).receiveResult(capture, android.app.Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, page.getChatItemAdapter().getItemCount());

        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // the camera writes the file that the provider's "camera_internal" uri names
        assertEquals("camera_internal", output.getPathSegments().get(0));
        java.io.File written = new java.io.File(new java.io.File(page.getFilesDir(), "camera"), output.getLastPathSegment());
        try (java.io.OutputStream out = new java.io.FileOutputStream(written)) {
            android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(capture, android.app.Activity.RESULT_OK, null);
        for (int i = 0; i < 150 && page.getChatItemAdapter().getItemCount() < 4; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, page.getChatItemAdapter().getItemCount());
        MessageContent.ImageContent photo = (MessageContent.ImageContent) chat.latestMessage().messageContent();
        assertEquals(4, photo.width());
    }

    @Test
    public void aCloudSpaceLinkShowsAsACardWithTheOpenHintOnlyOnAReceivedOne() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        String link = "{\"fileName\":\"plan.pdf\",\"fileType\":\"file\"}";
        AuthService.getInstance().setOpenId(2L);
        new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.CustomMessageContent(501, link)).sendTo(chat, null);
        AuthService.getInstance().setOpenId(1L);
        new com.alibaba.wukong.im.message.MessageImpl(new MessageContent.CustomMessageContent(501, link)).sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        rowText(page, 0);

        com.alibaba.android.dingtalkim.adapters.UserSpaceViewHolderV4 received = (com.alibaba.android.dingtalkim.adapters.UserSpaceViewHolderV4)
                page.getMsgListView().findViewHolderForAdapterPosition(3).itemView.getTag();
        com.alibaba.android.dingtalkim.adapters.UserSpaceLinkToViewHolderV4 sent = (com.alibaba.android.dingtalkim.adapters.UserSpaceLinkToViewHolderV4)
                page.getMsgListView().findViewHolderForAdapterPosition(4).itemView.getTag();
        assertTrue(received instanceof com.alibaba.android.dingtalkim.adapters.UserSpaceLinkFromViewHolderV4);
        assertEquals("plan.pdf", received.titleView.getText().toString());
        assertEquals(android.view.View.VISIBLE, received.statusView.getVisibility());
        assertEquals("plan.pdf", sent.titleView.getText().toString());
        assertEquals("Link to a file", sent.cardBinder.secondaryView.getText().toString());
        assertEquals(android.view.View.GONE, sent.statusView.getVisibility());
    }
}
