package unnamed;

/** An entry of the conversation list, by its key. */
public class SessionItem {
    public String key;
}
