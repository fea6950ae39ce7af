package unnamed;

/**
 * Asks the server to take the user out of a room, saying why (a QuitRoomTypeEnum type).
 */
public class QuitRoomRequest {
    public String entityId;
    public String roomId;
    public int type;
}
