package unnamed;

/** The markdown renderer that came before the markdown framework. */
public class LegacyMarkdownRenderer {

    /** The manual (help) panel that a markdown message opened; its items are cleared on request. */
    public static class ManualPanel {
        public final java.util.List<Object> items = new java.util.ArrayList<>();

        public void clear() {
            items.clear();
        }
    }

    private final ManualPanel manualPanel = new ManualPanel();

    public ManualPanel getManualPanel() {
        return manualPanel;
    }
}
