package unnamed;

/** Helps the markdown renderer with links and images in a message. */
public class MarkdownAuxHelper {
}
