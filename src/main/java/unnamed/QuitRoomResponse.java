package unnamed;

/**
 * The server's answer to leaving a room: the room left.
 */
public class QuitRoomResponse {
    public String roomId;
}
