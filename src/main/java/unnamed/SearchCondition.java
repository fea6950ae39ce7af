package unnamed;

/** The conditions of a search section's query: where it was entered, the config and the tab. */
public class SearchCondition {
    private int entry;
    private String config;
    private int tab = -1;

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
