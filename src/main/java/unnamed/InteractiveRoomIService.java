/*
 * A remote contract with one call: it sends a QuitRoomRequest and reports the QuitRoomResponse or
 * an error through the handler.
 */
package unnamed;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/**
 * The server's interactive room service.
 */
public interface InteractiveRoomIService extends SRemote {
    void quitRoom(QuitRoomRequest request, RequestHandler<QuitRoomResponse> handler);
}
