package unnamed;

/** A system message of the meeting server; its type says what it tells (1: rooms busy, 2: time ends). */
public class SystemMessage {
    public int type;
}
