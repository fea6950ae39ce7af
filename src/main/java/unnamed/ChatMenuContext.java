package unnamed;

/** Where a message's menu was opened: the part of the text that was picked, if any. */
public class ChatMenuContext {
    public Object partialReplyObject;
}
