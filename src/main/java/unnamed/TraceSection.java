package unnamed;

/** One traced section: its lines go to the log under the section's name. */
public class TraceSection {
    public final String name;

    public TraceSection(String name) {
        this.name = name;
    }

    public void log(String line) {
        ImLogger2.log(name, " ", line);
    }
}
