package unnamed;

/** What the workbench's content pages share: the org they show. */
public class ContentContext {
}
