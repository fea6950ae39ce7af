package unnamed;

/**
 * An item of a chat list.
 */
public class ChatItem {
}
