package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The server's group services of the IM module. */
public interface GroupIService {
    void updateGroupSecurityMessageStatus(Integer status, RequestHandler<Void> handler);

    /** Asks to join the group; the server keeps the request. */
    void applyJoinGroup(String cid, RequestHandler<Boolean> handler);
}
