package unnamed;

/** The state of a meeting. */
public class ConfStatusInfo {
}
