package unnamed;

/** The meeting's mute state as its page shows it. */
public interface MuteService {
    /** Whether the meeting page is minimized to a floating window. */
    boolean isMinimized();
}
