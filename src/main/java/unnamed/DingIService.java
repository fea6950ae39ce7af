package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The DING server: a user's handling of a DING (confirm, remind later, ignore, read, quick reply, not handled, opened). */
public interface DingIService {
    void confirmDing(String dingId, RequestHandler<Void> handler);

    void remindLater(String dingId, RequestHandler<Void> handler);

    void ignoreDing(String dingId, RequestHandler<Void> handler);

    void markRead(String dingId, RequestHandler<Void> handler);

    void fastReply(String dingId, RequestHandler<Void> handler);

    void markNotHandled(String dingId, RequestHandler<Void> handler);

    void openDing(String dingId, RequestHandler<Void> handler);
}
