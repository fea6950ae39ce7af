package unnamed;

/** Marks the end of a mention in the input, so that it is deleted as one piece. */
public class PlaceholderSpan {
}
