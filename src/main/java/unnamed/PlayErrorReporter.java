package unnamed;

import java.util.Map;

/** Reports a player's error: its codes, the live, the address played and the play's statistics, to the live log. */
public final class PlayErrorReporter {
    private PlayErrorReporter() {
    }

    public static void report(String what, String extra, String liveUuid, String url, Map<String, String> statistics) {
        OneLiveLogger.log("PlayErrorReporter-report: what=", what, "; extra=", extra, "; uuid=", liveUuid, "; url=", url,
                "; ", statistics);
    }
}
