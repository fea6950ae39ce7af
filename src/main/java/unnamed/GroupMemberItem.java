/*
 * Conversation list row that opens member selection: tapping it logs a "Select_Member" click
 * tagged with the conversation id, then calls ShortcutLauncher.open for that conversation.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;

import java.util.HashMap;

public class GroupMemberItem extends ConversationItem {

    public GroupMemberItem(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return ChatItemLayouts.group_show_member_item_layout;
    }

    @Override
    public void bindViewHolder(ConversationItem.ViewHolder holder, @NonNull DingtalkConversation conversation) {
        // The listener is set on every bind, so a recycled row always acts on the conversation it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onSelectMemberClick(conversation, v));
    }

    public static void onSelectMemberClick(DingtalkConversation conversation, View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", ConversationUtils.getConversationId(conversation));
        CallbackWrapper.getInstance().uploadClickPropsWithSpmD("Select_Member", params);
        ShortcutLauncher.open(conversation);
    }
}
