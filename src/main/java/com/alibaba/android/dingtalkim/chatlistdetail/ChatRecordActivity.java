/*
 * Builds a scrolling column and publishes the card controller as a page property. It then looks up
 * the conversation in memory and fetches its messages. Each interactive card message in the answer
 * becomes a row through addRow, which stamps it with the forward chain from the intent and keeps
 * the row in rows.
 */
package com.alibaba.android.dingtalkim.chatlistdetail;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkim.chatlistdetail.viewmodel.ChatDetailModel;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.List;

import unnamed.InteractiveCardItem;

/**
 * A forwarded chat record: the card messages of the conversation "conversation_id", each in its
 * record row (InteractiveCardItem), which came through the forwards "forward_msg_ids" (outermost
 * first). The page hands its rows their card controller ("interactive_card_controller").
 */
public class ChatRecordActivity extends DingtalkBaseActivity {
    public final List<InteractiveCardItem> rows = new ArrayList<>();
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        setContentView(scroll);
        // Set before the fetch starts, so every row bound later can read the controller from the
        // page.
        setProperty("interactive_card_controller", CardController.getInstance(ConversationUtils.buildControllerKey("im", this)));
        // May be null when the intent carries no chain; addRow then leaves the model's chain
        // empty.
        final ArrayList<String> chain = getIntent().getStringArrayListExtra("forward_msg_ids");
        Conversation conversation = IMEngine.getIMService(ConversationService.class)
                .getConversationFromMemory(getIntent().getStringExtra("conversation_id"));
        // The conversation is looked up in memory only; if it is not there, nothing is fetched and
        // the page stays empty.
        if (conversation == null) {
            return;
        }
        conversation.fetchMessages(null, false, false, false, 20, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (Message message : messages) {
                    // Messages of any other content type get no row.
                    if (message.messageContent() instanceof MessageContent.InteractiveCardContent) {
                        addRow(message, chain);
                    }
                }
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }
        });
    }

    private void addRow(Message message, ArrayList<String> chain) {
        InteractiveCardItem row = new InteractiveCardItem(this);
        // The row's view joins the column before the row is bound.
        list.addView(row.createView(list));
        ChatDetailModel item = new ChatDetailModel(message);
        if (chain != null) {
            // Copies the ids into the model's own list, in the intent's order.
            item.messageChain.addAll(chain);
        }
        // isReusable is false: each row here has a view of its own.
        row.bind(item, false);
        rows.add(row);
    }
}
