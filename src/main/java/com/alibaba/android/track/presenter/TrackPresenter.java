/*
 * Loads one card's items; kind picks both the IM query and how conversations become items.
 * loadData asks the ConversationService for up to MAX_ITEMS conversations. The callback turns the
 * result into TrackItems through toItems and hands them to the view. A failure hands over an empty
 * list instead.
 */
package com.alibaba.android.track.presenter;

import android.util.Patterns;

import com.alibaba.android.track.model.TrackItem;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Loads a track card's recent items from the IM: the recent chats, the recent groups, or the links
 * in the latest messages of the recent chats. An item has no track id of its own (-1), so a tap
 * on it opens the whole track page.
 */
public class TrackPresenter implements TrackContact.Presenter {
    public static final int KIND_CONVERSATIONS = 0;
    public static final int KIND_GROUPS = 1;
    public static final int KIND_LINKS = 2;
    /**
     * Caps both the number of conversations asked for and the total number of links collected.
     */
    public static final int MAX_ITEMS = 20;

    private final TrackContact.View view;
    private final int kind;

    public TrackPresenter(TrackContact.View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void loadData() {
        // onProgress does nothing, so the card changes only on the final result or on an error.
        Callback<List<Conversation>> callback = new Callback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                view.update(toItems(conversations));
            }

            @Override
            public void onException(String code, String reason) {
                // An empty list, which per the view contract hides the card.
                view.update(new ArrayList<TrackItem>());
            }

            @Override
            public void onProgress(List<Conversation> conversations, int progress) {
            }
        };
        ConversationService service = IMEngine.getIMService(ConversationService.class);
        // Groups come from the local group list; conversations and links share the same
        // conversation query.
        if (kind == KIND_GROUPS) {
            service.listLocalGroupConversations(callback, MAX_ITEMS);
        } else {
            service.listConversations(callback, MAX_ITEMS, 0);
        }
    }

    /**
     * A null list gives no items. The chats and groups kinds give one item per conversation,
     * titled with its title. The links kind scans only each conversation's latest text message for
     * web URLs and keeps adding across conversations until MAX_ITEMS. Example: three conversations
     * with eight links each give 8, 8, then 4, which makes 20.
     */
    private List<TrackItem> toItems(List<Conversation> conversations) {
        List<TrackItem> items = new ArrayList<>();
        if (conversations == null) {
            return items;
        }
        for (Conversation conversation : conversations) {
            if (kind != KIND_LINKS) {
                items.add(item(TrackItem.TYPE_CONVERSATION, conversation.title()));
                continue;
            }
            Message latest = conversation.latestMessage();
            MessageContent content = latest == null ? null : latest.messageContent();
            // A missing latest message, non-text content or null text contributes nothing.
            if (content instanceof MessageContent.TextContent && ((MessageContent.TextContent) content).text() != null) {
                Matcher links = Patterns.WEB_URL.matcher(((MessageContent.TextContent) content).text());
                // find() runs before the size check, so once 20 items are held no more are added,
                // even from later conversations.
                while (links.find() && items.size() < MAX_ITEMS) {
                    items.add(item(TrackItem.TYPE_LINK, links.group()));
                }
            }
        }
        return items;
    }

    /**
     * The id is always -1 and type is one of the two TrackItem types.
     */
    private static TrackItem item(int type, String title) {
        TrackItem item = new TrackItem();
        item.id = -1;
        item.type = type;
        item.title = title;
        return item;
    }
}
