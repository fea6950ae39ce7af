package unnamed;

/** One entry of the chat's "+" panel, as the panel configuration lists it. */
public class ConversationEntry {
}
