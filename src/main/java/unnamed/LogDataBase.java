package unnamed;

/**
 * A diagnostic record: a log line or a trace point.
 */
public abstract class LogDataBase {
}
