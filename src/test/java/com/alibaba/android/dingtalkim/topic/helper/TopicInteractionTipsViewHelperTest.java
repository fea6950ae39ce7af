/*
 * Tests the quick text reactions shown under a group message that mentions the signed-in user.
 * setUp turns on two config switches and signs in user 1. It seeds profiles for users 1 to 3,
 * creates a group from the launcher's create-group page, and loads that conversation by the id in
 * the intent that the page starts. Messages are then sent as user 2, and each check opens the chat
 * with the same intent and lays out its last row. tearDown restores the earlier profile, switches
 * the flags off, and clears the profiles cached on the device.
 */
package com.alibaba.android.dingtalkim.topic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalkim.topic.object.TopicInteractionObject;
import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Set;

import unnamed.CardViewIds;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.ChatItemAdapter;
import com.alibaba.android.rimet.LauncherTest;

/**
 * The quick text reactions under a group message that mentions the user (TopicInteractionTipsViewHelper), on the
 * group chat that the launcher's new group ("IM: create group") opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicInteractionTipsViewHelperTest {
    /**
     * The profile signed in before the test, put back in tearDown.
     */
    private com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject signedIn;
    private static final String[] SWITCHES = {"xm7_secondary_android", "kp_message_emotion_guide_from_v2_android"};
    /**
     * The intent that the create-group page started, reused to open the same group's chat.
     */
    private Intent chat;
    private Conversation group;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        for (String key : SWITCHES) {
            GaeaConfigInterface.getInstance().update("im", key, "true");
        }
        AuthService.getInstance().setOpenId(1L);
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        me.uid = 1L;
        // The current profile is saved before user 1 replaces it, so tearDown can restore it.
        signedIn = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
        for (long uid = 1L; uid <= 3L; uid++) {
            UserProfileModel profile = new UserProfileModel();
            profile.uid = uid;
            profile.nick = "User " + uid;
            LocalServer.getInstance().table("user_profiles").put(uid, profile);
        }
        com.alibaba.android.dingtalkim.activities.creategroup.CreateGroupActivity page =
                (com.alibaba.android.dingtalkim.activities.creategroup.CreateGroupActivity) LauncherTest.open("IM: create group");
        ShadowLooper.idleMainLooper();
        page.createButton.performClick();
        // Creating the group takes several posted steps, so the looper is idled ten times.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
        // The page's next started activity is the new group's chat, and its "conversation_id"
        // extra names the group.
        chat = shadowOf(page).getNextStartedActivity();
        IMEngine.getIMService(ConversationService.class).getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                group = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, chat.getStringExtra("conversation_id"));
        // Runs the callback, which sets group. The tests use group afterwards, so this lookup must
        // finish here.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(signedIn);
        for (String key : SWITCHES) {
            GaeaConfigInterface.getInstance().update("im", key, "false");
        }
        // the profiles that the group's creation read are kept on the device: drop them with the server's
        java.lang.reflect.Field profiles = com.alibaba.android.dingtalk.userbase.UserContext.class.getDeclaredField("profiles");
        profiles.setAccessible(true);
        ((java.util.Map<?, ?>) profiles.get(com.alibaba.android.dingtalk.userbase.UserContext.getInstance())).clear();
    }

    /** Sends a text of user 2 into the group, mentioning user 1 or no one. */
    private void sendFrom2(String text, boolean mentionMe) {
        // The open id is switched to 2 so the message counts as sent by user 2. It is set back to
        // 1 before the looper runs, so delivery is handled as user 1.
        AuthService.getInstance().setOpenId(2L);
        MessageImpl message = new MessageImpl(new MessageContent.TextContent(text));
        if (mentionMe) {
            // Mapping uid 1 to a name marks user 1 as mentioned.
            message.atOpenIds.put(1L, "Me");
        }
        message.sendTo(group, null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
    }

    /** The group's chat, opened as the new group's page opens it, and its last row laid out. */
    private View lastRow() {
        // setup() carries the activity through to resumed, with the intent that opens the same
        // group.
        ChatMsgActivity page = Robolectric.buildActivity(ChatMsgActivity.class, chat).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.getMsgListView();
        // A 0 spec is UNSPECIFIED; the layout at full screen size then makes the list create
        // holders for its visible rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The last adapter position is the newest message.
        return list.findViewHolderForAdapterPosition(page.getChatItemAdapter().getItemCount() - 1).itemView;
    }

    private static TopicInteractionTipsViewHelper helperOf(ChatMsgActivity page) {
        RecyclerView list = page.getMsgListView();
        // The row holder wraps the message's own holder. Only a tips text holder has a tips
        // helper, so the cast fails for any other kind of last row.
        ChatItemAdapter.RowHolder row = (ChatItemAdapter.RowHolder) list.findViewHolderForAdapterPosition(page.getChatItemAdapter().getItemCount() - 1);
        return ((ChatItemAdapter.TopicTipsTextMsgViewHolder) row.holder).tipsHelper;
    }

    @Test
    public void aMentionShowsTheTextReactionsAndATapSendsOne() {
        sendFrom2("@1 look", true);
        Message message = group.latestMessage();
        View row = lastRow();
        TopicInteractionTipsViewHelper helper = helperOf((ChatMsgActivity) row.getContext());
        TextView label = row.findViewById(CardViewIds.tv_quick_topic_interaction);

        assertEquals(View.VISIBLE, helper.tipsList.getVisibility());
        // The mentioned message offers four text reactions.
        assertEquals(4, helper.adapter.getItemCount());
        // The reaction list is laid out by hand so its children exist.
        helper.tipsList.measure(0, 0);
        helper.tipsList.layout(0, 0, 1080, 100);
        TextView first = (TextView) helper.tipsList.getChildAt(0);
        assertEquals("Received", first.getText().toString());
        first.performClick();
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked")
        Set<Long> uids = (Set<Long>) LocalServer.getInstance().table("im.topicTextEmotions").get(message.messageId() + "/received");
        assertEquals(Collections.singleton(1L), uids);

        // the label's guide shows once
        label.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The second tap shows no new dialog, so the latest dialog is still the dismissed one.
        label.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRowHidesOnceTheUserReactedAndAMessageThatMentionsNoOneHasNone() {
        sendFrom2("@1 look", true);
        TopicInteractionObject topic = new TopicInteractionObject();
        TopicSampleEmotionsObject reacted = new TopicSampleEmotionsObject();
        reacted.uids = Collections.singletonList(1L);
        topic.sampleEmotions = Collections.singletonList(reacted);
        // A topic whose sample emotion lists uid 1 is placed in the message's memory cache, so the
        // row sees that the user has already reacted.
        group.latestMessage().putMemoryCache(ChatItemAdapter.MEMORY_KEY_TOPIC, topic);
        View row = lastRow();
        assertEquals(View.GONE, row.findViewById(CardViewIds.tv_quick_topic_interaction).getVisibility());

        sendFrom2("plain", false);
        // A row of a message that mentions no one has no label view at all.
        assertEquals(null, lastRow().findViewById(CardViewIds.tv_quick_topic_interaction));
    }
}
