/*
 * Shows a plain list of conversation names. Once the conversation list loads, the conversations
 * that may take a forward fill targets, and their display names fill the adapter in the same
 * order, so a tapped position indexes targets directly. A tap builds the forward broadcast from
 * the picked conversation and this page's own extras, then closes the page.
 */
package com.alibaba.android.dingtalkim.forward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ForwardConversationUtils;

/**
 * The page where a message (extra "message_id") is forwarded: it lists the user's chats that may
 * take a forward (ForwardConversationUtils) and tells the picked one, with the opening chat's menu
 * seed, on the broadcast "com.workapp.conversation.FORWARD" that the chat's ChatMsgForwardHandler
 * takes. The first commit opens it through IMInterface.openPageWithName and holds no page of its own.
 */
public class ForwardPickActivity extends Activity {
    /**
     * Filled only by the load callback; until then the list has no adapter and no rows to tap.
     */
    public final ArrayList<DingtalkConversation> targets = new ArrayList<>();
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        // The position matches targets because names is built by walking targets in order.
        listView.setOnItemClickListener((parent, view, position, id) -> forwardTo(targets.get(position)));
        IMEngine.getIMService(ConversationService.class).listConversations(new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Only targets is kept; the other collections the helper fills are thrown away.
                ForwardConversationUtils.collectForwardConversations(conversations, targets, new ArrayList<>(),
                        new HashMap<>(), new ArrayList<>());
                List<String> names = new ArrayList<>();
                for (DingtalkConversation target : targets) {
                    names.add(ConversationUtils.getDisplayName(target));
                }
                listView.setAdapter(new ArrayAdapter<>(ForwardPickActivity.this, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onException(String code, String reason) {
                // A failed load closes the page without forwarding.
                finish();
            }

            @Override
            public void onProgress(List<Conversation> data, int progress) {
            }
        }, Integer.MAX_VALUE, 0);
    }

    private void forwardTo(DingtalkConversation target) {
        // The conversation id comes from the pick; the message id and menu seed come from this
        // page's intent, and the seed is 0 when that intent has none.
        Intent forward = new Intent("com.workapp.conversation.FORWARD")
                .putExtra("intent_key_im_forward_mode", 2)
                .putExtra("intent_key_menu_seed", getIntent().getLongExtra("intent_key_menu_seed", 0L))
                .putExtra("conversation_id", target.mConversation.conversationId())
                .putExtra("message_id", getIntent().getStringExtra("message_id"));
        // A local broadcast, so only receivers registered in this app's process hear it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(forward);
        // One pick per page: it closes right after sending.
        finish();
    }
}
