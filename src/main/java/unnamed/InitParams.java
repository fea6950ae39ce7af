package unnamed;

/** How a live session of the RTC engine is made: its type, whether it starts enabled, and the user. */
public class InitParams {
    public int type;
    public boolean enabled;
    public String uid;
}
