/*
 * Exercises the biz.chat plugin actions from a Robolectric activity through a PluginManager. It
 * checks the answers (a map keyed by callback id), the local server tables, the conversation table
 * and the activities started. Before each test the listed server tables are copied aside and
 * emptied, and the signed-in open id is set to 7. After each test the manager is destroyed, the
 * profile cleared, the open id restored and every table refilled from its copy. Actions that wait
 * on a picker broadcast or a dialog are driven by hand before their answer is read.
 */
package com.alibaba.lightapp.runtime.plugin.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.PluginActions;
import com.alibaba.lightapp.runtime.PluginManager;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.selrovel.idl.server.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The chat JS API (biz.chat), called by a page through the runtime's plugin table. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Signed-in user's id; one-to-one conversation ids here are built from it and the peer, e.g.
     * "7:9", and the files helper chat is "7:7".
     */
    private static final long ME = 7L;
    private final Map<String, ActionResponse> answers = new HashMap<>();
    private Activity page;
    private PluginManager plugins;

    /** The server's tables that these tests fill: emptied for each test, and given back as they were after it. */
    private static final String[] TABLES = {"im.conversations", "im.openConversationIds", "im.openMessageIds",
            "im.chatIds", "im.customEmotions", "contact.staffUids", "upload_files", "oapi_cid_tokens", "oapi_corp_orgs", "im.orgGroups"};
    /**
     * One copy per table, taken before the clear in signedIn, so the live table can be emptied
     * without losing what it held.
     */
    private final Map<String, Map<Object, Object>> kept = new HashMap<>();
    /**
     * Open id from before the test, given back in signedOut so later tests see the same sign-in.
     */
    private long signedInBefore;

    @Before
    public void signedIn() {
        // Each table is copied before it is cleared; in the other order the copy would be empty
        // and signedOut would restore nothing.
        for (String name : TABLES) {
            Map<Object, Object> table = LocalServer.getInstance().table(name);
            kept.put(name, new HashMap<>(table));
            table.clear();
        }
        // Read before setOpenId overwrites it.
        signedInBefore = AuthService.getInstance().getOpenId();
        AuthService.getInstance().setOpenId(ME);
        page = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is built after the open id is set, so the actions run as user 7.
        plugins = new PluginManager(page, answers::put);
    }

    /** Signs the user in as sign-in does: with a profile that holds org 5, of corp id "corp-5". */
    private static void signInToCorp5() {
        OrgEmployeeExtensionObject org = new OrgEmployeeExtensionObject();
        org.orgId = 5L;
        org.orgDetail = new OrgDetailObject();
        org.orgDetail.orgId = 5L;
        // "corp-5" is the prefix used by the staff table keys below ("corp-5:s9") and the corpId
        // sent to createSceneGroup.
        org.orgDetail.corpId = "corp-5";
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = ME;
        // The profile holds exactly this one org, so a corp id other than "corp-5" is not the
        // user's.
        me.orgEmployees = java.util.Collections.singletonList(org);
        UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void signedOut() {
        // The manager is destroyed before the state it reads is reset.
        plugins.destroy();
        // Tests that never call signInToCorp5 start with no profile after this.
        UserContext.getInstance().saveProfileExtension(null);
        AuthService.getInstance().setOpenId(signedInBefore);
        for (String name : TABLES) {
            Map<Object, Object> table = LocalServer.getInstance().table(name);
            // Clearing before putAll drops whatever the test added and leaves exactly the kept
            // entries.
            table.clear();
            table.putAll(kept.get(name));
        }
    }

    /**
     * Args come as JSON text; the answer is read from answers under callbackId.
     */
    private void call(String action, String args, String callbackId) throws Exception {
        plugins.execute("biz.chat." + action, new JSONObject(args), callbackId);
        PluginActions.awaitRun();
        ShadowLooper.idleMainLooper();
    }

    private static List<? extends Message> messages(String cid) {
        // If no conversation with cid is in the table, the cast gives null and messages() throws a
        // NullPointerException.
        return ((ConversationImpl) ConversationServiceImpl.table().get(cid)).messages();
    }

    @Test
    public void openConversationOpensTheChatWithTheText() throws Exception {
        // With ME = 7 and uid "9" the opened chat's id is "7:9", and the text goes into the input
        // field extra.
        call("openConversation", "{\"uid\":\"9\",\"text\":\"hello\"}", "1");
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7:9", chat.getStringExtra("conversation_id"));
        assertEquals("hello", chat.getStringExtra("intent_key_input_content"));

        // A uid that is not a number opens nothing and answers ERROR.
        call("openConversation", "{\"uid\":\"nobody\"}", "2");
        assertEquals(ActionResponse.Status.ERROR, answers.get("2").status);
    }

    @Test
    public void anAsyncActionReadsItsCallOffThePagesThreadAndAnswersIt() throws Exception {
        // The conversation table is not among TABLES, so this test removes its entry itself at the
        // end.
        ConversationServiceImpl.table().put(ME + ":9", new ConversationImpl(ME + ":9", 1));
        List<Thread> readOn = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Each optString call records the calling thread, so the assert below shows where the
        // action read its arguments.
        JSONObject args = new JSONObject("{\"cid\":\"" + ME + ":9\"}") {
            @Override
            public String optString(String name) {
                readOn.add(Thread.currentThread());
                return super.optString(name);
            }
        };
        plugins.execute("biz.chat.getConversationInfo", args, "1");
        PluginActions.awaitRun();
        ShadowLooper.idleMainLooper();
        // The main looper's thread must not be among the readers.
        assertFalse(readOn.contains(android.os.Looper.getMainLooper().getThread()));
        assertEquals(ME + ":9", ((JSONObject) answers.get("1").result).getString("cid"));
        ConversationServiceImpl.table().remove(ME + ":9");
    }

    @Test
    public void aLinkSentToTheFilesHelperLandsInTheUsersOwnChat() throws Exception {
        // A filesHelper contact sends to the user's own chat, "7:7"; messageType 0 arrives as a
        // linked content with the title and href.
        call("sendMessageToContact", "{\"contactType\":\"filesHelper\",\"messageType\":0,\"messageTitle\":\"Report\","
                + "\"messageHref\":\"https://example.test/r\",\"messageImage\":\"\"}", "1");
        List<? extends Message> sent = messages(ME + ":" + ME);
        assertEquals(1, sent.size());
        MessageContent.LinkedContent link = (MessageContent.LinkedContent) sent.get(0).messageContent();
        assertEquals("https://example.test/r", link.url());
        assertEquals("Report", link.title());

        // an unknown contact or message type is refused before anything is sent
        call("sendMessageToContact", "{\"contactType\":\"boss\",\"messageType\":0}", "2");
        // Result codes tell the cases apart: 1 for the unknown contact type "boss", 2 for the
        // unknown message type 5.
        call("sendMessageToContact", "{\"messageType\":5}", "3");
        assertEquals(1L, answers.get("2").result);
        assertEquals(2L, answers.get("3").result);
        // Still one message, so neither refused call sent anything.
        assertEquals(1, messages(ME + ":" + ME).size());
    }

    @Test
    public void chooseConversationAnswersWhatThePickerSends() throws Exception {
        // No answer yet, because the action waits for the picker's FORWARD broadcast.
        call("chooseConversation", "{}", "1");
        assertFalse(answers.containsKey("1"));
        // The broadcast's conversation id and title come back to the page as id and title once the
        // main looper runs.
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("com.workapp.conversation.FORWARD")
                .putExtra("conversation_id", "$group1").putExtra("conversation_title", "Team"));
        ShadowLooper.idleMainLooper();
        assertEquals(ActionResponse.Status.OK, answers.get("1").status);
        JSONObject picked = (JSONObject) answers.get("1").result;
        assertEquals("$group1", picked.getString("id"));
        assertEquals("Team", picked.getString("title"));
    }

    @Test
    public void aReplySentToTheChatMentionsTheUsers() throws Exception {
        // Members 7 and 9 make user 9 a valid mention in this group.
        ConversationImpl group = new ConversationImpl("$group2", 2);
        group.members.add(ME);
        group.members.add(9L);
        ConversationServiceImpl.table().put("$group2", group);

        // The mention map key "9" is stored as the long 9, and mid 41 is kept as the extension
        // string "41".
        call("sendReplyToInputPanel", "{\"cid\":\"$group2\",\"mid\":41,\"replyContent\":\"done\",\"atOpenIds\":{\"9\":\"Bob\"}}", "1");
        assertEquals(ActionResponse.Status.OK, answers.get("1").status);
        Message reply = messages("$group2").get(0);
        assertEquals("Bob", reply.atOpenIds().get(9L));
        assertEquals("41", reply.extension("reply_message_id"));

        // a conversation that is not there fails
        call("sendReplyToInputPanel", "{\"cid\":\"$gone\",\"mid\":41,\"replyContent\":\"x\"}", "2");
        assertEquals(ActionResponse.Status.ERROR, answers.get("2").status);

        // a page of the corp names them by open ids: the conversation's, the message's and the staff member's
        group.extension.put("orgId", "5");
        // The group's orgId "5" matches org 5 in this profile, which lets the open-id form be
        // resolved for this corp.
        signInToCorp5();
        // Maps staff id s9 of corp-5 to uid 9, the open conversation id openG2 to "$group2", and
        // the open message id openM41 to 41.
        LocalServer.getInstance().table("contact.staffUids").put("corp-5:s9", 9L);
        LocalServer.getInstance().table("im.openConversationIds").put("openG2", "$group2");
        LocalServer.getInstance().table("im.openMessageIds").put("openM41", 41L);
        // The same reply given by open ids must resolve to the same mention (uid 9) and the same
        // replied message (41).
        call("sendReplyToInputPanel", "{\"cidEnc\":\"openG2\",\"msgIdEnc\":\"openM41\",\"replyContent\":\"again\","
                + "\"atDingTalkIds\":{\"s9\":\"Bob\"}}", "3");
        ShadowLooper.idleMainLooper();
        // Index 1 is this reply; the first reply above is at index 0.
        Message second = messages("$group2").get(1);
        assertEquals("Bob", second.atOpenIds().get(9L));
        assertEquals("41", second.extension("reply_message_id"));
    }

    @Test
    public void enterConversationByItsOpenIdOpensTheChat() throws Exception {
        // Only "open-1" is mapped, so "open-2" below has no conversation.
        LocalServer.getInstance().table("im.openConversationIds").put("open-1", "$group3");
        call("enterConversation", "{\"openConversationId\":\"open-1\"}", "1");
        assertEquals(ActionResponse.Status.OK, answers.get("1").status);
        assertEquals("$group3", shadowOf(page).getNextStartedActivity().getStringExtra("conversation_id"));

        call("enterConversation", "{\"openConversationId\":\"open-2\"}", "2");
        assertEquals(ActionResponse.Status.ERROR, answers.get("2").status);
        // An unmapped open id answers errorCode 404.
        assertEquals(404, ((JSONObject) answers.get("2").result).getInt("errorCode"));
    }

    @Test
    public void aCollectedStickerIsUploadedOnceTheUserConfirms() throws Exception {
        // A real 8x8 PNG in the cache dir gives the upload a file to read.
        File picture = new File(page.getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // stickerUrls is a string holding a JSON array, so the file URI is escaped twice.
        call("collectSticker", "{\"stickerUrls\":\"[\\\"" + picture.toURI() + "\\\"]\"}", "1");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // In this dialog the negative button confirms; the positive one cancels, as the second
        // call shows.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Polls up to 200 times with 10 ms sleeps (about 2 seconds), draining the main looper each
        // round, until the upload posts its answer.
        for (int i = 0; i < 200 && !answers.containsKey("1"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ActionResponse.Status.OK, answers.get("1").status);
        Map<Object, Object> stickers = LocalServer.getInstance().table("im.customEmotions");
        assertEquals(1, stickers.size());
        // The stored sticker key starts with "@upload/", the uploaded file's reference.
        assertTrue(stickers.keySet().iterator().next().toString().startsWith("@upload/"));

        // cancel answers the user's cancel (-1) and uploads nothing
        call("collectSticker", "{\"stickerUrls\":\"[\\\"" + picture.toURI() + "\\\"]\"}", "2");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel answers at once with errorCode -1, and the table still holds the single
        // sticker.
        ShadowLooper.idleMainLooper();
        assertEquals(-1, ((JSONObject) answers.get("2").result).getInt("errorCode"));
        assertEquals(1, stickers.size());
    }

    @Test
    public void aPickedConversationReachesThePageAsATokenThatOpensIt() throws Exception {
        call("pickConversation", "{\"corpId\":\"corp-1\"}", "1");
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("com.workapp.conversation.FORWARD")
                .putExtra("conversation_id", "$group4").putExtra("conversation_title", "Ops"));
        // The main looper is drained twice before the answer is read.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        JSONObject picked = (JSONObject) answers.get("1").result;
        assertEquals("Ops", picked.getString("title"));
        // The page gets an opaque token, not the internal id "$group4".
        String token = picked.getString("cid");
        assertFalse(token.contains("$group4"));

        // Passing the token back to open starts the chat for "$group4"; a string that was never
        // issued gives ERROR.
        call("open", "{\"cid\":\"" + token + "\"}", "2");
        assertEquals(ActionResponse.Status.OK, answers.get("2").status);
        assertEquals("$group4", shadowOf(page).getNextStartedActivity().getStringExtra("conversation_id"));

        call("open", "{\"cid\":\"forged\"}", "3");
        assertEquals(ActionResponse.Status.ERROR, answers.get("3").status);
    }

    @Test
    public void aSceneGroupIsMadeWithTheCorpsStaffAndAnsweredByItsChatId() throws Exception {
        // Staff id s1 of corp-5 maps to uid 9, which must become a member alongside the user.
        signInToCorp5();
        LocalServer.getInstance().table("contact.staffUids").put("corp-5:s1", 9L);
        call("createSceneGroup", "{\"corpId\":\"corp-5\",\"title\":\"Launch\",\"type\":\"2\",\"staffIds\":[\"s1\"]}", "1");
        ShadowLooper.idleMainLooper();
        String chatId = ((JSONObject) answers.get("1").result).getString("chatId");
        // Chat ids are stored under the org id and the chat id, e.g. "5:" + chatId, and map to the
        // conversation id.
        String cid = (String) LocalServer.getInstance().table("im.chatIds").get("5:" + chatId);
        ConversationImpl group = (ConversationImpl) ConversationServiceImpl.table().get(cid);
        assertEquals("Launch", group.title());
        assertTrue(group.members.contains(9L) && group.members.contains(ME));

        // staff the corp does not have, or a corp the user is not in, make nothing
        call("createSceneGroup", "{\"corpId\":\"corp-5\",\"title\":\"X\",\"staffIds\":[\"s2\"]}", "2");
        // corp-6 is not in the profile, and s2 has no staff mapping for corp-5, so both answer
        // ERROR.
        call("createSceneGroup", "{\"corpId\":\"corp-6\",\"title\":\"X\"}", "3");
        ShadowLooper.idleMainLooper();
        assertEquals(ActionResponse.Status.ERROR, answers.get("2").status);
        assertEquals(ActionResponse.Status.ERROR, answers.get("3").status);
        // Only the first group's chat id was stored.
        assertEquals(1, LocalServer.getInstance().table("im.chatIds").size());
    }

    @Test
    public void aCorpsGroupIsPickedInItsOrgAndAnUnknownCorpIsRefused() throws Exception {
        // Maps corp1 to org 5; the picker here answers on its own broadcast action, not FORWARD.
        LocalServer.getInstance().table("oapi_corp_orgs").put("corp1", 5L);
        call("chooseConversationByCorpId", "{\"corpId\":\"corp1\"}", "1");
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("choose_enterprise_group_conversation_back")
                .putExtra("conversation_id", "$group5").putExtra("conversation_title", "Sales"));
        ShadowLooper.idleMainLooper();
        assertEquals("$group5", ((JSONObject) answers.get("1").result).getString("chatId"));

        call("chooseConversationByCorpId", "{\"corpId\":\"nobody\"}", "2");
        // A corp id with no org mapping answers errorCode 8.
        assertEquals(8, ((JSONObject) answers.get("2").result).getInt("errorCode"));
    }

    @Test
    public void toConversationWithoutAChatIdOpensTheCorpsAllMembersGroup() throws Exception {
        LocalServer.getInstance().table("oapi_corp_orgs").put("corp1", 5L);
        // Key "5:1" under org 5 is the group opened when no chat id is given.
        LocalServer.getInstance().table("im.orgGroups").put("5:1", "$all5");
        call("toConversation", "{\"corpId\":\"corp1\"}", "1");
        ShadowLooper.idleMainLooper();
        assertEquals(ActionResponse.Status.OK, answers.get("1").status);
        assertEquals("$all5", shadowOf(page).getNextStartedActivity().getStringExtra("conversation_id"));
    }
}
