package unnamed;

/** What the message search's presenter knows of its last search. */
public class MsgSearchContext {
}
