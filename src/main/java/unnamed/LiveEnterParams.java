package unnamed;

/** How a live view is entered: the live, its conversation and the way the user came. */
public class LiveEnterParams {
}
