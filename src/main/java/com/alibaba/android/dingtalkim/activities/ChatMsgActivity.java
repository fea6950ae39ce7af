package com.alibaba.android.dingtalkim.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalkbase.widgets.views.InputPanelView;
import com.alibaba.android.dingtalkbase.widgets.views.swiperefresh.SwipeRefreshLayout;
import com.alibaba.android.dingtalkim.adapters.ChatItemAdapter;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.imtools.ChatMsgListView;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageListener;
import com.alibaba.wukong.im.MessageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.ImLogger;
import unnamed.MessageListController;
import unnamed.StringRes4;

/**
 * The chat screen of one conversation (extra "conversation_id"): its latest messages, the messages
 * that are sent or arrive, and the input that sends a text.
 */
public class ChatMsgActivity extends ChatMsgBaseActivity {
    private static final String TAG = "ChatMsgActivity";
    private static final int PAGE_SIZE = 20;

    private final MessageListener messageListener = new MessageListener() {
        @Override
        public void onAdded(List<Message> messages, DataType dataType) {
            boolean added = false;
            for (Message message : messages) {
                if (message.conversation() != null && conversation != null && messageListController != null
                        && TextUtils.equals(message.conversation().conversationId(), conversation.conversationId())) {
                    added |= messageListController.addMessage(message);
                }
            }
            if (added) {
                showMessages(messageListController.getMessages().size() - 1);
            }
        }

        @Override
        public void onChanged(List<Message> messages) {
            if (chatItemAdapter != null) {
                chatItemAdapter.refresh();
            }
        }

        @Override
        public void onRemoved(List<Message> messages) {
            if (messageListController != null && messageListController.getMessages().removeAll(messages)) {
                showMessages(-1);
            }
        }
    };

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(this);
        msgListView = new ChatMsgListView(this);
        swipeRefreshLayout.addView(msgListView);
        swipeRefreshLayout.setEnabled(false);
        inputPanelView = new InputPanelView(this);
        inputPanelView.getSendMessageEditText().setHint(StringRes4.chat_input_edit_hint);
        inputPanelView.getSendButton().setOnClickListener(v -> sendText());
        root.addView(swipeRefreshLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(inputPanelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        IMEngine.getIMService(MessageService.class).addMessageListener(messageListener);

        conversationCid = getIntent().getStringExtra("conversation_id");
        IMEngine.getIMService(ConversationService.class).getConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                if (!ActivityUtils.isActivityAlive(ChatMsgActivity.this)) {
                    return;
                }
                if (result == null) {
                    onException("404", "conversation not found");
                    return;
                }
                onConversationLoaded(result);
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "load conversation failed", conversationCid, code, reason);
                ActivityUtils.showToast(reason);
                finish();
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, conversationCid);
    }

    private void onConversationLoaded(Conversation loaded) {
        conversation = loaded;
        setTitle2(getConversationName(loaded));
        messageListController = new MessageListController(loaded);
        chatItemAdapter = new ChatItemAdapter(messageListController.getMessages());
        msgListView.setAdapter(chatItemAdapter);
        onConversationChanged(loaded);
        applyChatTheme();
        loadGroupTheme();
        messageListController.loadLatest(PAGE_SIZE, new Callback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> result) {
                showMessages(result.size() - 1);
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "load messages failed", code, reason);
            }

            @Override
            public void onProgress(List<Message> data, int progress) {
            }
        });
    }

    private void showMessages(int scrollTo) {
        if (chatItemAdapter == null) {
            return;
        }
        chatItemAdapter.refresh();
        if (scrollTo >= 0) {
            msgListView.scrollToPosition(scrollTo);
        }
    }

    /** Sends the input's text, its mentions written as the session says, and clears the input. */
    public void sendText() {
        String text = inputPanelView.getSendMessageEditText().getText().toString();
        if (conversation == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        text = restoreAtUids(text, IMInterface.getInstance().getSessionState().atUseUid, atOpenIds, false);
        Message message = IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text);
        if (!atOpenIds.isEmpty()) {
            message.atOpenIds().putAll(atOpenIds);
        }
        inputPanelView.getSendMessageEditText().setText("");
        atOpenIds.clear();
        message.sendTo(conversation, new Callback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                if (messageListController != null && messageListController.addMessage(sent)) {
                    showMessages(messageListController.getMessages().size() - 1);
                }
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "send failed", code, reason);
                ActivityUtils.showToast(reason);
            }

            @Override
            public void onProgress(Message data, int progress) {
            }
        });
    }

    @Override
    public void setTitle2(String title) {
        setTitle(title);
    }

    @Override
    public void checkLoadToAnchor(String cid, long msgId, boolean isJumpToReplyMsg) {
        if (conversation != null && TextUtils.equals(cid, conversation.conversationId())) {
            loadMessagesAround(cid, msgId, true, 0, null);
        } else {
            startActivity(new Intent(this, ChatMsgActivity.class).putExtra("conversation_id", cid));
        }
    }

    /** Shows the page of messages around the message mid (up to it, and what follows), scrolled to it. */
    @Override
    public void loadMessagesAround(String cid, final long mid, boolean process, int order,
                                   Map<String, String> graceParams) {
        if (conversation == null || messageListController == null) {
            return;
        }
        conversation.getMessage(mid, new Callback<Message>() {
            @Override
            public void onSuccess(final Message anchor) {
                if (anchor == null) {
                    return;
                }
                conversation.fetchMessages(anchor, false, true, true, PAGE_SIZE, new Callback<List<Message>>() {
                    @Override
                    public void onSuccess(final List<Message> before) {
                        conversation.fetchMessages(anchor, true, true, false, PAGE_SIZE, new Callback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> after) {
                                List<Message> page = new ArrayList<>(before);
                                page.addAll(after);
                                messageListController.getMessages().clear();
                                messageListController.getMessages().addAll(page);
                                messageId = mid;
                                showMessages(before.size() - 1);
                            }

                            @Override
                            public void onException(String code, String reason) {
                                ImLogger.log(TAG, "load after anchor failed", code, reason);
                            }

                            @Override
                            public void onProgress(List<Message> data, int progress) {
                            }
                        });
                    }

                    @Override
                    public void onException(String code, String reason) {
                        ImLogger.log(TAG, "load before anchor failed", code, reason);
                    }

                    @Override
                    public void onProgress(List<Message> data, int progress) {
                    }
                });
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger.log(TAG, "anchor not found", mid, code, reason);
            }

            @Override
            public void onProgress(Message data, int progress) {
            }
        });
    }

    @Override
    public void onDestroy() {
        IMEngine.getIMService(MessageService.class).removeMessageListener(messageListener);
        super.onDestroy();
    }
}
