package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Secret (end-to-end encrypted) conversations: extension "secret" is "1". */
public final class SecretConversationHelper {
    private SecretConversationHelper() {
    }

    public static boolean isSecret(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("secret"));
    }

    /** Features like group to-dos work in every conversation but secret ones. */
    public static boolean isSupported(Conversation conversation) {
        return conversation != null && !isSecret(conversation);
    }

    /** Sends a comment on the message to the server; the listener hears the comment that was made. */
    public static void sendComment(com.alibaba.wukong.im.Message parent,
                                   com.alibaba.wukong.im.message.MessageBuilderParam params, boolean silent,
                                   com.alibaba.android.dingtalkbase.rpc.ApiEventListener<com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel> listener) {
        ServiceLocator.get(CommentIService.class).addComment(parent.messageId(),
                parent.conversation() == null ? null : parent.conversation().conversationId(), params.text,
                new ApiConvertCallback<com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel,
                        com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel>(listener) {
                    @Override
                    public com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel convertDo(
                            com.alibaba.dingtalk.cspacebase.idl.model.CommentIContentModel result) {
                        return result;
                    }
                });
    }
}
