package unnamed;

/** How a message's card shows its state: pending while the file it carries waits to be opened by the user. */
public class MessageStatusFlags {
    public boolean pending = true;
}
