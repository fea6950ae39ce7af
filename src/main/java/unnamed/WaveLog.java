package unnamed;

/** The wave cards' log: a tag and the message's pieces, written while logging is on. */
public final class WaveLog {
    private WaveLog() {
    }

    public static void d(String tag, String... pieces) {
        Logger.d("Wave." + tag, pieces);
    }
}
