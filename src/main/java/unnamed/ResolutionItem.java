package unnamed;

/** One row of the clarity sheet: its label and whether it is the clarity played. */
public class ResolutionItem {
    public final String name;
    public final boolean selected;

    public ResolutionItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
