package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Where the file preview says a file came from: a group chat ("im_group") or a single chat ("im_single"). */
public final class TransferSourceHelper {
    private TransferSourceHelper() {
    }

    public static String getTransferSource(Conversation conversation) {
        return conversation != null && conversation.type() == Conversation.TYPE_GROUP ? "im_group" : "im_single";
    }
}
