package unnamed;

/** Whether a video call or meeting runs now; no meeting reports to the live module in this program. */
public final class ConfVoipUtils {
    private ConfVoipUtils() {
    }

    public static boolean isVideoConfOnGoing() {
        return false;
    }
}
