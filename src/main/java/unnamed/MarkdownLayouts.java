package unnamed;

import com.alibaba.android.rimet.R;

/** The rows of markdown messages. */
public final class MarkdownLayouts {
    private MarkdownLayouts() {
    }

    /** The row of a received markdown message: the sender's name over the card. */
    public static int getFromItemLayout() {
        return R.layout.chatting_item_user_msg;
    }
}
