package unnamed;

/** An error of a live session of the RTC engine, as its error listeners hear it. */
public class LiveSessionError {
    public int code;
    public String message;
}
