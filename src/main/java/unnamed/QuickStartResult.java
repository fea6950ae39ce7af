package unnamed;

/** The meeting that a quick start made. */
public class QuickStartResult {
}
