package unnamed;

/** A live's state as its player shows it: the state, where it came from and its words. */
public class LiveStateInfo {
    public int state;
    public int status;
    public String from;
    public String title;
    public String text;
}
