package unnamed;

public class LiveTrackReporter {
    public static void track(String a0, String a1) { }
    public static void track(String a0) { }
}
