package unnamed;

/** What a quick start of a meeting is made with. */
public class QuickStartParams {
}
