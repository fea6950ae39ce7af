package com.alibaba.android.dingtalkim.topic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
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

/** The quick text reactions under a group message that mentions the user (TopicInteractionTipsViewHelper). */
@RunWith(RobolectricTestRunner.class)
public class TopicInteractionTipsViewHelperTest {
    private com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject signedIn;
    private static final String[] SWITCHES = {"xm7_secondary_android", "kp_message_emotion_guide_from_v2_android"};
    private Activity activity;
    private Conversation group;
    private View row;
    private TextView label;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        for (String key : SWITCHES) {
            GaeaConfigInterface.getInstance().update("im", key, "true");
        }
        AuthService.getInstance().setOpenId(1L);
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        me.uid = 1L;
        signedIn = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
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
        }, "Team", null, null, Conversation.TYPE_GROUP, 2L);
        ShadowLooper.idleMainLooper();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        label = new TextView(activity);
        label.setId(CardViewIds.tv_quick_topic_interaction);
        ViewStub stub = new ViewStub(activity, com.alibaba.android.rimet.R.layout.topic_interaction_tips_list);
        stub.setId(CardViewIds.vs_interaction_tips);
        layout.addView(label);
        layout.addView(stub);
        row = layout;
    }

    @After
    public void tearDown() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(signedIn);
        for (String key : SWITCHES) {
            GaeaConfigInterface.getInstance().update("im", key, "false");
        }
    }

    /** A message of user 2 in the group that mentions user 1. */
    private Message mention() {
        AuthService.getInstance().setOpenId(2L);
        MessageImpl message = new MessageImpl(new MessageContent.TextContent("@1 look"));
        message.atOpenIds.put(1L, "Me");
        message.sendTo(group, null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        return group.latestMessage();
    }

    @Test
    public void aMentionShowsTheTextReactionsAndATapSendsOne() {
        Message message = mention();
        TopicInteractionTipsViewHelper helper = new TopicInteractionTipsViewHelper();
        helper.bindTopicTips(activity, row, message, null);

        assertEquals(View.VISIBLE, helper.tipsList.getVisibility());
        assertEquals(4, helper.adapter.getItemCount());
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
        label.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRowHidesOnceTheUserReactedAndForAMessageThatMentionsNoOne() {
        Message message = mention();
        TopicInteractionObject topic = new TopicInteractionObject();
        TopicSampleEmotionsObject reacted = new TopicSampleEmotionsObject();
        reacted.uids = Collections.singletonList(1L);
        topic.sampleEmotions = Collections.singletonList(reacted);
        TopicInteractionTipsViewHelper helper = new TopicInteractionTipsViewHelper();
        helper.bindTopicTips(activity, row, message, topic);
        assertEquals(View.GONE, label.getVisibility());

        AuthService.getInstance().setOpenId(2L);
        new MessageImpl(new MessageContent.TextContent("plain")).sendTo(group, null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        TopicInteractionTipsViewHelper plain = new TopicInteractionTipsViewHelper();
        plain.bindTopicTips(activity, row, group.latestMessage(), null);
        assertEquals(View.GONE, label.getVisibility());
    }
}
