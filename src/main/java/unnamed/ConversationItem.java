package unnamed;

/**
 * A conversation as a list shows it.
 */
public class ConversationItem {
    private int pushCode;

    public int getPushCode() {
        return pushCode;
    }

    public void setPushCode(int pushCode) {
        this.pushCode = pushCode;
    }

    public ConversationItem() {
    }

    /** An item of a list in the activity. */
    public ConversationItem(android.app.Activity activity) {
        this.activity = activity;
    }

    protected android.app.Activity activity;
    private com.alibaba.android.dingtalkim.base.model.DingtalkConversation conversation;
    private String name;
    private com.alibaba.android.dingtalk.userbase.model.UserProfileObject userProfile;

    /** The conversation that the item shows, or null for an item of a user or a name only. */
    public com.alibaba.android.dingtalkim.base.model.DingtalkConversation getConversation() {
        return conversation;
    }

    public void setConversation(com.alibaba.android.dingtalkim.base.model.DingtalkConversation conversation) {
        this.conversation = conversation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The profile of the other user of a single chat. */
    public com.alibaba.android.dingtalk.userbase.model.UserProfileObject getUserProfile() {
        return userProfile;
    }

    /** The layout of the item's row; 0 for an item that draws no row of its own. */
    public int getLayoutId() {
        return 0;
    }

    /** Fills the row (holder) of the item for the conversation. */
    public void bindViewHolder(ViewHolder holder, com.alibaba.android.dingtalkim.base.model.DingtalkConversation conversation) {
    }

    /** The row of an item. */
    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
