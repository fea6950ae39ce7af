package unnamed;

/** Who calls, as the caller-id page shows it. */
public class CallerInfo {
}
