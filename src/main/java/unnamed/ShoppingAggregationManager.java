/*
 * Aggregation manager for shopping member conversations. It creates the aggregating conversation
 * with a fixed scheme extension, rewrites that extension on an existing conversation when it
 * differs, and delegates recognition, picking and filtering to ShoppingConversationUtils. The key
 * is read once at construction and returned unchanged afterwards.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.CreateConversationParams;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingAggregationManager extends BaseAggregationManager {
    public final String key;

    public ShoppingAggregationManager() {
        // Read once, so later changes to ShoppingConversationUtils.getKey() are not seen by this
        // instance.
        key = ShoppingConversationUtils.getKey();
    }

    @Override
    public String getLogTag() {
        return "[ShoppingAggregationManager]";
    }


    @Override
    public void createConversation(Callback<Conversation> callback) {
        Map<String, String> extension = new HashMap<>();
        CreateConversationParams params = new CreateConversationParams();
        // ensureExtension compares against this same scheme value, so the two must change
        // together.
        extension.put("scheme", "https://qr.im.example/page/member_messages");
        // Title, icon and first message are left null; the type mask and tag are fixed values.
        params.setTitle(null);
        params.setIcon(null);
        params.setMessage(null);
        params.setTypeMask(1);
        params.setTag(6L);
        params.setExtension(extension);
        List<Long> participants = new ArrayList<>();
        // A single fixed id is the only open id passed to the new conversation.
        participants.add(411801009L);
        params.setOpenIds(participants);
        params.setForceRpcIfLocalNotExist(true);
        // The callback receives the result of ConversationService.createConversation.
        IMEngine.getIMService(ConversationService.class).createConversation(callback, params);
    }


    @Override
    public void ensureExtension(Conversation shoppingService, boolean canChange) {
        if (shoppingService == null) {
            return;
        }
        // Writes a map holding only the scheme key, and only when the stored value differs.
        if (!TextUtils.equals("https://qr.im.example/page/member_messages", shoppingService.extension("scheme"))) {
            Map<String, String> extension = new HashMap<>();
            extension.put("scheme", "https://qr.im.example/page/member_messages");
            shoppingService.updateExtensionByKeys(extension);
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean isMemberConversation(Conversation conversation) {
        return ShoppingConversationUtils.isMemberConversation(conversation);
    }

    @Override
    public boolean isMemberMessage(Conversation conversation) {
        return ShoppingConversationUtils.isMemberMessage(conversation);
    }

    @Override
    public Conversation pickConversation(List<Conversation> inputList) {
        return ShoppingConversationUtils.pickConversation(inputList);
    }

    @Override
    public List<Conversation> filterConversations(List<Conversation> list) {
        return ShoppingConversationUtils.filterConversations(list);
    }
}
