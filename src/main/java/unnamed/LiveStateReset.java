package unnamed;

public class LiveStateReset {
    public static void run() { }
    public static void reset() { }
}
