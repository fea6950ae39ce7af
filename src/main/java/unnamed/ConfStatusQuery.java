package unnamed;

/** A query of meetings' states. */
public class ConfStatusQuery {
}
