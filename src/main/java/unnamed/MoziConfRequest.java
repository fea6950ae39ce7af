package unnamed;

/** A request to start a meeting. */
public class MoziConfRequest {
}
