package unnamed;

/** A reply being sent, with the service-group context it answers in (if any). */
public class ReplyMessage {
    public ReplyContext replyContext;

    /** What a service-group reply answers: the message, whether it is a reply, and the answer's id. */
    public static class ReplyContext {
        public long messageId;
        public boolean isReply;
        public String answerId;
    }
}
