package unnamed;

/** Told of the changes of a meeting. */
public interface ConfListener {
}
