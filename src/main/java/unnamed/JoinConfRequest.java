package unnamed;

/** A request to join a meeting. */
public class JoinConfRequest {
}
