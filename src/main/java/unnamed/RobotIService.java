package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The remote chat-robot service. */
public interface RobotIService {
    /** Posts the message (the robot's JSON) to the robot's chats. */
    void sendRobotMessage(String robotId, String messageJson, RequestHandler<Void> handler);

    /** The uid of the corp's robot of that code. */
    void getRobotUid(String robotCode, String corpId, RequestHandler<Long> handler);
}
