package unnamed;

/** The markdown renderer that came before the markdown framework. */
public class LegacyMarkdownRenderer {
}
