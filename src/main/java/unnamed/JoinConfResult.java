package unnamed;

/** The result of joining a meeting. */
public class JoinConfResult {
}
