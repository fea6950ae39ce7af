package unnamed;

/** The page that hosts a live view, whose lifecycle the live follows. */
public interface LiveHost {
}
