package unnamed;

/** The marker that lets TemplateManager's holder reach its private constructor. */
public final class TemplateManagerBuilder {
    private TemplateManagerBuilder() {
    }
}
